package app.weather;

import ads.AskConsentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless two-flag callback, shared through INSTANCE. It posts an AskConsentEvent tagged
 * "MainActivity" only when both flags are false.
 */
public final class AskConsentIfNotPro extends Lambda implements Function2 {
    public static final AskConsentIfNotPro INSTANCE = new AskConsentIfNotPro(2);

    public AskConsentIfNotPro(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean firstValue = ((Boolean) first).booleanValue();
        boolean secondValue = ((Boolean) second).booleanValue();
        // Any true flag suppresses the event.
        if (!firstValue && !secondValue) {
            EventBus.getDefault().post(new AskConsentEvent("MainActivity"));
        }
        return Unit.INSTANCE;
    }
}
