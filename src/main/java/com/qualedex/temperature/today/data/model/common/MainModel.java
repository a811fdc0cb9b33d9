/*
 * Holds the nine numeric readings of the main JSON object: temperatures, pressure, humidity, sea
 * and ground levels, temp_kf and feels_like. It carries them through a Parcel as nine doubles in
 * declaration order. Getters expose six of them. It declares no equals, hashCode or toString, so
 * those come from Object.
 */
package com.qualedex.temperature.today.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MainModel implements Parcelable {

    @SerializedName("temp")
    public double temp;
    @SerializedName("pressure")
    public double pressure;
    @SerializedName("humidity")
    public double humidity;
    @SerializedName("temp_min")
    public double tempMin;
    @SerializedName("temp_max")
    public double tempMax;
    @SerializedName("sea_level")
    public double seaLevel;
    @SerializedName("grnd_level")
    public double grndLevel;
    @SerializedName("temp_kf")
    public double tempKf;
    @SerializedName("feels_like")
    public double feelsLike;

    public MainModel() {
        // Every reading defaults to 0.0. Gson keeps that default for an absent key, so after
        // parsing a missing reading looks the same as a real zero.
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

    public double getTemp() {
        return this.temp;
    }

    /**
     * Returns the feels_like reading, whose field is named feelsLike.
     */
    public double getTempFeel() {
        return this.feelsLike;
    }

    public double getTempMax() {
        return this.tempMax;
    }

    public double getTempMin() {
        return this.tempMin;
    }

    public double getHumidity() {
        return this.humidity;
    }

    public double getPressure() {
        return this.pressure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // These nine writes follow field order. createFromParcel reads them back positionally into
        // a constructor with the same parameter order, so adding a field means changing all three
        // places together.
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
            Intrinsics.checkNotNullParameter(in, "in");
            // Left-to-right argument evaluation maps the nth double read to the nth constructor
            // parameter; for example, the fourth becomes tempMin.
            return new MainModel(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public MainModel[] newArray(int size) {
            return new MainModel[size];
        }
    }

    public static final Parcelable.Creator<MainModel> CREATOR = new MainModelCreator();
}
