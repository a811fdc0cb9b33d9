/*
 * Shows the details of one three-hour forecast, which arrives as a parcelable extra under
 * "forecast_detail" in the launching intent. onCreate inflates the layout and looks up each
 * required child view by hand. It stops with a NullPointerException naming the first one that is
 * absent, and wraps the found views in ForecastViews and ActivityForecastBinding. It then attaches
 * a banner ad and fills the text fields with values converted to the units stored in UnitSettings.
 * The BannerAdManager built at the start of onCreate is shared with the lifecycle methods: onPause
 * pauses it, onResume refreshes it with a newly computed staleness flag, and onDestroy removes its
 * ads.
 */
package com.qualedex.temperature.today;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ads.core.AdsUtils;

import com.google.android.gms.ads.AdSize;

import app.ads.BannerAdManager;

import base.BaseActivity;

import clicks.NavigationClickListener;

import com.bumptech.glide.Glide;
import com.qualedex.temperature.today.data.model.forecast.ThreeHourWeatherModel;

import databinding.ForecastViews;

import display.DisplayUtils;

import databinding.ActivityForecastBinding;

import com.qualedex.temperature.today.data.model.common.WindModel;

import androidx.preference.PreferenceManager;

import extensions.AppExtensions;

import units.UnitSettings;

import units.PressureUnit;
import units.TemperatureUnit;
import units.WindUnit;

import views.ViewFinder;

public final class ForecastActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Assigned only after every required view has been found; if onCreate throws, it stays null.
     */
    public ActivityForecastBinding binding;
    /**
     * Created first thing in onCreate, before any view lookup can fail, so onPause, onResume and
     * onDestroy find it set once onCreate has got past that line.
     */
    public BannerAdManager bannerManager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Staleness is derived from the time stored under LAST_BANNER_2_CLICK; when no time was
        // ever stored, the default 0L is passed to AdsUtils.isStale.
        final boolean stale = AdsUtils.isStale(preferences.getLong("LAST_BANNER_2_CLICK", 0L));
        // Both the AdMob and the MAX ad unit keys are handed over; which view is used is chosen by
        // install source, as the branches in onCreate and onPause show.
        bannerManager = new BannerAdManager(this, "ADMOB_BANNER_AD_UNIT_ID", "MAX_BANNER_AD_UNIT_ID", stale, 2);
        // Inflated without attaching, so nothing is shown until every required view has been
        // checked and setContentView receives the root.
        View rootView = getLayoutInflater().inflate(R.layout.activity_forecast, null, false);
        int contentForecast = R.id.content_forecast;
        // Only content_forecast is searched in the root; every later lookup searches inside this
        // content view instead.
        View contentView = ViewFinder.findChildViewById(contentForecast, rootView);
        // A missing content container fails at once, and the message carries the full resource
        // name of its id.
        if (contentView == null) {
            Resources resources = rootView.getResources();
            throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(contentForecast)));
        }
        // viewId holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.ad_view;
        // Each lookup stores its id in viewId before searching. A null result skips the rest of
        // the nesting and reaches the throw at the end, which then names that exact view.
        RelativeLayout adViewLayout = (RelativeLayout) ViewFinder.findChildViewById(viewId, contentView);
        if (adViewLayout != null) {
            viewId = R.id.bt_back;
            ImageView btBack = (ImageView) ViewFinder.findChildViewById(viewId, contentView);
            if (btBack != null) {
                // cl_placeholder, cv_current_icon, layout_detail, tv_detail and tv_forecast must
                // exist but are not passed to ForecastViews; their only effect is to make creation
                // fail when any of them is absent.
                viewId = R.id.cl_placeholder;
                ConstraintLayout clPlaceholder = (ConstraintLayout) ViewFinder.findChildViewById(viewId, contentView);
                if (clPlaceholder != null) {
                    viewId = R.id.cv_current_icon;
                    RelativeLayout cvCurrentIcon = (RelativeLayout) ViewFinder.findChildViewById(viewId, contentView);
                    if (cvCurrentIcon != null) {
                        viewId = R.id.iv_background;
                        ImageView ivBackground = (ImageView) ViewFinder.findChildViewById(viewId, contentView);
                        if (ivBackground != null) {
                            viewId = R.id.iv_current_icon;
                            ImageView ivCurrentIcon = (ImageView) ViewFinder.findChildViewById(viewId, contentView);
                            if (ivCurrentIcon != null) {
                                viewId = R.id.layout_detail;
                                GridLayout layoutDetail = (GridLayout) ViewFinder.findChildViewById(viewId, contentView);
                                if (layoutDetail != null) {
                                    viewId = R.id.scroll_view;
                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(viewId, contentView);
                                    if (scrollView != null) {
                                        viewId = R.id.tv_current_date;
                                        TextView tvCurrentDate = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                        if (tvCurrentDate != null) {
                                            viewId = R.id.tv_current_degree;
                                            TextView tvCurrentDegree = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                            if (tvCurrentDegree != null) {
                                                // tv_current_degree2 shows the unit symbol beside
                                                // the number and is later read back as
                                                // tvCurrentDegree2.
                                                viewId = R.id.tv_current_degree2;
                                                TextView tvCurrentDegreeUnit = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                if (tvCurrentDegreeUnit != null) {
                                                    viewId = R.id.tv_current_feels_like_temp;
                                                    TextView tvFeelsLike = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                    if (tvFeelsLike != null) {
                                                        viewId = R.id.tv_current_high_low_temperature;
                                                        TextView tvHighLow = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                        if (tvHighLow != null) {
                                                            viewId = R.id.tv_current_humidity;
                                                            TextView tvHumidity = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                            if (tvHumidity != null) {
                                                                viewId = R.id.tv_current_pressure;
                                                                TextView tvPressure = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                                if (tvPressure != null) {
                                                                    viewId = R.id.tv_current_weather_description;
                                                                    TextView tvDescription = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                                    if (tvDescription != null) {
                                                                        viewId = R.id.tv_current_wind_speed;
                                                                        TextView tvWindSpeed = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                                        if (tvWindSpeed != null) {
                                                                            viewId = R.id.tv_detail;
                                                                            TextView tvDetail = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                                            if (tvDetail != null) {
                                                                                viewId = R.id.tv_forecast;
                                                                                TextView tvForecast = (TextView) ViewFinder.findChildViewById(viewId, contentView);
                                                                                if (tvForecast != null) {
                                                                                    RelativeLayout contentForecastView = (RelativeLayout) contentView;
                                                                                    // Argument order must follow the ForecastViews
                                                                                    // constructor. Most arguments are TextViews, so a
                                                                                    // swapped pair still compiles but puts text in the
                                                                                    // wrong field.
                                                                                    ForecastViews forecastViews = new ForecastViews(adViewLayout, btBack, ivBackground, ivCurrentIcon, scrollView, tvCurrentDate, tvCurrentDegree, tvCurrentDegreeUnit, tvFeelsLike, tvHighLow, tvHumidity, tvPressure, tvDescription, tvWindSpeed);
                                                                                    // The inflated root has to be a CoordinatorLayout,
                                                                                    // or this cast throws ClassCastException.
                                                                                    CoordinatorLayout activityForecastView = (CoordinatorLayout) rootView;
                                                                                    binding = new ActivityForecastBinding(activityForecastView, forecastViews);
                                                                                    // The content is set only after every lookup has
                                                                                    // succeeded, so a partly found layout is never
                                                                                    // shown.
                                                                                    setContentView(activityForecastView);

                                                                                    ForecastViews views = binding.contentForecast;
                                                                                    // banner height: the loaded ad size if available, else 50dp
                                                                                    int bannerSize = 0;
                                                                                    // Only Play Store installs ask the AdMob banner view
                                                                                    // for its size; every other install path uses the
                                                                                    // fixed 50dp height.
                                                                                    if (AdsUtils.isFromPlayStore(this)) {
                                                                                        AdSize bannerAdSize = bannerManager.bannerView.getAdSize();

                                                                                        // getAdSize can be null while no size has been set
                                                                                        // on the view, which is why the 50dp fallback exists
                                                                                        // in this branch too.
                                                                                        if (bannerAdSize != null) {
                                                                                            bannerSize = bannerAdSize.getHeightInPixels(this);
                                                                                        } else {
                                                                                            bannerSize = DisplayUtils.dpToPx(50);
                                                                                        }
                                                                                    } else {
                                                                                        bannerSize = DisplayUtils.dpToPx(50);
                                                                                    }

                                                                                    RelativeLayout adContainer = views.adView;
                                                                                    // Called after setContentView, so the ad container
                                                                                    // and the scroll view passed here are already part
                                                                                    // of the displayed layout; the 60dp value and the
                                                                                    // banner height are used inside BannerAdManager.
                                                                                    bannerManager.attachToContainer(adContainer, views.scrollView, DisplayUtils.dpToPx(60), bannerSize);
                                                                                    // The extra may be absent. In that case every field
                                                                                    // keeps its layout text and only the back button is
                                                                                    // wired below.
                                                                                    ThreeHourWeatherModel forecastDetail = (ThreeHourWeatherModel) getIntent().getParcelableExtra("forecast_detail");
                                                                                    if (forecastDetail != null) {
                                                                                        // Both images are chosen from the first weather
                                                                                        // entry, so the weather list must hold at least one
                                                                                        // entry or get(0) throws IndexOutOfBoundsException.
                                                                                        Glide.with(getApplicationContext()).load(AppExtensions.getBackgroundImage(forecastDetail.getWeatherArray().get(0).getIcon())).into(views.ivBackground);
                                                                                        // Unlike the background, the foreground icon also
                                                                                        // takes the condition id of that first entry, along
                                                                                        // with its icon code.
                                                                                        Glide.with(getApplicationContext()).load(AppExtensions.getWeatherImage(forecastDetail.getWeatherArray().get(0).getIcon(), forecastDetail.getWeatherArray().get(0).getId())).into(views.ivCurrentIcon);
                                                                                        // The stored unit index is passed to the converter.
                                                                                        // The same index picks the symbol from
                                                                                        // TemperatureUnit.values(), so it must lie within the
                                                                                        // enum's range and follow its declaration order.
                                                                                        views.tvCurrentDegree.setText(String.valueOf(AppExtensions.convertTemperature(forecastDetail.getMain().getTemp(), UnitSettings.getTemperatureUnitIndex(this))));
                                                                                        views.tvCurrentDegree2.setText(TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(this)].symbol);
                                                                                        // Feels-like text is the converted value, a space,
                                                                                        // then the symbol, so a converted 21 with symbol S
                                                                                        // reads "21 S".
                                                                                        views.tvCurrentFeelsLikeTemp.setText(String.valueOf(AppExtensions.convertTemperature(forecastDetail.getMain().getTempFeel(), UnitSettings.getTemperatureUnitIndex(this))) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(this)].symbol);
                                                                                        // Builds "High <max> <symbol> / Low <min> <symbol>".
                                                                                        // It reads the same stored temperature index for
                                                                                        // each conversion and each symbol, so both halves
                                                                                        // use one unit.
                                                                                        views.tvCurrentHighLowTemperature.setText("High " + String.valueOf(AppExtensions.convertTemperature(forecastDetail.getMain().getTempMax(), UnitSettings.getTemperatureUnitIndex(this))) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(this)].symbol + " / Low " + String.valueOf(AppExtensions.convertTemperature(forecastDetail.getMain().getTempMin(), UnitSettings.getTemperatureUnitIndex(this))) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(this)].symbol);

                                                                                        long dt = forecastDetail.getDt();
                                                                                        // The raw dt is passed unchanged together with the
                                                                                        // time-format index; how dt is read and laid out is
                                                                                        // decided in formatDateTime.
                                                                                        views.tvCurrentDate.setText(AppExtensions.formatDateTime(UnitSettings.getTimeFormatIndex(this), dt));
                                                                                        // The int cast drops any fraction, so a humidity of
                                                                                        // 67.9 would show as "67 %".
                                                                                        String humidity = String.valueOf((int) forecastDetail.getMain().getHumidity());
                                                                                        StringBuilder humidityText = new StringBuilder(humidity).append(" %");
                                                                                        views.tvCurrentHumidity.setText(humidityText);
                                                                                        // The stored pressure index drives both the
                                                                                        // conversion and the lookup in
                                                                                        // PressureUnit.values(), so it must lie within that
                                                                                        // enum's range and follow its declaration order.
                                                                                        String pressureText = AppExtensions.convertPressure(forecastDetail.getMain().getPressure(), UnitSettings.getPressureUnitIndex(this)) + " " + PressureUnit.values()[UnitSettings.getPressureUnitIndex(this)].symbol;

                                                                                        views.tvCurrentPressure.setText(pressureText);
                                                                                        WindModel wind = forecastDetail.getWind();
                                                                                        // The speed unit index selects both the conversion
                                                                                        // and the WindUnit symbol.
                                                                                        String windText = AppExtensions.convertSpeed(wind.getSpeed(), UnitSettings.getWindUnitIndex(this)) + " " + WindUnit.values()[UnitSettings.getWindUnitIndex(this)].symbol;
                                                                                        views.tvCurrentWindSpeed.setText(windText);
                                                                                        // The description comes from the same first weather
                                                                                        // entry and passes through capitalize before
                                                                                        // display.
                                                                                        views.tvCurrentWeatherDescription.setText(AppExtensions.capitalize(forecastDetail.getWeatherArray().get(0).getDescription()));
                                                                                    }

                                                                                    // The argument 7 is interpreted inside
                                                                                    // NavigationClickListener; this screen only attaches
                                                                                    // the listener to the back button.
                                                                                    NavigationClickListener clickListener = new NavigationClickListener(this, 7);
                                                                                    views.btBack.setOnClickListener(clickListener);
                                                                                    // Returning here on success means the throw below
                                                                                    // runs only when some lookup returned null.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Resources resources = contentView.getResources();
        // viewId holds the id of the first lookup that failed, so the message names that view
        // rather than the last one in the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The true argument is passed on to BannerAdManager.removeAds,
        // which decides what it means.
        bannerManager.removeAds(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        BannerAdManager bannerManager = this.bannerManager;
        Context context = bannerManager.context;
        // Nothing is done while ads are disabled. Play Store installs go through viewId, others
        // stop the MAX view's auto refresh.
        if (!AdsUtils.isProUser(context)) {
            if (AdsUtils.isFromPlayStore(context)) {
                // Play Store installs pause the AdMob banner view, and the MAX view is not touched
                // in this branch.
                bannerManager.bannerView.pause();
            } else {
                bannerManager.maxAdView.stopAutoRefresh();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Staleness is computed again on each resume from the stored click time, so a time saved
        // while this screen was in the background is taken into account.
        boolean stale = AdsUtils.isStale(preferences.getLong("LAST_BANNER_2_CLICK", 0L));
        // The refresh gets this new flag; the one computed in onCreate is not reused.
        bannerManager.refreshAds(stale);
    }
}
