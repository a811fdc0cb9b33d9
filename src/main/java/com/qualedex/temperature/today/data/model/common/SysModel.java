package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import l.k.c.h_2;

/**
 * Holds message, country, sunrise, sunset and pod. country and pod are strings interleaved with
 * numbers in the parcel.
 */
public final class SysModel implements Parcelable {

    @j.d.e.z.b("message")
    public double message;
    @j.d.e.z.b("country")
    public String country;
    @j.d.e.z.b("sunrise")
    public long sunrise;
    @j.d.e.z.b("sunset")
    public long sunset;
    @j.d.e.z.b("pod")
    public String pod;

    public SysModel() {
        // The no-arg form gives zero for the numbers and empty strings for country and pod.
        this(0.0, "", 0L, 0L, "");
    }

    public SysModel(double message, String country, long sunrise, long sunset, String pod) {
        h_2.e(country, "country");
        h_2.e(pod, "pod");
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
                // Fields are checked in order: message, country, sunrise, sunset, pod. The first
                // mismatch returns false.
                if (Double.compare(this.message, sysModel.message) == 0 && h_2.a(this.country, sysModel.country)) {
                    if (this.sunrise == sysModel.sunrise) {
                        if (!(this.sunset == sysModel.sunset) || !h_2.a(this.pod, sysModel.pod)) {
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
        // 31 chain with null strings counted as 0, since the public fields can be set to null
        // after construction. Long.hashCode folds the high 32 bits into the low ones, so a sunrise
        // below 2^31 hashes to itself.
        int result = (((((Double.hashCode(this.message) * 31) + (countryValue != null ? countryValue.hashCode() : 0)) * 31) + Long.hashCode(this.sunrise)) * 31) + Long.hashCode(this.sunset);
        String str = this.pod;
        return (result * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = j.a.b.a.a.p("SysModel(message=");
        builder.append(this.message);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", sunrise=");
        builder.append(this.sunrise);
        builder.append(", sunset=");
        builder.append(this.sunset);
        builder.append(", pod=");
        return j.a.b.a.a.k(builder, this.pod, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        h_2.e(parcel, "parcel");
        // The order is double, string, long, long, string, and the creator must read the same
        // sequence.
        parcel.writeDouble(this.message);
        parcel.writeString(this.country);
        parcel.writeLong(this.sunrise);
        parcel.writeLong(this.sunset);
        parcel.writeString(this.pod);
    }

    public static final class SysModelCreator implements Parcelable.Creator<SysModel> {
        @Override // android.os.Parcelable.Creator
        public SysModel createFromParcel(Parcel in) {
            h_2.e(in, "in");
            // Left-to-right evaluation makes the first readLong sunrise and the second sunset.
            // Both are long, so swapping them would go unnoticed at read time.
            return new SysModel(in.readDouble(), in.readString(), in.readLong(), in.readLong(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public SysModel[] newArray(int size) {
            return new SysModel[size];
        }
    }

    public static final Parcelable.Creator<SysModel> CREATOR = new SysModelCreator();
}
