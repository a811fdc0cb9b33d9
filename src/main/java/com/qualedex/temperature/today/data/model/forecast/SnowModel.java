/*
 * Holds the snow amount from the JSON key "3h" as a nullable Double, leaving it null when absent,
 * and moves it through a Parcel behind a presence flag.
 */
package com.qualedex.temperature.today.data.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SnowModel implements Parcelable {
    public static final Parcelable.Creator<SnowModel> CREATOR = new SnowModelCreator();

    @SerializedName("3h")
    public Double threeHour;

    public SnowModel() {
        this.threeHour = null;
    }

    public SnowModel(Double threeHour) {
        this.threeHour = threeHour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two instances with null amounts are equal because areEqual accepts two nulls;
            // hashCode returns 0 for null to match.
            return (other instanceof SnowModel) && Intrinsics.areEqual(this.threeHour, ((SnowModel) other).threeHour);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Double d = this.threeHour;
        if (d != null) {
            return d.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SnowModel(threeHour=");
        builder.append(this.threeHour);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Double d = this.threeHour;
        // A value of 1.0 is written as int 1 then double 1.0; null is written as int 0 alone, so
        // the creator must check the flag before reading.
        if (d != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d.doubleValue());
            return;
        }
        parcel.writeInt(0);
    }

    public static final class SnowModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Any nonzero flag means a double follows; a flag of 0 leaves the amount null and
            // reads nothing more.
            return new SnowModel(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new SnowModel[size];
        }
    }

}
