/*
 * Holds wind speed and direction from the JSON keys speed and deg, compares them by value, and
 * carries them through a Parcel as two doubles, speed first.
 */
package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WindModel implements Parcelable {

    @SerializedName("speed")
    public double speed;
    @SerializedName("deg")
    public double deg;

    public WindModel() {
        // Both values default to 0.0, which Gson keeps for any key missing from the JSON.
        this(0.0, 0.0);
    }

    public WindModel(double speed, double deg) {
        this.speed = speed;
        this.deg = deg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WindModel) {
                WindModel windModel = (WindModel) obj;
                // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching how
                // Double.hashCode treats those values.
                return Double.compare(this.speed, windModel.speed) == 0 && Double.compare(this.deg, windModel.deg) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: speed 0.0 and deg 0.0 hash to 0, because Double.hashCode(0.0) is 0. A
        // speed of -0.0 hashes differently, which is consistent with equals.
        return (Double.hashCode(this.speed) * 31) + Double.hashCode(this.deg);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WindModel(speed=");
        builder.append(this.speed);
        builder.append(", deg=");
        builder.append(this.deg);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Only speed has a getter; deg is reached through its public field.
     */
    public double getSpeed() {
        return this.speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeDouble(this.speed);
        parcel.writeDouble(this.deg);
    }

    public static final class WindModelCreator implements Parcelable.Creator<WindModel> {
        @Override // android.os.Parcelable.Creator
        public WindModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The first double read is speed and the second deg, matching the order in
            // writeToParcel.
            return new WindModel(in.readDouble(), in.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public WindModel[] newArray(int size) {
            return new WindModel[size];
        }
    }

    public static final Parcelable.Creator<WindModel> CREATOR = new WindModelCreator();
}
