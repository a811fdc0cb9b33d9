/*
 * Holds the task to complete and a value that FusedLocationCallbackStub reads according to kind.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationCallbackImpl extends FusedLocationCallbackStub {
    public final int kind;
    public final TaskCompletionSource completionSource;
    public final Object value;

    /**
     * Kind 1: the Boolean becomes the task result on code 1.
     */
    public FusedLocationCallbackImpl(Boolean bool, TaskCompletionSource taskCompletionSource) {
        this.kind = 1;
        this.value = bool;
        this.completionSource = taskCompletionSource;
    }

    /**
     * Kind 0: code 1 completes the task with null, and code 2 notifies this stored callback.
     */
    public FusedLocationCallbackImpl(TaskCompletionSource taskCompletionSource, LocationCallbackImpl locationCallbackImpl) {
        this.kind = 0;
        this.completionSource = taskCompletionSource;
        this.value = locationCallbackImpl;
    }
}
