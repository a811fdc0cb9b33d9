/*
 * Stores a Boolean and a task completion source, passing the status callback interface descriptor
 * to its base class.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackHolder extends com.google.android.gms.common.api.internal.f_2 {
    public final Object value;
    public final TaskCompletionSource completionSource;

    public StatusCallbackHolder(Boolean bool, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
        this.value = bool;
        this.completionSource = taskCompletionSource;
    }
}
