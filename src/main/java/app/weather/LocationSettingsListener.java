package app.weather;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.qualedex.temperature.today.MainActivity;

import kotlin.jvm.functions.Function1;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    /**
     * The callback to be invoked when the location settings are resolved.
     */
    public final Function1 callback;
    /**
     * The MainActivity instance that this listener is associated with.
     */
    public final MainActivity activity;

    /**
     * Constructor for creating a LocationSettingsListener instance.
     *
     * @param callback The callback to be invoked when the location settings are resolved.
     * @param activity The MainActivity instance that this listener is associated with.
     */
    public LocationSettingsListener(MainActivity activity, LocationStateHandler callback) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Handles the completion of a task related to location settings resolution.
     *
     * @param task The completed task.
     */
    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        try {
            // getResult rethrows an ApiException failure as that type. Other failure types are not
            // caught here. On success the response is unused and the callback gets true.
            task.getResult(ApiException.class);
            callback.invoke(true);
        } catch (ApiException exception) {
            // Other codes invoke no callback.
            switch (exception.getStatusCode()) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        PendingIntent resolution;
                        // The callback is stored on the activity before launching, so it is in
                        // place when request 15 returns.
                        activity.permissionCallback = callback;
                        resolution = ((ResolvableApiException) exception).getResolution(); // throws: ClassCastException
                        if (resolution != null) {
                            Intrinsics.checkNotNull(resolution);
                            // Request code 15 must stay distinct from 16 and 17 used in
                            // ClickHandler.
                            activity.startIntentSenderForResult(resolution.getIntentSender(), 15, null, 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException sendException) {
                    } catch (ClassCastException castException) {
                    }
                    // If the send or the cast fails, the exception is swallowed and the callback
                    // is not invoked here.
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // No dialog can resolve this status, so the caller is told false right away.
                    callback.invoke(false);
                    break;
                default:
            }
        }

    }
}
