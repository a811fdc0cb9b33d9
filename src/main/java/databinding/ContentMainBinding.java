/*
 * Holds typed references to the main weather content's views, each looked up once by id under a
 * RelativeLayout root when bind is called. WeatherLoader and PreDrawGate reach them through
 * activity.binding.appBarMain.contentMain. These fields are therefore the shared handle to the
 * loading card, the refresh spinner, the reading's text views and the forecast list.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.qualedex.temperature.today.R;
import com.qualedex.temperature.today.views.LoadingView;

/** View binding of content_main.xml. */
public final class ContentMainBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout adView;
    public final Button btNav;
    public final Button btRemoveAds;
    public final ConstraintLayout clPlaceholder;
    public final ContentLoadingProgressBar clp;
    /**
     * PreDrawGate holds back frames while this card is VISIBLE. Hiding the card lets the screen
     * draw before the two-second limit.
     */
    public final CardView cvLoading;
    public final ImageView ivBackground;
    public final ImageView ivWeatherImage;
    /**
     * Both spinners are LoadingView, whose stopAnimation hides the view by setting it GONE.
     */
    public final LoadingView loadingAnimation;
    public final LoadingView refreshAnimation;
    public final RecyclerView rvForecast;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvDateTime;
    public final TextView tvDescription;
    public final TextView tvError;
    public final TextView tvFeelsLike;
    public final TextView tvHighLow;
    public final TextView tvHumidity;
    public final TextView tvLocation;
    public final TextView tvPressure;
    public final TextView tvSunrise;
    public final TextView tvSunset;
    public final TextView tvTemperature;
    public final TextView tvTemperatureUnit;
    public final TextView tvWindSpeed;

    /**
     * Each findViewById searches the whole subtree under the root, so ids must be unique within
     * content_main. An id missing from the layout leaves its field null rather than failing here.
     */
    private ContentMainBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.adView = rootView.findViewById(R.id.ad_view);
        this.btNav = rootView.findViewById(R.id.bt_nav);
        this.btRemoveAds = rootView.findViewById(R.id.bt_remove_ads);
        this.clPlaceholder = rootView.findViewById(R.id.cl_placeholder);
        this.clp = rootView.findViewById(R.id.clp);
        this.cvLoading = rootView.findViewById(R.id.cv_loading);
        this.ivBackground = rootView.findViewById(R.id.iv_background);
        this.ivWeatherImage = rootView.findViewById(R.id.iv_weather_image);
        this.loadingAnimation = rootView.findViewById(R.id.loading_animation);
        this.refreshAnimation = rootView.findViewById(R.id.refresh_animation);
        this.rvForecast = rootView.findViewById(R.id.rv_forecast);
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.tvDateTime = rootView.findViewById(R.id.tv_date_time);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.tvError = rootView.findViewById(R.id.tv_error);
        this.tvFeelsLike = rootView.findViewById(R.id.tv_feels_like);
        this.tvHighLow = rootView.findViewById(R.id.tv_high_low);
        this.tvHumidity = rootView.findViewById(R.id.tv_humidity);
        this.tvLocation = rootView.findViewById(R.id.tv_location);
        this.tvPressure = rootView.findViewById(R.id.tv_pressure);
        this.tvSunrise = rootView.findViewById(R.id.tv_sunrise);
        this.tvSunset = rootView.findViewById(R.id.tv_sunset);
        this.tvTemperature = rootView.findViewById(R.id.tv_temperature);
        this.tvTemperatureUnit = rootView.findViewById(R.id.tv_temperature_unit);
        this.tvWindSpeed = rootView.findViewById(R.id.tv_wind_speed);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The cast is not checked: the view must be the RelativeLayout at the root of content_main,
     * which is what AppBarMainBinding passes.
     */
    public static ContentMainBinding bind(View rootView) {
        return new ContentMainBinding((RelativeLayout) rootView);
    }
}
