package app.ads;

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
 * The app's interstitial ads: AdMob for store installs (admobAd holds the loaded ad), AppLovin MAX
 * for the others. shownSinceStart is set once one was shown since the screen last started, so a
 * screen start shows at most one.
 */
public final class InterstitialAdManager {
    public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String MAX_AD_UNIT_ID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";

    public static boolean shownSinceStart;
    public static InterstitialAd admobAd;
    public static MaxInterstitialAd maxInterstitial;

    private InterstitialAdManager() {
    }

    /** Loads the next interstitial, unless ads are off for the user or one was clicked lately. */
    public static void load(Context context, AdRequest request, boolean stale) {
        if (!stale || AdsUtils.isProUser(context) || !AdsUtils.isBanned(context)) {
            return;
        }
        if (AdsUtils.isFromPlayStore(context)) {
            if (admobAd == null) {
                InterstitialAd.load(context, ADMOB_AD_UNIT_ID, request != null ? request : new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        admobAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        admobAd = null;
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
    public static void showAdmob(Activity activity, InterstitialAd ad) {
        if (ad == null || shownSinceStart) {
            return;
        }
        shownSinceStart = true;
        admobAd = null;
        Context context = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdsUtils.setLastInterstitialClickTime(context, AdsUtils.recordAdClick(context));
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                load(context, null, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)));
            }
        });
        ad.show(activity);
    }

    /** Shows the MAX interstitial if it is ready. */
    public static void showMax(Activity activity) {
        if (maxInterstitial != null && maxInterstitial.isReady() && !shownSinceStart) {
            shownSinceStart = true;
            maxInterstitial.showAd();
        }
    }

    /** After a settings change: shows the ready interstitial under the same rules as a screen start. */
    public static void showIfAllowed(Activity activity) {
        if (!AdsUtils.isProUser(activity) && AdsUtils.isBanned(activity) && AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(activity))) {
            if (AdsUtils.isFromPlayStore(activity)) {
                showAdmob(activity, admobAd);
            } else {
                showMax(activity);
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
