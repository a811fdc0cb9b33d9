/*
 * Kotlin two-argument callback, shared through INSTANCE, that unboxes both Boolean arguments and
 * returns Unit.
 */
package app.ads;

import ads.AskConsentEvent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

/**
 * Shared instance that posts AskConsentEvent with null when both flags are false.
 */
public final class ConsentEventFunction extends Lambda implements Function2 {
    /**
     * Arity 2 is passed to Lambda. The posted event carries no activity name.
     */
    public static final ConsentEventFunction INSTANCE = new ConsentEventFunction(2);

    public ConsentEventFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument throws NullPointerException when unboxed.
        boolean first = (Boolean) obj;
        boolean second = (Boolean) obj2;
        if (!first && !second) {
            EventBus.getDefault().post(new AskConsentEvent(null));
        }
        return Unit.INSTANCE;
    }
}
