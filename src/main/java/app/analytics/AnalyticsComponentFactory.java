/*
 * Provides one shared, stateless ComponentCreator. Its createComponent passes the given container
 * to the AnalyticsConnectorRegistrar lambda and returns the component that lambda builds.
 */
package app.analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentCreator;

import support.Builder;

public final class AnalyticsComponentFactory implements ComponentCreator {
    public static final AnalyticsComponentFactory instance = new AnalyticsComponentFactory();


    @Override
    public final Object createComponent(Builder container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
