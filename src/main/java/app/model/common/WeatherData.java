/*
 * Mutable, Parcelable holder for nine double weather readings, each bound by JsonName to a JSON
 * key such as temp or feels_like. Values come from the nine-argument constructor, the setters or
 * CREATOR. writeToParcel writes them in constructor order rather than declaration order: temp,
 * pressure, humidity, min, max, sea level, ground level, kf, then feels-like. The reader must use
 * that same sequence. The no-argument constructor passes mask 511 so that every reading starts at
 * 0.0.
 */
package app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import marker.ConstructorMarker;

public final class WeatherData implements Parcelable {
    @json.JsonName("temp")
    private double temp;
    /**
     * Declared second here, but feels_like is the last value written to the parcel and the last
     * constructor argument.
     */
    @json.JsonName("feels_like")
    private double tempFeel;
    @json.JsonName("temp_min")
    private double tempMin;
    @json.JsonName("temp_max")
    private double tempMax;
    @json.JsonName("pressure")
    private double pressure;
    @json.JsonName("sea_level")
    private double seaLevel;
    @json.JsonName("grnd_level")
    private double grndLevel;
    @json.JsonName("humidity")
    private double humidity;
    @json.JsonName("temp_kf")
    private double tempKf;
    /**
     * Parcelable uses this creator to rebuild instances from the values writeToParcel wrote.
     */
    public static final Parcelable.Creator<WeatherData> CREATOR = new WeatherDataCreator();


    @Override
    public int describeContents() {
        // 0 marks the parcel contents as holding no special objects such as file descriptors.
        return 0;
    }

    public final double getGrndLevel() {
        return this.grndLevel;
    }

    public final double getHumidity() {
        return this.humidity;
    }

    public final double getPressure() {
        return this.pressure;
    }

    public final double getSeaLevel() {
        return this.seaLevel;
    }

    public final double getTemp() {
        return this.temp;
    }

    public final double getTempFeel() {
        return this.tempFeel;
    }

    public final double getTempKf() {
        return this.tempKf;
    }

    public final double getTempMax() {
        return this.tempMax;
    }

    public final double getTempMin() {
        return this.tempMin;
    }

    public final void setGrndLevel(double grndLevel) {
        this.grndLevel = grndLevel;
    }

    public final void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public final void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public final void setSeaLevel(double seaLevel) {
        this.seaLevel = seaLevel;
    }

    public final void setTemp(double temp) {
        this.temp = temp;
    }

    public final void setTempFeel(double tempFeel) {
        this.tempFeel = tempFeel;
    }

    public final void setTempKf(double tempKf) {
        this.tempKf = tempKf;
    }

    public final void setTempMax(double tempMax) {
        this.tempMax = tempMax;
    }

    public final void setTempMin(double tempMin) {
        this.tempMin = tempMin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match WeatherDataCreator's read order. Swapping any two writes
        // would shift the later values into the wrong fields.
        parcel.writeDouble(this.temp);
        parcel.writeDouble(this.pressure);
        parcel.writeDouble(this.humidity);
        parcel.writeDouble(this.tempMin);
        parcel.writeDouble(this.tempMax);
        parcel.writeDouble(this.seaLevel);
        parcel.writeDouble(this.grndLevel);
        parcel.writeDouble(this.tempKf);
        parcel.writeDouble(this.tempFeel);
    }

    public WeatherData() {
        // 511 is binary 111111111, which sets all nine mask bits, so each argument is replaced
        // with 0.0. The null marker only selects the masked overload.
        this(0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 511, null);
    }

    /**
     * The parameter order follows the parcel order, not the order in which the fields are
     * declared.
     */
    public WeatherData(double temp, double pressure, double humidity, double tempMin, double tempMax, double seaLevel, double grndLevel, double tempKf, double tempFeel) {
        this.temp = temp;
        this.pressure = pressure;
        this.humidity = humidity;
        this.tempMin = tempMin;
        this.tempMax = tempMax;
        this.seaLevel = seaLevel;
        this.grndLevel = grndLevel;
        this.tempKf = tempKf;
        this.tempFeel = tempFeel;
    }

    // Each set bit in defaultMask replaces the matching argument with 0.0.
    public WeatherData(double temp, double pressure, double humidity, double tempMin, double tempMax, double seaLevel, double grndLevel, double tempKf, double tempFeel, int defaultMask, ConstructorMarker constructorMarker) {
        // Example: mask 6 sets bits 2 and 4, so pressure and humidity become 0.0 and the other
        // seven values are kept. The last test uses == 0 with its branches swapped, but applies
        // the same rule to bit 256.
        this((defaultMask & 1) != 0 ? 0.0d : temp, (defaultMask & 2) != 0 ? 0.0d : pressure, (defaultMask & 4) != 0 ? 0.0d : humidity, (defaultMask & 8) != 0 ? 0.0d : tempMin, (defaultMask & 16) != 0 ? 0.0d : tempMax, (defaultMask & 32) != 0 ? 0.0d : seaLevel, (defaultMask & 64) != 0 ? 0.0d : grndLevel, (defaultMask & 128) != 0 ? 0.0d : tempKf, (defaultMask & 256) == 0 ? tempFeel : 0.0d);
    }
}
