/*
 * Holds the sys block of the JSON: a message number, a country string, sunrise and sunset as
 * longs, and a pod string. It compares and hashes by all five fields and round-trips through a
 * Parcel in declaration order. Both strings must be non-null when an instance is constructed.
 */
package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SysModel implements Parcelable {

    @SerializedName("message")
    public double message;
    @SerializedName("country")
    public String country;
    @SerializedName("sunrise")
    public long sunrise;
    @SerializedName("sunset")
    public long sunset;
    @SerializedName("pod")
    public String pod;

    public SysModel() {
        // The defaults use empty strings, which pass the non-null checks in the full constructor.
        this(0.0, "", 0L, 0L, "");
    }

    /**
     * If country or pod is null, checkNotNullParameter throws and names the parameter. The numeric
     * fields accept any value, zero and negatives included.
     */
    public SysModel(double message, String country, long sunrise, long sunset, String pod) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(pod, "pod");
        this.message = message;
        this.country = country;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.pod = pod;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SysModel) {
                SysModel sysModel = (SysModel) obj;
                // Fields are checked in declaration order, and the first mismatch returns false.
                // Doubles go through Double.compare, so a NaN message matches NaN.
                if (Double.compare(this.message, sysModel.message) == 0 && Intrinsics.areEqual(this.country, sysModel.country)) {
                    if (this.sunrise == sysModel.sunrise) {
                        // Reached only when message, country and sunrise already match, so sunset
                        // and pod decide the result.
                        if (!(this.sunset == sysModel.sunset) || !Intrinsics.areEqual(this.pod, sysModel.pod)) {
                            return false;
                        }
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String countryValue = this.country;
        // Folds message, country, sunrise and sunset with the 31 multiplier. A null country counts
        // as 0.
        int result = (((((Double.hashCode(this.message) * 31) + (countryValue != null ? countryValue.hashCode() : 0)) * 31) + Long.hashCode(this.sunrise)) * 31) + Long.hashCode(this.sunset);
        String str = this.pod;
        // pod enters last, without a further multiply.
        return (result * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SysModel(message=");
        builder.append(this.message);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", sunrise=");
        builder.append(this.sunrise);
        builder.append(", sunset=");
        builder.append(this.sunset);
        builder.append(", pod=");
        return builder.append(this.pod).append(")").toString();
    }

    public long getSunrise() {
        return this.sunrise;
    }

    public long getSunset() {
        return this.sunset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeDouble(this.message);
        // writeString accepts null. However, createFromParcel passes whatever it reads straight to
        // the constructor, which rejects null.
        parcel.writeString(this.country);
        parcel.writeLong(this.sunrise);
        parcel.writeLong(this.sunset);
        parcel.writeString(this.pod);
    }

    public static final class SysModelCreator implements Parcelable.Creator<SysModel> {
        @Override // android.os.Parcelable.Creator
        public SysModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads a double, a string, two longs and a string in the order writeToParcel wrote
            // them. Left-to-right evaluation keeps the first long as sunrise.
            return new SysModel(in.readDouble(), in.readString(), in.readLong(), in.readLong(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public SysModel[] newArray(int size) {
            return new SysModel[size];
        }
    }

    public static final Parcelable.Creator<SysModel> CREATOR = new SysModelCreator();
}
