package app.weather

import com.qualedex.temperature.today.MainActivity
import com.qualedex.temperature.today.data.model.CurrentWeatherModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the current weather for one place off the main thread and hands it (null when the server
 * did not answer) to the main screen; the refresh animation stops either way.
 */
class WeatherLoader(val activity: MainActivity, val lat: Double, val lon: Double) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val content = activity.binding.appBarMain.contentMain
        val response = Ref.ObjectRef<CurrentWeatherModel?>()
        response.element = try {
            withContext(Dispatchers.IO, CurrentWeatherFetcher(lat, lon, null) as suspend CoroutineScope.() -> CurrentWeatherModel)
        } catch (e: Exception) {
            null
        }
        activity.runOnUiThread(WeatherUpdateRunnable(content, response, activity, lat, lon))
        activity.runOnUiThread(ViewUpdateRunnable(content, 0))
    }
}
