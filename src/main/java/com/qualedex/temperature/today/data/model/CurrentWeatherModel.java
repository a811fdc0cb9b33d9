/*
 * Holds one current-conditions record whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and lets Android pass it between components as a Parcelable. The
 * record nests coordinate, cloud, main-reading, wind, sys and weather-entry models. writeToParcel
 * flattens them in a fixed sequence, and CurrentWeatherModelCreator reads them back in that same
 * sequence to rebuild the object. equals, hashCode and toString each walk all ten fields in
 * declaration order.
 */
package com.qualedex.temperature.today.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.qualedex.temperature.today.data.model.common.CloudModel;
import com.qualedex.temperature.today.data.model.common.CoordModel;
import com.qualedex.temperature.today.data.model.common.MainModel;
import com.qualedex.temperature.today.data.model.common.SysModel;
import com.qualedex.temperature.today.data.model.common.WeatherModel;
import com.qualedex.temperature.today.data.model.common.WindModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentWeatherModel implements Parcelable {

    @SerializedName("coord")
    public CoordModel coord;
    /**
     * The constructor, getter and toString call this list weatherArray. In a parcel its entries
     * follow a count of how many there are.
     */
    @SerializedName("weather")
    public List<WeatherModel> weather;
    @SerializedName("base")
    public String base;
    @SerializedName("main")
    public MainModel main;
    @SerializedName("wind")
    public WindModel wind;
    @SerializedName("clouds")
    public CloudModel clouds;
    /**
     * dt and id are compared with == and hashed with Long.hashCode, which XORs the high 32 bits
     * into the low 32, so for example 5 hashes to 5.
     */
    @SerializedName("dt")
    public long dt;
    @SerializedName("sys")
    public SysModel sys;
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;

    /**
     * Every reference argument must be non-null, or checkNotNullParameter throws; for the weather
     * list the message names weatherArray. The two longs take any value. The list is stored as the
     * same reference, so later changes the caller makes to it show through here.
     */
    public CurrentWeatherModel(CoordModel coord, List<WeatherModel> weather, String base, MainModel main, WindModel wind, CloudModel clouds, long dt, SysModel sys, long id, String name) {
        Intrinsics.checkNotNullParameter(coord, "coord");
        Intrinsics.checkNotNullParameter(weather, "weatherArray");
        Intrinsics.checkNotNullParameter(base, "base");
        Intrinsics.checkNotNullParameter(main, "main");
        Intrinsics.checkNotNullParameter(wind, "wind");
        Intrinsics.checkNotNullParameter(clouds, "clouds");
        Intrinsics.checkNotNullParameter(sys, "sys");
        Intrinsics.checkNotNullParameter(name, "name");
        this.coord = coord;
        this.weather = weather;
        this.base = base;
        this.main = main;
        this.wind = wind;
        this.clouds = clouds;
        this.dt = dt;
        this.sys = sys;
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Anything that is not a CurrentWeatherModel,
        // null included, returns false.
        if (this != other) {
            if (other instanceof CurrentWeatherModel) {
                CurrentWeatherModel currentWeatherModel = (CurrentWeatherModel) other;
                // areEqual treats two nulls as equal and otherwise calls equals. Public fields
                // that were later set to null therefore still compare without throwing.
                if (Intrinsics.areEqual(this.coord, currentWeatherModel.coord) && Intrinsics.areEqual(this.weather, currentWeatherModel.weather) && Intrinsics.areEqual(this.base, currentWeatherModel.base) && Intrinsics.areEqual(this.main, currentWeatherModel.main) && Intrinsics.areEqual(this.wind, currentWeatherModel.wind) && Intrinsics.areEqual(this.clouds, currentWeatherModel.clouds)) {
                    if ((this.dt == currentWeatherModel.dt) && Intrinsics.areEqual(this.sys, currentWeatherModel.sys) && this.id == currentWeatherModel.id && Intrinsics.areEqual(this.name, currentWeatherModel.name)) {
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
        CoordModel coordModel = this.coord;
        int nameHash = 0;
        // Each field's hash is added to a running total, which is then multiplied by 31 before the
        // next field. A null field counts as 0, and int overflow wraps silently. Reordering the
        // fields changes every resulting hash.
        int hashCode = (coordModel != null ? coordModel.hashCode() : 0) * 31;
        List<WeatherModel> list = this.weather;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.base;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        MainModel mainModel = this.main;
        int hashCode4 = (hashCode3 + (mainModel != null ? mainModel.hashCode() : 0)) * 31;
        WindModel windModel = this.wind;
        int hashCode5 = (hashCode4 + (windModel != null ? windModel.hashCode() : 0)) * 31;
        CloudModel cloudModel = this.clouds;
        // clouds and dt are folded in one expression: the clouds hash is added and the total
        // multiplied by 31, then Long.hashCode(dt) is added and the total multiplied by 31 again.
        int hashCode6 = (((hashCode5 + (cloudModel != null ? cloudModel.hashCode() : 0)) * 31) + Long.hashCode(this.dt)) * 31;
        SysModel sysModel = this.sys;
        int hashCode7 = (((hashCode6 + (sysModel != null ? sysModel.hashCode() : 0)) * 31) + Long.hashCode(this.id)) * 31;
        String str2 = this.name;
        if (str2 != null) {
            nameHash = str2.hashCode();
        }
        // name is the last term, so it is added without a further multiply.
        return hashCode7 + nameHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CurrentWeatherModel(coord=");
        builder.append(this.coord);
        builder.append(", weatherArray=");
        builder.append(this.weather);
        builder.append(", base=");
        builder.append(this.base);
        builder.append(", main=");
        builder.append(this.main);
        builder.append(", wind=");
        builder.append(this.wind);
        builder.append(", clouds=");
        builder.append(this.clouds);
        builder.append(", dt=");
        builder.append(this.dt);
        builder.append(", sys=");
        builder.append(this.sys);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", name=");
        return builder.append(this.name).append(")").toString();
    }

    public List<WeatherModel> getWeatherArray() {
        return this.weather;
    }

    public MainModel getMain() {
        return this.main;
    }

    public WindModel getWind() {
        return this.wind;
    }

    public SysModel getSys() {
        return this.sys;
    }

    public long getDt() {
        return this.dt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values carry no field names, so createFromParcel must read in exactly this sequence.
     * Nested models are written inline through their own writeToParcel rather than as Parcelable
     * wrappers, so reading calls their CREATORs directly. A nested field set to null would throw
     * here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.coord.writeToParcel(parcel, 0);
        List<WeatherModel> list = this.weather;
        // The count prefix lets the reader size its list. An empty list writes 0 and then no
        // entries.
        parcel.writeInt(list.size());
        for (WeatherModel weatherModel : list) {
            weatherModel.writeToParcel(parcel, 0);
        }
        parcel.writeString(this.base);
        this.main.writeToParcel(parcel, 0);
        this.wind.writeToParcel(parcel, 0);
        this.clouds.writeToParcel(parcel, 0);
        parcel.writeLong(this.dt);
        this.sys.writeToParcel(parcel, 0);
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
    }

    public static final class CurrentWeatherModelCreator implements Parcelable.Creator<CurrentWeatherModel> {
        @Override // android.os.Parcelable.Creator
        public CurrentWeatherModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            CoordModel coordModel = CoordModel.CREATOR.createFromParcel(in);
            // Reads the count written before the entries. Zero yields an empty list, and a
            // negative count makes the ArrayList constructor throw before the loop runs.
            int readInt = in.readInt();
            ArrayList<WeatherModel> arrayList = new ArrayList<>(readInt);
            while (readInt != 0) {
                arrayList.add(WeatherModel.CREATOR.createFromParcel(in));
                readInt--;
            }
            // Java evaluates arguments left to right, so these reads follow the written order:
            // base, main, wind, clouds, dt, sys, id, name. Reordering the arguments or the
            // constructor parameters would misread the stream. A null string from readString makes
            // the constructor throw.
            return new CurrentWeatherModel(coordModel, arrayList, in.readString(), MainModel.CREATOR.createFromParcel(in), WindModel.CREATOR.createFromParcel(in), CloudModel.CREATOR.createFromParcel(in), in.readLong(), SysModel.CREATOR.createFromParcel(in), in.readLong(), in.readString());
        }

        @Override // android.os.Parcelable.Creator
        public CurrentWeatherModel[] newArray(int size) {
            return new CurrentWeatherModel[size];
        }
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so its name and
     * static modifier must stay.
     */
    public static final Parcelable.Creator<CurrentWeatherModel> CREATOR = new CurrentWeatherModelCreator();
}
