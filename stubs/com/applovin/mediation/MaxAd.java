/* Stand-in for the AppLovin MAX SDK (not served here):
 * a loaded ad as seen by the app's listeners. */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
