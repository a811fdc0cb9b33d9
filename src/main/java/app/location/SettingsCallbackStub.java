/*
 * Handles only code 1 of the settings callback interface. It reads a v5.e_2 from the parcel and
 * passes its a field, a new v5.d_2 and the stored task to j4.b_2.a.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SettingsCallbackStub extends q5.a_2 {
    public final TaskCompletionSource completionSource;

    public SettingsCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.location.internal.ISettingsCallbacks", 2);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean Y1(int i, Parcel parcel, Parcel reply) {
        if (i != 1) {
            return false;
        }
        v5.e_2 settingsResult = (v5.e_2) t5.d_2.a(parcel, v5.e_2.CREATOR);
        t5.d_2.c(parcel);
        j4.b_2.a(settingsResult.a, new v5.d_2(), this.completionSource);
        return true;
    }
}
