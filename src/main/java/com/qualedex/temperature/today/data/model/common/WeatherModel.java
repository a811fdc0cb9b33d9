/*
 * Holds one entry of the weather array: a numeric id plus main, description and icon strings.
 * There is no no-argument constructor, so each instance has its three strings null-checked when
 * built. It compares, hashes and parcels all four fields in declaration order.
 */
package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherModel implements Parcelable {

    @SerializedName("id")
    public long id;
    @SerializedName("main")
    public String main;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;

    /**
     * checkNotNullParameter throws on a null string and names the parameter. id may be any long,
     * including 0 or a negative value.
     */
    public WeatherModel(long id, String main, String description, String icon) {
        Intrinsics.checkNotNullParameter(main, "main");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.main = main;
        this.description = description;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WeatherModel) {
                WeatherModel weatherModel = (WeatherModel) obj;
                // id is compared first with ==, then the strings with areEqual, stopping at the
                // first difference.
                return this.id == weatherModel.id && Intrinsics.areEqual(this.main, weatherModel.main) && Intrinsics.areEqual(this.description, weatherModel.description) && Intrinsics.areEqual(this.icon, weatherModel.icon);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String mainValue = this.main;
        String descriptionValue = this.description;
        // Worked example: id 2 hashes to 2, times 31 gives 62. main's hash is added and the total
        // multiplied by 31, then description is added and multiplied again, and icon is added
        // last.
        int result = ((((Long.hashCode(this.id) * 31) + (mainValue != null ? mainValue.hashCode() : 0)) * 31) + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31;
        String str = this.icon;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WeatherModel(id=");
        builder.append(this.id);
        builder.append(", main=");
        builder.append(this.main);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", icon=");
        return builder.append(this.icon).append(")").toString();
    }

    public long getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public String getIcon() {
        return this.icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes id and then the three strings; WeatherModelCreator reads them back in this order.
        // CurrentWeatherModel calls this once per list entry, after writing the count.
        parcel.writeLong(this.id);
        parcel.writeString(this.main);
        parcel.writeString(this.description);
        parcel.writeString(this.icon);
    }

    public static final class WeatherModelCreator implements Parcelable.Creator<WeatherModel> {
        @Override // android.os.Parcelable.Creator
        public WeatherModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // A null string read from the parcel makes the constructor throw.
            return new WeatherModel(in.readLong(), in.readString(), in.readString(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public WeatherModel[] newArray(int size) {
            return new WeatherModel[size];
        }
    }

    public static final Parcelable.Creator<WeatherModel> CREATOR = new WeatherModelCreator();
}
