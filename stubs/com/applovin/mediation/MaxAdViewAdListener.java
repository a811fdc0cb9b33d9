/* Stand-in for the AppLovin MAX SDK (not served here):
 * banner events; the placeholder never expands or collapses. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
