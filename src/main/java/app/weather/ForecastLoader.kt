package app.weather

import com.qualedex.temperature.today.MainActivity
import com.qualedex.temperature.today.data.model.forecast.ThreeHourForecastModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loader.ForecastAdapter

/** Loads the 3-hour forecast for one place off the main thread and lists it on the main screen. */
class ForecastLoader(val activity: MainActivity, val lat: Double, val lon: Double) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val forecast = try {
            withContext(Dispatchers.IO, ForecastFetcher(lat, lon, null) as suspend CoroutineScope.() -> ThreeHourForecastModel)
        } catch (e: Exception) {
            // The list keeps its earlier entries; the current weather shows the error.
            return
        }
        val adapter = ForecastAdapter(activity, forecast.weatherList)
        activity.forecastAdapter = adapter
        activity.binding.appBarMain.contentMain.rvForecast.adapter = adapter
    }
}
