/*
 * Pairs the forecast screen's root CoordinatorLayout with the ForecastViews of its content. Both
 * are passed in already built, and nothing is looked up here.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** View binding of activity_forecast.xml, whose content_forecast include ForecastViews holds. */
public final class ActivityForecastBinding {
    private final CoordinatorLayout rootView;
    public final ForecastViews contentForecast;

    public ActivityForecastBinding(CoordinatorLayout rootView, ForecastViews contentForecast) {
        this.rootView = rootView;
        this.contentForecast = contentForecast;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
