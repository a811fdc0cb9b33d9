/*
 * Handles Google Play services connection callbacks for the main activity. A completed connection
 * needs no action. A suspended connection asks the activity's shared client to connect again.
 */
package app.weather;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.qualedex.temperature.today.MainActivity;

import core.CoreUtils;

public final class ApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public final MainActivity activity;

    public ApiConnectionCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionSuspended(int i) {
        GoogleApiClient googleApiClient = this.activity.googleApiClient;
        if (googleApiClient != null) {
            googleApiClient.connect();
        } else {
            // If the activity's client field was never assigned, it is reported as uninitialized
            // and the branch ends in a throw instead of reconnecting.
            CoreUtils.throwUninitializedPropertyAccessException("googleApiClient");
            throw null;
        }
    }
}
