/* Part of the stand-in for the Google Mobile Ads SDK (not in the real SDK): builds the grey
 * "Ad" placeholder and the full-screen placeholder dialog shared by AdView, AppOpenAd and
 * InterstitialAd. Public only because those ads live in sibling packages; apps must not use it. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Supplier;

public final class StandInAds {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private StandInAds() {
    }

    static TextView newPlaceholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.parseColor("#212121"));
        view.setBackgroundColor(Color.parseColor("#9E9E9E"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    static LoadAdError loadError(String message) {
        return new LoadAdError(1, message, DOMAIN);
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Posts onAdLoaded(ad), or onAdFailedToLoad when the ad unit id is empty. */
    public static <T> void deliverLoad(String adUnitId, AdLoadCallback<T> callback, T ad) {
        if (callback == null) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            LoadAdError error = loadError("Invalid ad unit id.");
            post(() -> callback.onAdFailedToLoad(error));
        } else {
            post(() -> callback.onAdLoaded(ad));
        }
    }

    /**
     * Shows the full-screen placeholder dialog over the activity. The callback is looked up when
     * each event fires, so the app may replace it while the ad is on screen.
     */
    public static void showFullScreen(Activity activity, boolean alreadyShown,
            Supplier<FullScreenContentCallback> callback) {
        if (alreadyShown || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            AdError error = alreadyShown
                    ? new AdError(1, "The ad has already been shown.", DOMAIN)
                    : new AdError(3, "The app is not in the foreground.", DOMAIN);
            post(() -> {
                FullScreenContentCallback cb = callback.get();
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(error);
                }
            });
            return;
        }

        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        TextView placeholder = newPlaceholder(activity);
        placeholder.setOnClickListener(v -> {
            FullScreenContentCallback cb = callback.get();
            if (cb != null) {
                cb.onAdClicked();
            }
        });
        content.addView(placeholder, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            FullScreenContentCallback cb = callback.get();
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();

        post(() -> {
            FullScreenContentCallback cb = callback.get();
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
        });
    }
}
