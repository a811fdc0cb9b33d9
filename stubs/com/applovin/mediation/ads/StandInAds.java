/* Part of the stand-in for the AppLovin MAX SDK (not in the real SDK): builds the grey "Ad"
 * placeholder and the full-screen placeholder dialog, and holds the load/show state shared
 * by MaxInterstitialAd and MaxAppOpenAd. */
package com.applovin.mediation.ads;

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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

final class StandInAds {
    private static final int ERROR_UNSPECIFIED = -1;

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

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static MaxAd newAd(String adUnitId) {
        return () -> adUnitId;
    }

    static MaxError newError(String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return ERROR_UNSPECIFIED;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public String toString() {
                return "MaxError(" + ERROR_UNSPECIFIED + ", " + message + ")";
            }
        };
    }

    /** Why a load must fail, or null when it can succeed. */
    static String loadProblem(String adUnitId, Context context) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return "Invalid ad unit id.";
        }
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            return "The AppLovin SDK is not initialized.";
        }
        return null;
    }

    /** Shows the full-screen placeholder dialog; onHidden runs when it is dismissed. */
    static void showDialog(Activity activity, Runnable onClick, Runnable onHidden) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        TextView placeholder = newPlaceholder(activity);
        placeholder.setOnClickListener(v -> onClick.run());
        content.addView(placeholder, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> onHidden.run());
        dialog.show();
    }

    /** Load/show state of one full-screen ad (interstitial or app open). */
    static final class FullScreen {
        private final String adUnitId;
        private final Context context;
        private final MaxAd ad;
        private MaxAdListener listener;
        private boolean ready;

        FullScreen(String adUnitId, Context context) {
            this.adUnitId = adUnitId;
            this.context = context;
            this.ad = newAd(adUnitId);
        }

        void setListener(MaxAdListener listener) {
            this.listener = listener;
        }

        /**
         * Loading uses no network: it fails only for an empty ad unit id or an uninitialised SDK
         * and otherwise reports success on the main looper, while the MAX SDK fetches an ad and
         * can fail for lack of fill.
         */
        void loadAd() {
            String problem = loadProblem(adUnitId, context);
            if (problem != null) {
                MaxError error = newError(problem);
                post(() -> {
                    if (listener != null) {
                        listener.onAdLoadFailed(adUnitId, error);
                    }
                });
                return;
            }
            post(() -> {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            });
        }

        boolean isReady() {
            return ready;
        }

        void showAd() {
            String problem = null;
            if (!ready) {
                problem = "The ad is not ready.";
            } else if (!(context instanceof Activity)) {
                problem = "An Activity is needed to show the ad.";
            } else if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                problem = "The Activity is finishing.";
            }
            if (problem != null) {
                MaxError error = newError(problem);
                post(() -> {
                    if (listener != null) {
                        listener.onAdDisplayFailed(ad, error);
                    }
                });
                return;
            }

            ready = false;
            // The ad appears as a Dialog over the app's Activity, whereas MAX opens full-screen
            // ads in an Activity of its own.
            showDialog((Activity) context,
                    () -> {
                        if (listener != null) {
                            listener.onAdClicked(ad);
                        }
                    },
                    () -> {
                        if (listener != null) {
                            listener.onAdHidden(ad);
                        }
                    });
            post(() -> {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
            });
        }
    }
}
