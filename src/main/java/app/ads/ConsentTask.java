/*
 * A zero-argument Kotlin callback whose invoke runs refresh and returns Unit. refresh reloads the
 * MAX banner of the stored BannerAdManager when its ad unit id is not empty. For format 1 it also
 * loads an interstitial, passing whether the last interstitial click is stale.
 */
package app.ads;

import android.content.Context;

import ads.core.AdsUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Task with two variants, 0 and 1, that both refresh a banner.
 */
public final class ConsentTask extends Lambda implements Function0 {
    public final int variant;
    /**
     * Declared as Object, but only the constructor sets it, always from a BannerAdManager, which
     * refresh casts back.
     */
    public final Object target;
    public final Context context;

    public ConsentTask(int variant, Context context, BannerAdManager bannerAdManager) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.target = bannerAdManager;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (variant) {
            case 0:
                refresh();
                return result;
            default:
                refresh();
                return result;
        }
    }

    public final void refresh() {
        int variant = this.variant;
        Context context = this.context;
        Object target = this.target;
        switch (variant) {
            case 0: {
                BannerAdManager bannerAdManager = (BannerAdManager) target;
                // An empty maxAdUnitId skips the banner load but not the interstitial check below.
                if (bannerAdManager.maxAdUnitId.length() > 0) {
                    BannerAdManager.loadMaxAd(bannerAdManager, context);
                }
                if (bannerAdManager.adFormat == 1) {
                    // The second argument is null. The third is the staleness of the stored
                    // interstitial click time.
                    InterstitialAdManager.load(context, null, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)));
                }
                return;
            }
            default: {
                BannerAdManager bannerAdManager = (BannerAdManager) target;
                if (bannerAdManager.maxAdUnitId.length() > 0) {
                    BannerAdManager.loadMaxAd(bannerAdManager, context);
                }
                if (bannerAdManager.adFormat == 1) {
                    InterstitialAdManager.load(context, null, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)));
                }
                return;
            }
        }
    }
}
