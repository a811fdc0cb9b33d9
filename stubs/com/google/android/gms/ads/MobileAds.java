/* Stand-in for the Google Mobile Ads SDK (not served here):
 * initialisation only records a flag and reports completion on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static final InitializationStatus STATUS = Collections::emptyMap;

    private static boolean initialized;
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(STATUS));
        }
    }

    public static InitializationStatus getInitializationStatus() {
        if (!initialized) {
            throw new IllegalStateException("MobileAds.initialize() must be called first.");
        }
        return STATUS;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // The stub only stores the configuration and never reads it, while the SDK applies its
        // test device ids to later requests.
        requestConfiguration = configuration;
    }
}
