/* Stand-in for the AppLovin MAX SDK (not served here): a banner view whose "ad" is a
 * plain grey placeholder box, 50dp high; events reach the listener on the main looper. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private static final int BANNER_HEIGHT_DP = 50;

    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private TextView placeholder;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.ad = StandInAds.newAd(adUnitId);
        // a banner spans its container unless the app sizes it
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The load succeeds at once with a grey placeholder instead of a fetched ad, and this stub
     * never fires onAdExpanded or onAdCollapsed.
     */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        String problem = StandInAds.loadProblem(adUnitId, getContext());
        if (problem != null) {
            MaxError error = StandInAds.newError(problem);
            StandInAds.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            });
            return;
        }

        removePlaceholder();
        placeholder = StandInAds.newPlaceholder(getContext());
        placeholder.setOnClickListener(v -> {
            if (!destroyed && listener != null) {
                listener.onAdClicked(ad);
            }
        });
        int height = Math.round(BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        StandInAds.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    /**
     * The flag is only recorded: this stub never reloads a banner, unlike MAX, whose banners
     * reload on a timer while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        destroyed = true;
        removePlaceholder();
    }

    private void removePlaceholder() {
        if (placeholder != null) {
            removeView(placeholder);
            placeholder = null;
        }
    }
}
