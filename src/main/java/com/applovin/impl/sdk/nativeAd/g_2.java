package com.applovin.impl.sdk.nativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.core.AdsUtils;
import app.ads.AdConsentCallback;

/**
 * Delayed consent work. Kind 21 is the 1 s timeout of the consent update: if the update has not
 * answered yet, the stored status answers instead.
 */
public final class g_2 implements Runnable {
    public final AtomicBoolean answered;
    public final int kind;
    public final AdConsentCallback callback;

    public g_2(AtomicBoolean answered, int kind, AdConsentCallback callback) {
        this.answered = answered;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 21 && answered.compareAndSet(false, true)) {
            callback.invoke(AdsUtils.getPersonalizationStatus(callback.getContext()));
        }
    }
}
