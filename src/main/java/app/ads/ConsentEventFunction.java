package app.ads;

import events.EventDispatcher;
import functions.TwoArgFunction;
import lambdas.BaseLambda;
import results.VoidResult;

/**
 * Shared instance that posts SkuInfo with null when both flags are false.
 */
public final class ConsentEventFunction extends BaseLambda implements TwoArgFunction {
    public static final ConsentEventFunction INSTANCE = new ConsentEventFunction(2);

    public ConsentEventFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Booleans; unboxing null throws NullPointerException.
        boolean first = (Boolean) obj;
        boolean second = (Boolean) obj2;
        if (!first && !second) {
            EventDispatcher.getDefault().post(new SkuInfo(null));
        }
        return VoidResult.INSTANCE;
    }
}
