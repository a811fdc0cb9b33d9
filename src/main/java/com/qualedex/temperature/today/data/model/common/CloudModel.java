/*
 * Holds the single cloud value from the JSON key all and carries it through a Parcel as one
 * double.
 */
package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CloudModel implements Parcelable {

    @SerializedName("all")
    public double cloudiness;

    /**
     * Gives a cloudiness of 0.0. Gson can build instances through a no-argument constructor, and
     * it keeps this default when the key is absent.
     */
    public CloudModel() {
        this(0.0);
    }

    public CloudModel(double cloudiness) {
        this.cloudiness = cloudiness;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
            // That matches Double.hashCode, so equal objects always hash alike.
            return (obj instanceof CloudModel) && Double.compare(this.cloudiness, ((CloudModel) obj).cloudiness) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.cloudiness);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CloudModel(all=");
        builder.append(this.cloudiness);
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
        // This one double is the only value createFromParcel reads back.
        parcel.writeDouble(this.cloudiness);
    }

    public static final class CloudModelCreator implements Parcelable.Creator<CloudModel> {
        @Override // android.os.Parcelable.Creator
        public CloudModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new CloudModel(in.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public CloudModel[] newArray(int size) {
            return new CloudModel[size];
        }
    }

    public static final Parcelable.Creator<CloudModel> CREATOR = new CloudModelCreator();
}
