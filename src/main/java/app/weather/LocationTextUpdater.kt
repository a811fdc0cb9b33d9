package app.weather

import com.qualedex.temperature.today.MainActivity
import databinding.ContentMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the name of the place whose weather the main screen shows, and remembers it. */
class LocationTextUpdater(
    val binding: ContentMainBinding,
    val activity: MainActivity,
    val lat: Double,
    val lon: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val label = withContext(Dispatchers.IO) { placeName(activity, lat, lon) }
        activity.currentLocationLabel = label
        binding.tvLocation.text = label
    }
}
