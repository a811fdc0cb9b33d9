/* Stand-in for the AppLovin MAX SDK (not served here):
 * configuration handed to SdkInitializationListener; the app reads nothing from it. */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
