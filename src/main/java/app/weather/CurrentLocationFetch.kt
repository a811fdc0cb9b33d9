package app.weather

import android.content.Context
import android.location.Geocoder
import app.location.LastLocation
import com.qualedex.temperature.today.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.util.Locale

/** Name of the place at the stored device position, read on the calling (background) thread. */
class CurrentLocationFetch(val activity: MainActivity) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String =
        placeName(activity, LastLocation.getLatitude(activity), LastLocation.getLongitude(activity))
}

/** The town (or the nearest larger area) at a position; "Current Location" when it has no name. */
@Suppress("DEPRECATION")
fun placeName(context: Context, lat: Double, lon: Double): String {
    if (!Geocoder.isPresent()) return "Current Location"
    val address = try {
        Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    }
    return address?.locality ?: address?.subAdminArea ?: address?.adminArea ?: "Current Location"
}
