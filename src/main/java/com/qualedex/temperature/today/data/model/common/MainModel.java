package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import l.k.c.h_2;

/**
 * There is no equals, hashCode or toString override. Two instances with identical readings are
 * unequal under equals and hash by identity, and CurrentWeatherModel.hashCode uses that identity
 * hash.
 */
public final class MainModel implements Parcelable {

    @j.d.e.z.b("temp")
    public double temp;
    @j.d.e.z.b("pressure")
    public double pressure;
    @j.d.e.z.b("humidity")
    public double humidity;
    @j.d.e.z.b("temp_min")
    public double tempMin;
    @j.d.e.z.b("temp_max")
    public double tempMax;
    @j.d.e.z.b("sea_level")
    public double seaLevel;
    @j.d.e.z.b("grnd_level")
    public double grndLevel;
    @j.d.e.z.b("temp_kf")
    public double tempKf;
    @j.d.e.z.b("feels_like")
    public double feelsLike;

    public MainModel() {
        this(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    }

    public MainModel(double temp, double pressure, double humidity, double tempMin, double tempMax, double seaLevel, double grndLevel, double tempKf, double feelsLike) {
        this.temp = temp;
        this.pressure = pressure;
        this.humidity = humidity;
        this.tempMin = tempMin;
        this.tempMax = tempMax;
        this.seaLevel = seaLevel;
        this.grndLevel = grndLevel;
        this.tempKf = tempKf;
        this.feelsLike = feelsLike;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        h_2.e(parcel, "parcel");
        // Nine doubles are written in constructor parameter order. createFromParcel passes nine
        // readDouble calls straight to that constructor, so both lists must stay aligned.
        parcel.writeDouble(this.temp);
        parcel.writeDouble(this.pressure);
        parcel.writeDouble(this.humidity);
        parcel.writeDouble(this.tempMin);
        parcel.writeDouble(this.tempMax);
        parcel.writeDouble(this.seaLevel);
        parcel.writeDouble(this.grndLevel);
        parcel.writeDouble(this.tempKf);
        parcel.writeDouble(this.feelsLike);
    }

    public static final class MainModelCreator implements Parcelable.Creator<MainModel> {
        @Override // android.os.Parcelable.Creator
        public MainModel createFromParcel(Parcel in) {
            h_2.e(in, "in");
            return new MainModel(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public MainModel[] newArray(int size) {
            return new MainModel[size];
        }
    }

    public static final Parcelable.Creator<MainModel> CREATOR = new MainModelCreator();
}
