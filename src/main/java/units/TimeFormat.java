package units;

/**
 * Clock formats; symbol is the time pattern. Settings store the ordinal, so the order of the
 * constants is fixed: label names the format in the drawer and its dialog.
 */
public enum TimeFormat {
    HOUR_24("24-hour", "HH:mm"),
    HOUR_12("12-hour", "h:mm a");

    public final String label;
    public final String symbol;

    TimeFormat(String label, String symbol) {
        this.label = label;
        this.symbol = symbol;
    }
}
