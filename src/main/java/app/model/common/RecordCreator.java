/*
 * Rebuilds WeatherModel objects from a Parcel by reading one long and then three strings, matching
 * the order they were written. newArray returns a null-filled array of the given size.
 */
package app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.temperature.today.data.model.common.WeatherModel;

public final class RecordCreator implements Parcelable.Creator<WeatherModel> {
    @Override
    public WeatherModel createFromParcel(Parcel parcel) {
        return new WeatherModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public WeatherModel[] newArray(int size) {
        return new WeatherModel[size];
    }
}
