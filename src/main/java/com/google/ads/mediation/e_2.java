package com.google.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.BannerAdListener;
import app.ads.BannerAdManager;

/** The AdMob banner's listener; it does what BannerAdListener does for the MAX banner. */
public final class e_2 extends AdListener {
    private final BannerAdListener banner;

    public e_2(BannerAdManager manager, Context context) {
        this.banner = new BannerAdListener(manager, context);
    }

    @Override
    public void onAdClicked() {
        banner.onAdClicked(null);
    }

    @Override
    public void onAdLoaded() {
        banner.onAdLoaded(null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        banner.onAdLoadFailed(null, null);
    }
}
