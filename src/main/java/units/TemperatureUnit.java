package units;

/**
 * Temperature units, converted from the Kelvin the weather server sends. Settings store the
 * ordinal, so the order of the constants is fixed: label names the unit in the drawer and its
 * dialog, symbol follows shown values.
 */
public enum TemperatureUnit {
    CELSIUS("Celsius", "°C"),
    FAHRENHEIT("Fahrenheit", "°F"),
    KELVIN("Kelvin", "K");

    public final String label;
    public final String symbol;

    TemperatureUnit(String label, String symbol) {
        this.label = label;
        this.symbol = symbol;
    }
}
