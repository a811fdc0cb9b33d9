package app.weather;

import com.qualedex.temperature.today.MainActivity;

/**
 * A holder class for MainActivity instance.
 */
public final class ActivityHolder {
    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
