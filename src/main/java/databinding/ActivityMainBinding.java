/*
 * Builds typed references to the main screen's views from an activity_main layout. inflate creates
 * that layout without a parent, bind casts its root to a DrawerLayout, and the private constructor
 * looks up each view by id. The app-bar and purchase-sheet includes are bound to bindings of their
 * own. Callers reach the weather content through appBarMain.contentMain.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.qualedex.temperature.today.R;

/** View binding of activity_main.xml. */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    /**
     * findViewById also matches the root view itself, so if the root carries drawer_layout, this
     * field and rootView hold the same view.
     */
    public final DrawerLayout drawerLayout;
    public final TextView navHourFormat;
    public final TextView navPressureUnit;
    public final TextView navTempUnit;
    public final TextView navWindUnit;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlAdsPreferences;
    public final RelativeLayout rlRate;
    public final RelativeLayout rlRemoveAds;
    public final RelativeLayout rlShare;
    public final RelativeLayout swHourFormat;
    public final RelativeLayout swPressureUnit;
    public final RelativeLayout swTemperatureUnit;
    public final RelativeLayout swWindUnit;
    public final AppBarMainBinding appBarMain;
    public final LayoutPurchaseBinding purchaseLayout;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.drawerLayout = rootView.findViewById(R.id.drawer_layout);
        this.navHourFormat = rootView.findViewById(R.id.nav_hour_format);
        this.navPressureUnit = rootView.findViewById(R.id.nav_pressure_unit);
        this.navTempUnit = rootView.findViewById(R.id.nav_temp_unit);
        this.navWindUnit = rootView.findViewById(R.id.nav_wind_unit);
        this.rlAbout = rootView.findViewById(R.id.rl_about);
        this.rlAdsPreferences = rootView.findViewById(R.id.rl_ads_preferences);
        this.rlRate = rootView.findViewById(R.id.rl_rate);
        this.rlRemoveAds = rootView.findViewById(R.id.rl_remove_ads);
        this.rlShare = rootView.findViewById(R.id.rl_share);
        this.swHourFormat = rootView.findViewById(R.id.sw_hour_format);
        this.swPressureUnit = rootView.findViewById(R.id.sw_pressure_unit);
        this.swTemperatureUnit = rootView.findViewById(R.id.sw_temperature_unit);
        this.swWindUnit = rootView.findViewById(R.id.sw_wind_unit);
        // The app-bar include's root is passed to AppBarMainBinding, which then binds content_main
        // inside it. The whole view tree is therefore bound in this one constructor.
        this.appBarMain = AppBarMainBinding.bind(rootView.findViewById(R.id.app_bar_main));
        this.purchaseLayout = LayoutPurchaseBinding.bind(rootView.findViewById(R.id.purchase_layout));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must attach
        // getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * The cast is not checked: a root that is not a DrawerLayout throws ClassCastException.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((DrawerLayout) rootView);
    }
}
