/*
 * Holds the rain amount stored under the JSON key "3h" as a nullable Double, so a missing value
 * stays null, and carries it through a Parcel behind a presence flag.
 */
package com.qualedex.temperature.today.data.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RainModel implements Parcelable {
    public static final Parcelable.Creator<RainModel> CREATOR = new RainModelCreator();

    @SerializedName("3h")
    public Double threeHour;

    public RainModel() {
        this.threeHour = null;
    }

    public RainModel(Double threeHour) {
        this.threeHour = threeHour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // areEqual treats two nulls as equal, so two instances with no amount are equal,
            // matching hashCode's 0 for null.
            return (other instanceof RainModel) && Intrinsics.areEqual(this.threeHour, ((RainModel) other).threeHour);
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
        StringBuilder builder = new StringBuilder("RainModel(threeHour=");
        builder.append(this.threeHour);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Double d = this.threeHour;
        // For 2.5 this writes int 1 then double 2.5; for null it writes only int 0, and the
        // creator reads a double only after a nonzero flag.
        if (d != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d.doubleValue());
            return;
        }
        parcel.writeInt(0);
    }

    public static final class RainModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reading the flag first keeps the Parcel position right when no double was written.
            return new RainModel(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new RainModel[size];
        }
    }

}
