/*
 * Holds a city's details from a forecast response: Gson fills the fields from the JSON keys named
 * in each SerializedName, and Parcelable lets Android pass the object between components.
 * writeToParcel and CityModelCreator.createFromParcel must handle the same fields in the same
 * order, with the nested coordinate written inline between name and country. equals and hashCode
 * both cover all seven fields, so equal objects always get equal hashes.
 */
package com.qualedex.temperature.today.data.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.qualedex.temperature.today.data.model.common.CoordModel;

import kotlin.jvm.internal.Intrinsics;

public final class CityModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild a CityModel from a Parcel.
     */
    public static final Parcelable.Creator<CityModel> CREATOR = new CityModelCreator();

    @SerializedName("id")
    public long cityId;

    @SerializedName("name")
    public String cityName;

    @SerializedName("coord")
    public CoordModel coord;

    @SerializedName("country")
    public String country;

    @SerializedName("population")
    public long population;

    @SerializedName("sunrise")
    public long sunrise;

    @SerializedName("sunset")
    public long sunset;

    public CityModel(long cityId, String name, CoordModel coord, String country, long population, long sunrise,
                     long sunset) {
        // Throws before any field is set if name, coord or country is null; the numeric fields get
        // no range checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(coord, "coord");
        Intrinsics.checkNotNullParameter(country, "country");
        this.cityId = cityId;
        this.cityName = name;
        this.coord = coord;
        this.country = country;
        this.population = population;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CityModel) {
                CityModel cityModel = (CityModel) other;
                if (this.cityId == cityModel.cityId && Intrinsics.areEqual(this.cityName, cityModel.cityName) && Intrinsics.areEqual(this.coord, cityModel.coord) && Intrinsics.areEqual(this.country, cityModel.country)) {
                    if (this.population == cityModel.population) {
                        if (this.sunrise == cityModel.sunrise) {
                            if (this.sunset == cityModel.sunset) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, a null string or coord
        // adding 0; with every field 0 or null the result is 0.
        int result = Long.hashCode(this.cityId) * 31;
        String str = this.cityName;
        int countryHash = 0;
        int hashCode = (result + (str != null ? str.hashCode() : 0)) * 31;
        CoordModel coordModel = this.coord;
        int hashCode2 = (hashCode + (coordModel != null ? coordModel.hashCode() : 0)) * 31;
        String str2 = this.country;
        if (str2 != null) {
            countryHash = str2.hashCode();
        }
        return ((((((hashCode2 + countryHash) * 31) + Long.hashCode(this.population)) * 31) + Long.hashCode(this.sunrise)) * 31) + Long.hashCode(this.sunset);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CityModel(id=");
        builder.append(this.cityId);
        builder.append(", name=");
        builder.append(this.cityName);
        builder.append(", coord=");
        builder.append(this.coord);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", population=");
        builder.append(this.population);
        builder.append(", sunrise=");
        builder.append(this.sunrise);
        builder.append(", sunset=");
        builder.append(this.sunset);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Layout is id, name, coord, country, population, sunrise, sunset; reordering here without
        // changing the creator would shift every later read.
        parcel.writeLong(this.cityId);
        parcel.writeString(this.cityName);
        // Written with no presence flag, so coord must not be null here, and the creator reads it
        // back at exactly this position.
        this.coord.writeToParcel(parcel, 0);
        parcel.writeString(this.country);
        parcel.writeLong(this.population);
        parcel.writeLong(this.sunrise);
        parcel.writeLong(this.sunset);
    }

    public static final class CityModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates the arguments left to right, which keeps the reads in the order
            // writeToParcel wrote them; a null string read back fails the constructor's null
            // check.
            return new CityModel(in.readLong(), in.readString(), CoordModel.CREATOR.createFromParcel(in),
                    in.readString(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new CityModel[size];
        }
    }

}
