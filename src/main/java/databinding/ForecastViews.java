/*
 * Groups the forecast screen's views as plain final fields, filled through one constructor instead
 * of a bind method. The caller supplies every view itself, and ActivityForecastBinding carries the
 * result. Nothing is looked up or checked here, so an argument passed as null stays null in its
 * field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Views of content_forecast.xml that ForecastActivity fills, looked up by the activity. */
public final class ForecastViews {
    public final RelativeLayout adView;
    public final ImageView btBack;
    public final ImageView ivBackground;
    public final ImageView ivCurrentIcon;
    public final ScrollView scrollView;
    public final TextView tvCurrentDate;
    public final TextView tvCurrentDegree;
    public final TextView tvCurrentDegree2;
    public final TextView tvCurrentFeelsLikeTemp;
    public final TextView tvCurrentHighLowTemperature;
    public final TextView tvCurrentHumidity;
    public final TextView tvCurrentPressure;
    public final TextView tvCurrentWeatherDescription;
    public final TextView tvCurrentWindSpeed;

    /**
     * Arguments come in field order. The last nine are all TextViews, so the compiler cannot catch
     * two of them passed in swapped order, and a swapped pair would silently put text in the wrong
     * view.
     */
    public ForecastViews(RelativeLayout adView, ImageView btBack, ImageView ivBackground, ImageView ivCurrentIcon,
                         ScrollView scrollView, TextView tvCurrentDate, TextView tvCurrentDegree,
                         TextView tvCurrentDegree2, TextView tvCurrentFeelsLikeTemp,
                         TextView tvCurrentHighLowTemperature, TextView tvCurrentHumidity,
                         TextView tvCurrentPressure, TextView tvCurrentWeatherDescription,
                         TextView tvCurrentWindSpeed) {
        this.adView = adView;
        this.btBack = btBack;
        this.ivBackground = ivBackground;
        this.ivCurrentIcon = ivCurrentIcon;
        this.scrollView = scrollView;
        this.tvCurrentDate = tvCurrentDate;
        this.tvCurrentDegree = tvCurrentDegree;
        this.tvCurrentDegree2 = tvCurrentDegree2;
        this.tvCurrentFeelsLikeTemp = tvCurrentFeelsLikeTemp;
        this.tvCurrentHighLowTemperature = tvCurrentHighLowTemperature;
        this.tvCurrentHumidity = tvCurrentHumidity;
        this.tvCurrentPressure = tvCurrentPressure;
        this.tvCurrentWeatherDescription = tvCurrentWeatherDescription;
        this.tvCurrentWindSpeed = tvCurrentWindSpeed;
    }
}
