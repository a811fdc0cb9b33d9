/*
 * Two unrelated two-argument callbacks share one class, and kind selects which one runs against
 * target. Kind 1 takes a Boolean and swaps the pro and free panels of a PremiumViews. Any other
 * kind acts as a fold step over an emission's coroutine context. It compares each element with the
 * element under the same key in a SafeCollector's collect context and returns the running count.
 */
package app.weather;

import android.view.View;
import android.widget.LinearLayout;

import billing.PremiumViews;


import extensions.AppExtensions;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.jvm.internal.Intrinsics;

public final class StateToggleLambda extends Lambda implements Function2 {
    /**
     * 1 selects the panel toggle; every other value selects the context-comparison step.
     */
    public final int kind;
    /**
     * This is a PremiumViews for kind 1 and a SafeCollector otherwise; the cast fails if the
     * pairing is wrong.
     */
    public final Object target;

    public StateToggleLambda(Object target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        Job emissionParent = null;
        switch (kind) {
            case 1: {
                // Unboxing means a null flag throws before any view changes.
                boolean showPro = (Boolean) first;
                PremiumViews views = (PremiumViews) target;
                // With the pro panel shown, the free panel is made invisible rather than gone. The
                // opposite branch mirrors this.
                if (showPro) {
                    LinearLayout llPro = views.llPro;
                    if (llPro == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llPro");
                        throw null;
                    }
                    AppExtensions.show(llPro);
                    View llFree = views.llFree;
                    if (llFree == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llFree");
                        throw null;
                    }
                    // INVISIBLE: the free panel keeps its layout space while hidden.
                    llFree.setVisibility(View.INVISIBLE);
                } else {
                    View llPro = views.llPro;
                    if (llPro == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llPro");
                        throw null;
                    }
                    llPro.setVisibility(View.INVISIBLE);
                    LinearLayout llFree = views.llFree;
                    if (llFree == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llFree");
                        throw null;
                    }
                    AppExtensions.show(llFree);
                }
                return Unit.INSTANCE;
            }
            default: {
                // first is the accumulator and second is the current context element, so the count
                // grows once per element checked.
                int intValue = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                // Lookup is by key, so a missing counterpart yields null.
                CoroutineContext.Element collectElement = ((SafeCollector) target).collectContext.get(key);
                // Jobs are never compared by identity. The emitting job may be a scope wrapper
                // nested inside the collector's job.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    // Skip scope coroutines to find the job that actually emits
                    while (job != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine. Climbing happens through parent handles until none
                        // remain.
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        JobSupport jobSupport = (JobSupport) job;
                        ChildHandle parentHandle = jobSupport.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Reaching a different job, or none, means the emission came from another
                    // coroutine.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // Only counts the job when the collect context has one. For example, a context
                    // with matching Job and dispatcher folds 0 to 1 to 2.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                // Any non-identical element sets the count to Integer.MIN_VALUE, far below any
                // real element count.
                return element != collectElement ? Integer.MIN_VALUE : intValue + 1;
            }
        }
    }
}
