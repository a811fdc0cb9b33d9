/*
 * Replaces Geocoder in every test class that lists it in @Config. It reports a geocoder as present
 * and answers each reverse lookup with at most one Address.
 */
package com.qualedex.temperature.today;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder for runs and tests: it names every position `place` (none when null). */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * Static, so one value serves every lookup in the process until it is changed.
     */
    static String place;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        if (place == null) {
            return Collections.emptyList();
        }
        // The returned address echoes the asked coordinates and sets only the locality from place.
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(place);
        return Collections.singletonList(address);
    }
}
