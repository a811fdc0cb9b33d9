package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.core.AdsUtils;

/**
 * Delayed consent work. Kind 21 is the 1 s timeout of the consent update: if the update has not
 * answered yet, the stored status answers instead.
 */
public final class ConsentTimeout implements Runnable {
    public final AtomicBoolean answered;
    public final int kind;
    public final AdConsentCallback callback;

    public ConsentTimeout(AtomicBoolean answered, int kind, AdConsentCallback callback) {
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
