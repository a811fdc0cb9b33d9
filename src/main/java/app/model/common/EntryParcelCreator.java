/*
 * Rebuilds SysModel objects from a Parcel by reading a double, a string, two longs and a string,
 * in the order they must have been written. newArray returns a null-filled array.
 */
package app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.temperature.today.data.model.common.SysModel;

public final class EntryParcelCreator implements Parcelable.Creator<SysModel> {
    @Override
    public SysModel createFromParcel(Parcel parcel) {
        return new SysModel(parcel.readDouble(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString());
    }

    @Override
    public SysModel[] newArray(int size) {
        return new SysModel[size];
    }
}
