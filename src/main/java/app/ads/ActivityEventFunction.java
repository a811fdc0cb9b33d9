/*
 * Adapts a two-argument Kotlin function to a consent prompt. invoke unboxes both arguments, passes
 * them to handle, and returns Unit. handle casts the stored BannerAdManager's context to Activity
 * and uses its name to tag the event it posts on the default EventBus.
 */
package app.ads;

import android.app.Activity;

import ads.AskConsentEvent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

/**
 * Two-flag callback that posts an AskConsentEvent with the activity's local class name when both flags are
 * false. Both variants behave the same.
 */
public final class ActivityEventFunction extends Lambda implements Function2 {
    public final int variant;
    public final BannerAdManager bannerAdManager;

    public ActivityEventFunction(BannerAdManager bannerAdManager, int variant) {
        // Arity 2 matches the two Boolean arguments that invoke expects.
        super(2);
        this.variant = variant;
        this.bannerAdManager = bannerAdManager;
    }

    /**
     * The manager's context must be an Activity, or the cast throws ClassCastException. If either
     * flag is true, nothing is posted.
     */
    public final void handle(boolean first, boolean second) {
        int variant = this.variant;
        BannerAdManager bannerAdManager = this.bannerAdManager;
        switch (variant) {
            case 0:
                if (!first && !second) {
                    EventBus.getDefault().post(new AskConsentEvent(((Activity) bannerAdManager.context).getLocalClassName()));
                }
                return;
            default:
                if (!first && !second) {
                    EventBus.getDefault().post(new AskConsentEvent(((Activity) bannerAdManager.context).getLocalClassName()));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        switch (variant) {
            case 0:
                // Casting and unboxing throws NullPointerException on a null argument and
                // ClassCastException on a non-Boolean one.
                handle((Boolean) obj, (Boolean) obj2);
                return result;
            default:
                handle((Boolean) obj, (Boolean) obj2);
                return result;
        }
    }
}
