package units;

/**
 * Wind speed units, converted from the m/s the weather server sends. Settings store the ordinal,
 * so the order of the constants is fixed: label names the unit in the drawer and its dialog,
 * symbol follows shown values.
 */
public enum WindUnit {
    METER_PER_SECOND("Meters per second", "m/s"),
    KILOMETER_PER_HOUR("Kilometers per hour", "km/h"),
    MILE_PER_HOUR("Miles per hour", "mph");

    public final String label;
    public final String symbol;

    WindUnit(String label, String symbol) {
        this.label = label;
        this.symbol = symbol;
    }
}
