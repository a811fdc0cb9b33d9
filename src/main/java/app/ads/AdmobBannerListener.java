/*
 * Turns AdMob banner callbacks into calls on a BannerAdListener built from the same manager and
 * context, so both ad networks share one set of banner reactions.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The AdMob banner's listener; it does what BannerAdListener does for the MAX banner. */
public final class AdmobBannerListener extends AdListener {
    private final BannerAdListener banner;

    public AdmobBannerListener(BannerAdManager manager, Context context) {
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
        // The callbacks written for MAX objects get null here, and the LoadAdError is not passed
        // on.
        banner.onAdLoadFailed(null, null);
    }
}
