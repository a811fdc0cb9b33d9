/*
 * Reports banner events from an AppLovin MAX view to the rest of the app through the default
 * EventBus and shared preferences. The owner's adFormat, read at click time, chooses the
 * preference key that receives the click time. The collapse, display, expand and hide callbacks do
 * nothing.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import ads.core.AdsUtils;
import ads.AdsLoadedEvent;
import app.location.ClickEvent;
import androidx.preference.PreferenceManager;
import org.greenrobot.eventbus.EventBus;

/**
 * MAX banner listener. Clicks post a ClickEvent and store per-slot click times, and load success
 * and failure post the same AdsLoadedEvent.
 */
public final class BannerAdListener implements MaxAdViewAdListener {
    /**
     * Read only for its adFormat, which picks the slot key.
     */
    public final BannerAdManager owner;
    /**
     * Context used for the AdsUtils calls and for the default SharedPreferences.
     */
    public final Context context;

    public BannerAdListener(BannerAdManager bannerAdManager, Context context) {
        this.owner = bannerAdManager;
        this.context = context;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // The ClickEvent is posted before the slot check. A format outside 1 to 4 still posts it
        // but stores nothing.
        EventBus.getDefault().post(new ClickEvent(17));
        int adFormat = this.owner.adFormat;
        Context context = this.context;
        // Each banner slot stores its own last click time
        if (adFormat != 1) {
            if (adFormat != 2) {
                if (adFormat != 3) {
                    if (adFormat == 4) {
                        // recordAdClick's returned time goes both to the general last-click record
                        // and to the slot key. For example, format 4 writes LAST_BANNER_4_CLICK,
                        // while format 1 writes LAST_BANNER_CLICK with no number.
                        long clickTime = AdsUtils.recordAdClick(context);
                        AdsUtils.setLastAdsClickTime(context, clickTime);
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        preferences.edit().putLong("LAST_BANNER_4_CLICK", clickTime).apply();
                    }
                } else {
                    long clickTime = AdsUtils.recordAdClick(context);
                    AdsUtils.setLastAdsClickTime(context, clickTime);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    preferences.edit().putLong("LAST_BANNER_3_CLICK", clickTime).apply();
                }
            } else {
                long clickTime = AdsUtils.recordAdClick(context);
                AdsUtils.setLastAdsClickTime(context, clickTime);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                preferences.edit().putLong("LAST_BANNER_2_CLICK", clickTime).apply();
            }
        } else {
            long clickTime = AdsUtils.recordAdClick(context);
            AdsUtils.setLastAdsClickTime(context, clickTime);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit().putLong("LAST_BANNER_CLICK", clickTime).apply();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Failure posts the same event as success, so subscribers learn that the load finished but
        // not whether it worked.
        EventBus.getDefault().post(new AdsLoadedEvent());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        EventBus.getDefault().post(new AdsLoadedEvent());
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }
}
