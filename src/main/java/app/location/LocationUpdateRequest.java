/*
 * Parcelable request holding a type, two binders, a pending intent and a tag, written field by
 * field for a binder call and rebuilt through CREATOR.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequest extends g5.a_2 {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new q4.g_2(18);
    public final String tag;
    public final IBinder callback;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final int requestType;

    public LocationUpdateRequest(int requestType, IBinder callback, IBinder listener, PendingIntent pendingIntent, String tag) {
        this.requestType = requestType;
        this.callback = callback;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields go out with ids 1, 2, 3, 4 and 6 between this opening call and the closing call
        // on start; id 5 is never written.
        int start = h4.e_2.m(parcel, 20293);
        h4.e_2.t(parcel, 1, 4);
        parcel.writeInt(this.requestType);
        h4.e_2.f(parcel, 2, this.callback);
        h4.e_2.f(parcel, 3, this.listener);
        // The caller's flags pass through to the pending intent.
        h4.e_2.g(parcel, 4, this.pendingIntent, i);
        h4.e_2.h(parcel, 6, this.tag);
        h4.e_2.r(parcel, start);
    }
}
