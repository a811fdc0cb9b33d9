/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * the batch of locations handed to LocationCallback.onLocationResult. */
package com.google.android.gms.location;

import android.location.Location;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        if (locations == null) {
            throw new NullPointerException("locations");
        }
        return new LocationResult(Collections.unmodifiableList(new ArrayList<>(locations)));
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Override
    public String toString() {
        return "LocationResult" + locations;
    }
}
