package refresh

import app.location.LastLocation
import app.weather.ForecastLoader
import app.weather.WeatherLoader
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualedex.temperature.today.MainActivity
import databinding.ContentMainBinding
import extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pull to refresh: the app's own refresh animation replaces the stock spinner while the weather
 * and forecast of the stored position load again (WeatherLoader stops it). kind tells the
 * refresh source; the main screen's pull is 17.
 */
class RefreshHandler(
    val binding: ContentMainBinding,
    val kind: Int,
    val activity: MainActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        val lat = LastLocation.getLatitude(activity)
        val lon = LastLocation.getLongitude(activity)
        if (lat == 0.0 || lon == 0.001) {
            // No position yet: ask the device again.
            activity.loadCurrentLocation()
            return
        }
        binding.refreshAnimation.show()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch(block = WeatherLoader(activity, lat, lon))
        scope.launch(block = ForecastLoader(activity, lat, lon))
    }
}
