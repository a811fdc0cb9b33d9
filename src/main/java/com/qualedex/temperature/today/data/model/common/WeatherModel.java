package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import l.k.c.h_2;

/**
 * Unlike the other nested models it has no no-arg constructor, so every instance is built from
 * explicit values.
 */
public final class WeatherModel implements Parcelable {

    @j.d.e.z.b("id")
    public long id;
    @j.d.e.z.b("main")
    public String main;
    @j.d.e.z.b("description")
    public String description;
    @j.d.e.z.b("icon")
    public String icon;

    /**
     * The three strings are each passed to h_2.e with their names; id is a primitive and is not.
     */
    public WeatherModel(long id, String main, String description, String icon) {
        h_2.e(main, "main");
        h_2.e(description, "description");
        h_2.e(icon, "icon");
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
                // All four fields must match: id as a primitive, the strings through h_2.a.
                return this.id == weatherModel.id && h_2.a(this.main, weatherModel.main) && h_2.a(this.description, weatherModel.description) && h_2.a(this.icon, weatherModel.icon);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String mainValue = this.main;
        String descriptionValue = this.description;
        // 31 chain over id, main, description and icon in that order. Null strings count as 0 and
        // overflow wraps.
        int result = ((((Long.hashCode(this.id) * 31) + (mainValue != null ? mainValue.hashCode() : 0)) * 31) + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31;
        String str = this.icon;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = j.a.b.a.a.p("WeatherModel(id=");
        builder.append(this.id);
        builder.append(", main=");
        builder.append(this.main);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", icon=");
        return j.a.b.a.a.k(builder, this.icon, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        h_2.e(parcel, "parcel");
        // Each list element in CurrentWeatherModel's parcel is exactly these four writes. The
        // reader consumes four values per element, so a change here shifts every later field.
        parcel.writeLong(this.id);
        parcel.writeString(this.main);
        parcel.writeString(this.description);
        parcel.writeString(this.icon);
    }

    public static final class WeatherModelCreator implements Parcelable.Creator<WeatherModel> {
        @Override // android.os.Parcelable.Creator
        public WeatherModel createFromParcel(Parcel in) {
            h_2.e(in, "in");
            // Arguments are read left to right: id, then main, description, icon, as written.
            return new WeatherModel(in.readLong(), in.readString(), in.readString(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public WeatherModel[] newArray(int size) {
            return new WeatherModel[size];
        }
    }

    public static final Parcelable.Creator<WeatherModel> CREATOR = new WeatherModelCreator();
}
