/*
 * Rebuilds CoordModel objects from a Parcel by reading two doubles in order as the constructor's
 * two arguments. newArray returns a null-filled array of the given size.
 */
package app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.temperature.today.data.model.common.CoordModel;

public final class PairValueCreator implements Parcelable.Creator<CoordModel> {
    @Override
    public CoordModel createFromParcel(Parcel parcel) {
        return new CoordModel(parcel.readDouble(), parcel.readDouble());
    }

    @Override
    public CoordModel[] newArray(int size) {
        return new CoordModel[size];
    }
}
