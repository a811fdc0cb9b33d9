/*
 * Decodes calls on the fused location provider callback interface and routes them by kind. Every
 * branch casts this to FusedLocationCallbackImpl, so each instance must be one.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class FusedLocationCallbackStub extends q5.a_2 implements t5.b0_2 {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    // Code 1 delivers a status result to the pending task, code 2 forwards to the wrapped callback.
    @Override
    public final boolean Y1(int i, Parcel parcel, Parcel reply) {
        if (i != 1) {
            if (i == 2) {
                // Kind 1 accepts code 2 and does nothing further.
                switch (((FusedLocationCallbackImpl) this).kind) {
                    case 0:
                        ((v5.l_2) ((FusedLocationCallbackImpl) this).value).i();
                        return true;
                    default:
                        return true;
                }
            }
            return false;
        }
        // Code 1 reads one t5.y_2 from the parcel and hands its a field to j4.b_2.a together with
        // the task.
        t5.y_2 result = (t5.y_2) t5.d_2.a(parcel, t5.y_2.CREATOR);
        t5.d_2.c(parcel);
        int kind = ((FusedLocationCallbackImpl) this).kind;
        TaskCompletionSource taskCompletionSource = ((FusedLocationCallbackImpl) this).completionSource;
        switch (kind) {
            case 0:
                // Kind 0 completes with a null value, and any other kind completes with the stored
                // Boolean.
                j4.b_2.a(result.a, null, taskCompletionSource);
                return true;
            default:
                j4.b_2.a(result.a, ((FusedLocationCallbackImpl) this).value, taskCompletionSource);
                return true;
        }
    }
}
