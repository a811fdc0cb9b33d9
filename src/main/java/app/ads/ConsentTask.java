package app.ads;

import android.content.Context;

import ads.core.AdsUtils;
import datastore.StoreConfig;
import functions.NoArgFunction;
import lambdas.BaseLambda;
import results.VoidResult;
import strings.StringOps;

import java.io.File;

/**
 * Task with three variants. 0 and 1 both refresh a banner, and 2 builds a DataStore file from a
 * StoreConfig name.
 */
public final class ConsentTask extends BaseLambda implements NoArgFunction {
    public final int variant;
    public final Object target;
    public final Context context;

    /**
     * Callers pick variant 0 or 1 here. target is then a BannerAdManager, and the casts in refresh
     * rely on that.
     */
    public ConsentTask(int i, Context context, BannerAdManager bannerAdManager) {
        super(0);
        this.variant = i;
        this.target = bannerAdManager;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        VoidResult result = VoidResult.INSTANCE;
        switch (variant) {
            case 0:
                refresh();
                return result;
            case 1:
                refresh();
                return result;
            default: {
                Context context = this.context;
                // Only the StoreConfig constructor yields variant 2, so this cast matches the
                // constructor used.
                String name = ((StoreConfig) target).name;
                String fileName = StringOps.plus(".preferences_pb", name);
                return new File(context.getApplicationContext().getFilesDir(), StringOps.plus(fileName, "datastore/"));
            }
        }
    }

    public final void refresh() {
        int i = this.variant;
        Context context = this.context;
        Object obj = this.target;
        switch (i) {
            case 0: {
                BannerAdManager bannerAdManager = (BannerAdManager) obj;
                // An empty MAX ad unit id skips loading.
                if (bannerAdManager.maxAdUnitId.length() > 0) {
                    BannerAdManager.loadMaxAd(bannerAdManager, context);
                }
                // Only format 1 also passes whether the last interstitial click is stale, as
                // judged by AdsUtils.isStale.
                if (bannerAdManager.adFormat == 1) {
                    com.bumptech.glide.c_2.k(context, null, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)));
                }
                return;
            }
            default: {
                BannerAdManager bannerAdManager2 = (BannerAdManager) obj;
                if (bannerAdManager2.maxAdUnitId.length() > 0) {
                    BannerAdManager.loadMaxAd(bannerAdManager2, context);
                }
                if (bannerAdManager2.adFormat == 1) {
                    com.bumptech.glide.c_2.k(context, null, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)));
                }
                return;
            }
        }
    }

    /**
     * Fixes variant 2, so invoke builds the file path instead of refreshing.
     */
    public ConsentTask(Context context, StoreConfig storeConfig) {
        super(0);
        this.variant = 2;
        this.context = context;
        this.target = storeConfig;
    }
}
