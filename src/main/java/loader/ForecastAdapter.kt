/*
 * Binds a list of three-hour forecast entries to item_forecast rows. Each row shows the entry's
 * time in the stored time format, its temperature converted to the stored unit and followed by
 * that unit's symbol, and an icon that Glide loads from the entry's first weather element. The
 * unit and format indices are read from preferences on every bind, so a changed setting shows on
 * the next rebind. Tapping a row starts ForecastActivity with the entry under the extra
 * "forecast_detail".
 */
package loader

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qualedex.temperature.today.ForecastActivity
import com.qualedex.temperature.today.MainActivity
import com.qualedex.temperature.today.R
import com.qualedex.temperature.today.data.model.forecast.ThreeHourWeatherModel
import extensions.convertTemperature
import extensions.formatDateTime
import extensions.getWeatherImage
import units.TemperatureUnit
import units.UnitSettings

/** The 3-hour forecast list of the main screen; a tap opens the entry in ForecastActivity. */
class ForecastAdapter(val activity: MainActivity, val entries: List<ThreeHourWeatherModel>) :
    RecyclerView.Adapter<ForecastAdapter.EntryHolder>() {

    /**
     * Looks up the three row views once per inflated row, so that binding only has to set their
     * contents.
     */
    class EntryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_forecast_time)
        val icon: ImageView = view.findViewById(R.id.iv_forecast_icon)
        val temperature: TextView = view.findViewById(R.id.tv_forecast_temperature)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EntryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_forecast, parent, false))

    override fun getItemCount() = entries.size

    override fun onBindViewHolder(holder: EntryHolder, position: Int) {
        val entry = entries[position]
        // The same stored index goes to convertTemperature and picks the symbol from
        // TemperatureUnit.values(); index 1, for example, appends "°F".
        val unit = UnitSettings.getTemperatureUnitIndex(activity)
        holder.time.text = formatDateTime(UnitSettings.getTimeFormatIndex(activity), entry.dt)
        holder.temperature.text =
            convertTemperature(entry.main.temp, unit).toString() + " " + TemperatureUnit.values()[unit].symbol
        // Each entry needs at least one weather element, because only the first one chooses the
        // icon.
        val weather = entry.weatherArray[0]
        // The application context ties the image load to the app rather than to the activity's
        // lifecycle.
        Glide.with(activity.applicationContext).load(getWeatherImage(weather.icon, weather.id)).into(holder.icon)
        holder.itemView.setOnClickListener {
            // The entry travels as an intent extra, so its model type has to be Parcelable or
            // Serializable.
            activity.startActivity(Intent(activity, ForecastActivity::class.java).putExtra("forecast_detail", entry))
        }
    }
}
