/*
 * Holds a longitude and latitude pair from the JSON keys lon and lat, compares them by value, and
 * carries them through a Parcel as two doubles, longitude first.
 */
package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CoordModel implements Parcelable {

    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;

    public CoordModel() {
        // Both coordinates default to 0.0, which Gson keeps for any key missing from the JSON.
        this(0.0, 0.0);
    }

    public CoordModel(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoordModel) {
                CoordModel coordModel = (CoordModel) obj;
                // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, consistent with
                // the Double.hashCode used below.
                return Double.compare(this.lon, coordModel.lon) == 0 && Double.compare(this.lat, coordModel.lat) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: lon 1.0 hashes to 1072693248, times 31 wraps to -1106247680, and lat 0.0
        // then adds 0.
        return (Double.hashCode(this.lon) * 31) + Double.hashCode(this.lat);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CoordModel(lon=");
        builder.append(this.lon);
        builder.append(", lat=");
        builder.append(this.lat);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeDouble(this.lon);
        parcel.writeDouble(this.lat);
    }

    public static final class CoordModelCreator implements Parcelable.Creator<CoordModel> {
        @Override // android.os.Parcelable.Creator
        public CoordModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments evaluate left to right, so the first double read becomes lon and the
            // second lat, mirroring writeToParcel.
            return new CoordModel(in.readDouble(), in.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public CoordModel[] newArray(int size) {
            return new CoordModel[size];
        }
    }

    public static final Parcelable.Creator<CoordModel> CREATOR = new CoordModelCreator();
}
