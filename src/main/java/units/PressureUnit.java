package units;

/**
 * Pressure units, converted from the hPa the weather server sends. Settings store the ordinal, so
 * the order of the constants is fixed: label names the unit in the drawer and its dialog, symbol
 * follows shown values.
 */
public enum PressureUnit {
    HECTOPASCAL("Hectopascal (hPa)", "hPa"),
    MILLIMETER_OF_MERCURY("Millimeter of mercury (mmHg)", "mmHg"),
    INCH_OF_MERCURY("Inch of mercury (inHg)", "inHg");

    public final String label;
    public final String symbol;

    PressureUnit(String label, String symbol) {
        this.label = label;
        this.symbol = symbol;
    }
}
