/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * the (deprecated-style) mutable LocationRequest holding priority, intervals and displacement. */
package com.google.android.gms.location;

/**
 * Keeps the Play services defaults and argument checks but holds only priority, intervals and
 * smallest displacement, without the expiration, update count or maximum wait time of the public
 * class.
 */
public final class LocationRequest {
    private int priority = 102; // balanced power, the fused provider's default
    private long interval = 60L * 60L * 1000L;
    private long fastestInterval = interval / 6;
    private boolean fastestSet;
    private float smallestDisplacement;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid priority: " + priority);
        }
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        interval = millis;
        if (!fastestSet) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid fastest interval: " + millis);
        }
        fastestInterval = millis;
        fastestSet = true;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0) {
            throw new IllegalArgumentException("invalid displacement: " + meters);
        }
        smallestDisplacement = meters;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest[priority=" + priority + ", interval=" + interval
                + ", fastestInterval=" + fastestInterval
                + ", smallestDisplacement=" + smallestDisplacement + "]";
    }
}
