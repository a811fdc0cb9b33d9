/* Stand-in for the AppLovin MAX SDK (not served here): an app-open ad that loads at once
 * and "shows" as a full-screen placeholder dialog over the Activity it was created with. */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final StandInAds.FullScreen ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.ad = new StandInAds.FullScreen(adUnitId, context);
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.showAd();
    }
}
