/*
 * Holds a whole forecast response: status code, message, entry count, the list of timed entries
 * and the city, mapped from JSON by Gson and carried through Parcels. writeToParcel writes the
 * scalar fields, then the list length and each entry, then the city, and the creator reads them
 * back in that order, rebuilding the list before the city. equals and hashCode combine all five
 * fields, comparing the list element by element through each entry's equals.
 */
package com.qualedex.temperature.today.data.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeHourForecastModel implements Parcelable {
    public static final Parcelable.Creator<ThreeHourForecastModel> CREATOR = new ThreeHourForecastModelCreator();

    @SerializedName("cod")
    public String code;

    @SerializedName("message")
    public double message;

    /**
     * Taken from the "cnt" key; it is stored and written on its own and is never used to size or
     * check weatherList.
     */
    @SerializedName("cnt")
    public int count;

    @SerializedName("list")
    public List<ThreeHourWeatherModel> weatherList;

    @SerializedName("city")
    public CityModel city;

    public ThreeHourForecastModel(String code, double message, int count, List<ThreeHourWeatherModel> weatherList,
                                  CityModel city) {
        // Only the list and the city are checked for null; code may be null.
        Intrinsics.checkNotNullParameter(weatherList, "list");
        Intrinsics.checkNotNullParameter(city, "city");
        this.code = code;
        this.message = message;
        this.count = count;
        this.weatherList = weatherList;
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThreeHourForecastModel) {
                ThreeHourForecastModel threeHourForecastModel = (ThreeHourForecastModel) other;
                // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
                // Double.hashCode used in hashCode.
                if (Intrinsics.areEqual(this.code, threeHourForecastModel.code) && Double.compare(this.message, threeHourForecastModel.message) == 0 && this.count == threeHourForecastModel.count && Intrinsics.areEqual(this.weatherList, threeHourForecastModel.weatherList) && Intrinsics.areEqual(this.city, threeHourForecastModel.city)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.code;
        int cityHash = 0;
        // Same 31-based folding as the other models, starting from code's hash, or 0 when code is
        // null.
        int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + Double.hashCode(this.message)) * 31) + this.count) * 31;
        List<ThreeHourWeatherModel> list = this.weatherList;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        CityModel cityModel = this.city;
        if (cityModel != null) {
            cityHash = cityModel.hashCode();
        }
        return hashCode2 + cityHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ThreeHourForecastModel(cod=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", cnt=");
        builder.append(this.count);
        builder.append(", list=");
        builder.append(this.weatherList);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
        parcel.writeDouble(this.message);
        parcel.writeInt(this.count);
        List<ThreeHourWeatherModel> list = this.weatherList;
        // The length goes first so the creator knows how many entries to read before the city; an
        // empty list writes only 0.
        parcel.writeInt(list.size());
        for (ThreeHourWeatherModel threeHourWeatherModel : list) {
            threeHourWeatherModel.writeToParcel(parcel, 0);
        }
        this.city.writeToParcel(parcel, 0);
    }

    public static final class ThreeHourForecastModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            String code = in.readString();
            double message = in.readDouble();
            int count = in.readInt();
            // size counts down to zero, so a list written with 3 entries reads exactly 3 entries
            // before the city; a negative size makes the ArrayList constructor throw.
            int size = in.readInt();
            ArrayList<ThreeHourWeatherModel> list = new ArrayList<>(size);
            for (; size != 0; size--) {
                list.add(ThreeHourWeatherModel.CREATOR.createFromParcel(in));
            }
            // Must follow every list entry, because the city was written last.
            CityModel city = CityModel.CREATOR.createFromParcel(in);
            return new ThreeHourForecastModel(code, message, count, list, city);
        }

        @Override
        public Object[] newArray(int size) {
            return new ThreeHourForecastModel[size];
        }
    }

}
