/*
 * Rebuilds WindModel objects from a Parcel by reading two doubles in order as the constructor's
 * two arguments. newArray returns a null-filled array of the requested size.
 */
package app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.temperature.today.data.model.common.WindModel;

public final class DoublePairCreator implements Parcelable.Creator<WindModel> {
    @Override
    public WindModel createFromParcel(Parcel parcel) {
        return new WindModel(parcel.readDouble(), parcel.readDouble());
    }

    @Override
    public WindModel[] newArray(int size) {
        return new WindModel[size];
    }
}
