// Stand-in for com.google.ads.consent.ConsentInformation of the Google Mobile Ads Consent SDK.
// Written from scratch for the Robolectric build: no network, the status is kept in its own
// SharedPreferences file and the request location is always taken to be in the EEA.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {

    private static final String PREFS_NAME = "mobileads_consent";
    private static final String KEY_STATUS = "consent_status";
    private static final String KEY_IN_EEA = "is_request_in_eea_or_unknown";

    private static final ConsentInformation INSTANCE = new ConsentInformation();

    private final List<String> testDevices = new ArrayList<>();
    private Context context;

    private ConsentInformation() {
    }

    /** The single instance of the process; it keeps the latest application context given. */
    public static ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        synchronized (INSTANCE) {
            INSTANCE.context = app != null ? app : context;
        }
        return INSTANCE;
    }

    public synchronized void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (publisherIds == null || publisherIds.length == 0) {
            main.post(() -> listener.onFailedToUpdateConsentInfo(
                    "No publisher ids were given for the consent info update"));
            return;
        }
        main.post(() -> {
            prefs().edit().putBoolean(KEY_IN_EEA, true).commit();
            listener.onConsentInfoUpdated(getConsentStatus());
        });
    }

    public ConsentStatus getConsentStatus() {
        String name = prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        ConsentStatus status = consentStatus != null ? consentStatus : ConsentStatus.UNKNOWN;
        prefs().edit().putString(KEY_STATUS, status.name()).commit();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return prefs().getBoolean(KEY_IN_EEA, false);
    }

    private SharedPreferences prefs() {
        Context current;
        synchronized (this) {
            current = context;
        }
        return current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
