/*
 * Holds one timed forecast entry: time, main readings, weather conditions, optional clouds, wind,
 * rain, snow and sys parts, and a date text, mapped from JSON by Gson. writeToParcel and the
 * creator share a fixed layout in which required parts are written directly and each optional part
 * carries a presence flag. The class defines no equals or hashCode, so entries compare by
 * identity, which also decides list equality in ThreeHourForecastModel.equals.
 */
package com.qualedex.temperature.today.data.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.qualedex.temperature.today.data.model.common.CloudModel;
import com.qualedex.temperature.today.data.model.common.MainModel;
import com.qualedex.temperature.today.data.model.common.SysModel;
import com.qualedex.temperature.today.data.model.common.WeatherModel;
import com.qualedex.temperature.today.data.model.common.WindModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeHourWeatherModel implements Parcelable {
    public static final Parcelable.Creator<ThreeHourWeatherModel> CREATOR = new ThreeHourWeatherModelCreator();

    /**
     * Value of the "dt" key, returned by getDt; the "dt_txt" key is kept separately in dateText.
     */
    @SerializedName("dt")
    public long time;

    @SerializedName("main")
    public MainModel main;

    @SerializedName("weather")
    public List<WeatherModel> weatherList;

    @SerializedName("clouds")
    public CloudModel clouds;

    @SerializedName("wind")
    public WindModel wind;

    @SerializedName("rain")
    public RainModel rain;

    @SerializedName("snow")
    public SnowModel snow;

    @SerializedName("sys")
    public SysModel sys;

    @SerializedName("dt_txt")
    public String dateText;

    public ThreeHourWeatherModel(long time, MainModel main, List<WeatherModel> weatherArray, CloudModel clouds,
                                 WindModel wind, RainModel rain, SnowModel snow, SysModel sys, String dtTxt) {
        // main, the weather list and the date text are required; clouds, wind, rain, snow and sys
        // may be null.
        Intrinsics.checkNotNullParameter(main, "main");
        Intrinsics.checkNotNullParameter(weatherArray, "weatherArray");
        Intrinsics.checkNotNullParameter(dtTxt, "dtTxt");
        this.time = time;
        this.main = main;
        this.weatherList = weatherArray;
        this.clouds = clouds;
        this.wind = wind;
        this.rain = rain;
        this.snow = snow;
        this.sys = sys;
        this.dateText = dtTxt;
    }

    public long getDt() {
        return this.time;
    }

    public MainModel getMain() {
        return this.main;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object and what
     * writeToParcel writes.
     */
    public List<WeatherModel> getWeatherArray() {
        return this.weatherList;
    }

    public WindModel getWind() {
        return this.wind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.time);
        // Written with no flag, so main must be non-null; the creator reads it right after the
        // time.
        this.main.writeToParcel(parcel, 0);
        List<WeatherModel> list = this.weatherList;
        // The length comes first so the creator knows how many WeatherModel records to read.
        parcel.writeInt(list.size());
        for (WeatherModel weatherModel : list) {
            weatherModel.writeToParcel(parcel, 0);
        }
        CloudModel cloudModel = this.clouds;
        // Each optional slot writes flag 1 then the part, or flag 0 alone; an entry with only wind
        // set writes 0, then 1 plus wind, then 0, 0, 0.
        if (cloudModel != null) {
            parcel.writeInt(1);
            cloudModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        WindModel windModel = this.wind;
        if (windModel != null) {
            parcel.writeInt(1);
            windModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        RainModel rainModel = this.rain;
        if (rainModel != null) {
            parcel.writeInt(1);
            rainModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        SnowModel snowModel = this.snow;
        if (snowModel != null) {
            parcel.writeInt(1);
            snowModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        SysModel sysModel = this.sys;
        if (sysModel != null) {
            parcel.writeInt(1);
            sysModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Last in the layout, matching the creator's final read.
        parcel.writeString(this.dateText);
    }

    public static final class ThreeHourWeatherModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            long time = in.readLong();
            MainModel main = MainModel.CREATOR.createFromParcel(in);
            int size = in.readInt();
            // Counts size down to zero, reading one WeatherModel per step; a size of 0 leaves the
            // list empty and moves straight on to the clouds flag.
            ArrayList<WeatherModel> list = new ArrayList<>(size);
            for (; size != 0; size--) {
                list.add(WeatherModel.CREATOR.createFromParcel(in));
            }
            // Each optional part is preceded by a 1/0 presence flag
            CloudModel clouds = in.readInt() != 0 ? CloudModel.CREATOR.createFromParcel(in) : null;
            WindModel wind = in.readInt() != 0 ? WindModel.CREATOR.createFromParcel(in) : null;
            RainModel rain = in.readInt() != 0 ? RainModel.CREATOR.createFromParcel(in) : null;
            SnowModel snow = in.readInt() != 0 ? SnowModel.CREATOR.createFromParcel(in) : null;
            SysModel sys = in.readInt() != 0 ? SysModel.CREATOR.createFromParcel(in) : null;
            String dateText = in.readString();
            // Passes the values in the constructor's order; a null main, list or date text read
            // back here would fail its checks.
            return new ThreeHourWeatherModel(time, main, list, clouds, wind, rain, snow, sys, dateText);
        }

        @Override
        public Object[] newArray(int size) {
            return new ThreeHourWeatherModel[size];
        }
    }
}
