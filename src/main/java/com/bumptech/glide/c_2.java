package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.core.AdsUtils;

/**
 * The app's interstitial ads: AdMob for store installs (f holds the loaded ad), AppLovin MAX for
 * the others. k loads, m and n show; e is set once one was shown since the screen last started,
 * so a screen start shows at most one.
 */
public final class c_2 {
    public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String MAX_AD_UNIT_ID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";

    public static boolean e;
    public static InterstitialAd f;
    public static MaxInterstitialAd maxInterstitial;

    private c_2() {
    }

    /** Loads the next interstitial, unless ads are off for the user or one was clicked lately. */
    public static void k(Context context, AdRequest request, boolean stale) {
        if (!stale || AdsUtils.isProUser(context) || !AdsUtils.isBanned(context)) {
            return;
        }
        if (AdsUtils.isFromPlayStore(context)) {
            if (f == null) {
                InterstitialAd.load(context, ADMOB_AD_UNIT_ID, request != null ? request : new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        f = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        f = null;
                    }
                });
            }
        } else if (context instanceof Activity && maxInterstitial == null) {
            maxInterstitial = new MaxInterstitialAd(MAX_AD_UNIT_ID, (Activity) context);
            maxInterstitial.setListener(new MaxInterstitialListener(context.getApplicationContext()));
            maxInterstitial.loadAd();
        } else if (maxInterstitial != null && !maxInterstitial.isReady()) {
            maxInterstitial.loadAd();
        }
    }

    /** Shows the loaded AdMob interstitial ad. */
    public static void m(Activity activity, InterstitialAd ad) {
        if (ad == null || e) {
            return;
        }
        e = true;
        f = null;
        Context context = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdsUtils.setLastInterstitialClickTime(context, AdsUtils.recordAdClick(context));
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                k(context, null, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)));
            }
        });
        ad.show(activity);
    }

    /** Shows the MAX interstitial if it is ready. */
    public static void n(Activity activity) {
        if (maxInterstitial != null && maxInterstitial.isReady() && !e) {
            e = true;
            maxInterstitial.showAd();
        }
    }

    /** After a settings change: shows the ready interstitial under the same rules as a screen start. */
    public static void t(Activity activity) {
        if (!AdsUtils.isProUser(activity) && AdsUtils.isBanned(activity) && AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(activity))) {
            if (AdsUtils.isFromPlayStore(activity)) {
                m(activity, f);
            } else {
                n(activity);
            }
        }
    }

    /** Records clicks on the MAX interstitial and loads the next one after a show. */
    private static final class MaxInterstitialListener implements MaxAdListener {
        private final Context context;

        MaxInterstitialListener(Context context) {
            this.context = context;
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            AdsUtils.setLastInterstitialClickTime(context, AdsUtils.recordAdClick(context));
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            maxInterstitial.loadAd();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }
    }
}
