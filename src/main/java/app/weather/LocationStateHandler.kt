package app.weather

import android.os.Looper
import android.util.Log
import android.view.View
import ads.core.AdsUtils
import app.ads.ConsentManager
import app.ads.ToggleState
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.qualedex.temperature.today.MainActivity
import com.qualedex.temperature.today.R
import org.greenrobot.eventbus.EventBus

/**
 * One callback class for several steps, picked by kind:
 * 3 location permission answered (true = granted): check the location settings;
 * 2 location settings answered (true = location on): start location updates;
 * 1 privacy options form answered with PrivacyOptionsFormListener's result text.
 * A refused step shows the error text with its way out.
 */
class LocationStateHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            1 -> onPrivacyResult(result as String)
            2 -> if (result as Boolean) {
                activity.fusedLocationProviderClient.requestLocationUpdates(
                    activity.locationRequest, activity.locationCallback, Looper.getMainLooper()
                )
            } else {
                showError(R.string.location_off_error, 11)
            }
            else -> if (result as Boolean) {
                val content = activity.binding.appBarMain.contentMain
                content.tvError.setText(R.string.weather_error)
                content.tvError.setOnClickListener(null)
                content.tvError.visibility = View.INVISIBLE
                val request = LocationSettingsRequest.Builder().addLocationRequest(activity.locationRequest).build()
                LocationServices.getSettingsClient(activity).checkLocationSettings(request)
                    .addOnCompleteListener(LocationSettingsListener(activity, LocationStateHandler(activity, 2)))
            } else {
                showError(R.string.location_permission_error, 10)
            }
        }
    }

    /** Error text whose tap runs ClickHandler: 10 opens the app settings, any other id the location settings. */
    private fun showError(text: Int, clickAction: Int) {
        val content = activity.binding.appBarMain.contentMain
        content.tvError.setText(text)
        content.tvError.setOnClickListener(ClickHandler(activity, clickAction))
        ViewUpdateRunnable(content, 1).run()
    }

    /** "" and "PERSONALIZED" allow ads, "User does not allow ads" refuses them, "Error: ..." changes nothing. */
    private fun onPrivacyResult(result: String) {
        when {
            result.startsWith("Error") -> Log.w("LocationStateHandler", result)
            result == "User does not allow ads" -> AdsUtils.setCanLoadAdsUmpStatus(activity, "false")
            else -> {
                AdsUtils.setCanLoadAdsUmpStatus(activity, "true")
                EventBus.getDefault().post(ToggleState(ConsentManager.hasPersonalizedConsent(activity)))
            }
        }
    }
}
