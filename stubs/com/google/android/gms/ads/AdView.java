/* Stand-in for the Google Mobile Ads SDK (not served here): a banner view whose
 * "ad" is a plain grey placeholder box; events reach the AdListener on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private TextView placeholder;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        // A missing ad unit id or size arrives as a posted onAdFailedToLoad here, whereas the
        // Google Mobile Ads SDK throws IllegalStateException from loadAd.
        if (adUnitId == null || adUnitId.isEmpty()) {
            deliverFailure("The ad unit ID must be set on AdView before loadAd is called.");
            return;
        }
        if (adSize == null || adSize.getWidth() <= 0 || adSize.getHeight() <= 0) {
            deliverFailure("The ad size must be set on AdView before loadAd is called.");
            return;
        }

        removePlaceholder();
        placeholder = StandInAds.newPlaceholder(getContext());
        placeholder.setOnClickListener(v -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdClicked();
                listener.onAdOpened();
            }
        });
        addView(placeholder, new LayoutParams(adSize.getWidthInPixels(getContext()),
                adSize.getHeightInPixels(getContext()), Gravity.CENTER));

        // Only onAdLoaded follows a load: this stub never calls onAdImpression or onAdClosed,
        // which the SDK fires when a real banner is seen or its overlay closes.
        StandInAds.post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void pause() {
        // Nothing runs in the background, so there is nothing to pause.
    }

    public void resume() {
        // Nothing to resume.
    }

    public void destroy() {
        destroyed = true;
        removePlaceholder();
    }

    private void deliverFailure(String message) {
        LoadAdError error = StandInAds.loadError(message);
        StandInAds.post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    private void removePlaceholder() {
        if (placeholder != null) {
            removeView(placeholder);
            placeholder = null;
        }
    }
}
