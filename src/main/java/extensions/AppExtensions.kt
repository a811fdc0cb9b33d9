@file:JvmName("AppExtensions")

package extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import ads.CheckPurchaseEvent
import ads.core.AdsUtils
import com.qualedex.temperature.today.MainActivity
import com.qualedex.temperature.today.R
import org.greenrobot.eventbus.EventBus
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

// Display helpers for the weather screens. Readings arrive in OpenWeatherMap's standard units
// (Kelvin, hPa, m/s, epoch seconds); the unit arguments are ordinals of the enums in `units`.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** TemperatureUnit order: Celsius, Fahrenheit, Kelvin. */
fun convertTemperature(kelvin: Double, unit: Int): Int = when (unit) {
    1 -> (kelvin - 273.15) * 9 / 5 + 32
    2 -> kelvin
    else -> kelvin - 273.15
}.roundToInt()

/** PressureUnit order: hPa, mmHg, inHg. */
fun convertPressure(hectopascal: Double, unit: Int): String = when (unit) {
    1 -> String.format(Locale.US, "%.0f", hectopascal * 0.750062)
    2 -> String.format(Locale.US, "%.2f", hectopascal * 0.0295300)
    else -> String.format(Locale.US, "%.0f", hectopascal)
}

/** WindUnit order: m/s, km/h, mph. */
fun convertSpeed(metersPerSecond: Double, unit: Int): String = when (unit) {
    1 -> String.format(Locale.US, "%.1f", metersPerSecond * 3.6)
    2 -> String.format(Locale.US, "%.1f", metersPerSecond * 2.236936)
    else -> String.format(Locale.US, "%.1f", metersPerSecond)
}

/** Clock time of an epoch-seconds instant; format is a TimeFormat ordinal (24-hour, 12-hour). */
fun formatTime(format: Int, epochSeconds: Long): String =
    SimpleDateFormat(units.TimeFormat.values()[format].symbol, Locale.US).format(Date(epochSeconds * 1000))

/** Weekday, date and clock time of an epoch-seconds instant, e.g. "Mon, 16 Dec 14:05". */
fun formatDateTime(format: Int, epochSeconds: Long): String =
    SimpleDateFormat("EEE, d MMM " + units.TimeFormat.values()[format].symbol, Locale.US)
        .format(Date(epochSeconds * 1000))

fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** Background picture for an OpenWeatherMap icon code such as "10d". */
fun getBackgroundImage(icon: String): Int {
    val night = icon.endsWith("n")
    return when (icon.take(2)) {
        "01" -> if (night) R.drawable.bg_clear_night else R.drawable.bg_clear_day
        "02" -> if (night) R.drawable.bg_partly_cloudy_night else R.drawable.bg_partly_cloudy_day
        "03", "04" -> R.drawable.bg_cloudy
        "09", "10" -> R.drawable.bg_rain
        "11" -> R.drawable.bg_thunderstorm
        "13" -> R.drawable.bg_snow
        "50" -> R.drawable.bg_fog
        else -> R.drawable.bg_partly_cloudy_day
    }
}

/** Condition picture for an icon code and an OpenWeatherMap condition id such as 501. */
fun getWeatherImage(icon: String, id: Long): Int {
    val night = icon.endsWith("n")
    return when (id.toInt()) {
        in 200..299 -> R.drawable.ic_thunderstorm
        in 300..399 -> R.drawable.ic_drizzle
        in 500..599 -> R.drawable.ic_rain
        in 600..699 -> R.drawable.ic_snow
        in 700..799 -> R.drawable.ic_fog
        800 -> if (night) R.drawable.ic_clear_night else R.drawable.ic_clear_day
        801, 802 -> if (night) R.drawable.ic_partly_cloudy_night else R.drawable.ic_partly_cloudy_day
        else -> R.drawable.ic_cloudy
    }
}

/** Draws the eye to a button with a short pulse. */
fun animateButton(button: Button) {
    val pulse = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    pulse.duration = 300
    pulse.repeatCount = 3
    pulse.repeatMode = Animation.REVERSE
    button.startAnimation(pulse)
}

/** Body of a GET request, read on the calling thread. */
fun httpRequest(url: String): String = String(AdsUtils.readUrlBytes(URL(url)))

/** Once the main screen shows a reading, the purchase state is checked before asking for consent. */
fun onWeatherLoaded(activity: MainActivity) {
    EventBus.getDefault().post(CheckPurchaseEvent())
}
