/*
 * Fills the main screen from a fetched current-weather result once it is posted to run. The
 * loading indicator is always stopped and hidden first. When the shared response reference holds a
 * model, the code records the refresh time and stores the model on the activity. It also saves the
 * chosen background, loads images with Glide and writes every weather field. Each field is
 * converted by the user's unit and time-format preferences. It then launches the location text
 * update and notifies the activity that weather has loaded. A null response only shows the error
 * text.
 */
package app.weather;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualedex.temperature.today.data.model.CurrentWeatherModel;

import com.bumptech.glide.Glide;
import com.qualedex.temperature.today.MainActivity;

import units.UnitSettings;

import databinding.ContentMainBinding;

import extensions.AppExtensions;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.preference.PreferenceManager;

import kotlin.coroutines.EmptyCoroutineContext;

import units.PressureUnit;
import units.WindUnit;
import units.TemperatureUnit;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherUpdateRunnable implements Runnable {
    public final ContentMainBinding binding;
    /**
     * The holder is filled by the fetch step; its element is read only when run executes, not when
     * the runnable is built.
     */
    public final Ref.ObjectRef response;
    public final MainActivity activity;
    public final double lat;
    public final double lon;

    public WeatherUpdateRunnable(ContentMainBinding binding, Ref.ObjectRef response, MainActivity mainActivity, double lat, double lon) {
        this.binding = binding;
        this.response = response;
        this.activity = mainActivity;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public final void run() {
        double lat = this.lat;
        double lon = this.lon;
        ContentMainBinding binding = this.binding;
        binding.loadingAnimation.stopAnimation();
        View view = binding.cvLoading;
        Intrinsics.checkNotNullExpressionValue(view, "cvLoading");
        view.setVisibility(View.INVISIBLE);
        Ref.ObjectRef response = this.response;
        // A non-null element is assumed to be a CurrentWeatherModel; the later cast fails
        // otherwise.
        if (response.element != null) {
            ConstraintLayout constraintLayout = binding.clPlaceholder;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clPlaceholder");
            AppExtensions.show(constraintLayout);
            // LAST_REFRESHED holds wall-clock milliseconds taken at display time, not the model's
            // own timestamp.
            long currentTimeMillis = System.currentTimeMillis();
            MainActivity mainActivity = this.activity;
            Intrinsics.checkNotNullParameter(mainActivity, "<this>");
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            preferences.edit().putLong("LAST_REFRESHED", currentTimeMillis).apply();
            CurrentWeatherModel currentWeatherModel = (CurrentWeatherModel) response.element;
            mainActivity.currentWeatherModel = currentWeatherModel;
            // Only the first weather entry drives images and description, so the list must hold at
            // least one entry.
            final int background = AppExtensions.getBackgroundImage(currentWeatherModel.getWeatherArray().get(0).getIcon());
            SharedPreferences iconPreferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            Intrinsics.checkNotNullExpressionValue(iconPreferences, "getDefaultSharedPreferences(...)");
            // The stored WEATHER_ICON value is the mapped background resource, not the raw icon
            // code.
            iconPreferences.edit().putInt("WEATHER_ICON", background).apply();
            // The same icon mapping is computed again here for display, so it must stay consistent
            // with the stored value.
            Glide.with(mainActivity.getApplicationContext()).load(Integer.valueOf(AppExtensions.getBackgroundImage(currentWeatherModel.getWeatherArray().get(0).getIcon()))).into(binding.ivBackground);
            Glide.with(mainActivity.getApplicationContext()).load(Integer.valueOf(AppExtensions.getWeatherImage(currentWeatherModel.getWeatherArray().get(0).getIcon(), currentWeatherModel.getWeatherArray().get(0).getId()))).into(binding.ivWeatherImage);
            // The number and its unit symbol go to separate views. The remaining temperature
            // strings append the symbol inline.
            String temperature = String.valueOf(AppExtensions.convertTemperature(currentWeatherModel.getMain().getTemp(), UnitSettings.getTemperatureUnitIndex(mainActivity)));
            TextView textView = binding.tvTemperature;
            textView.setText(temperature);
            // Each stored unit index is used directly into the enum's values(), so an index
            // outside that range throws.
            String unitSymbol = TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(mainActivity)].symbol;
            TextView textView2 = binding.tvTemperatureUnit;
            textView2.setText(unitSymbol);
            String feelsLike = AppExtensions.convertTemperature(currentWeatherModel.getMain().getTempFeel(), UnitSettings.getTemperatureUnitIndex(mainActivity)) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(mainActivity)].symbol;
            TextView textView3 = binding.tvFeelsLike;
            textView3.setText(feelsLike);
            // Both bounds are converted with the same temperature unit and joined as "High x sym /
            // Low y sym".
            String highLow = "High " + AppExtensions.convertTemperature(currentWeatherModel.getMain().getTempMax(), UnitSettings.getTemperatureUnitIndex(mainActivity)) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(mainActivity)].symbol + " / Low " + AppExtensions.convertTemperature(currentWeatherModel.getMain().getTempMin(), UnitSettings.getTemperatureUnitIndex(mainActivity)) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(mainActivity)].symbol;
            TextView textView4 = binding.tvHighLow;
            textView4.setText(highLow);
            String dateTime = AppExtensions.formatDateTime(UnitSettings.getTimeFormatIndex(mainActivity), currentWeatherModel.getDt());
            TextView textView5 = binding.tvDateTime;
            textView5.setText(dateTime);
            // The int cast truncates the humidity, so 72.9 is shown as "72 %".
            StringBuilder sb = new StringBuilder(String.valueOf((int) currentWeatherModel.getMain().getHumidity()));
            sb.append(" %");
            TextView textView6 = binding.tvHumidity;
            textView6.setText(sb);
            String pressure = AppExtensions.convertPressure(currentWeatherModel.getMain().getPressure(), UnitSettings.getPressureUnitIndex(mainActivity)) + " " + PressureUnit.values()[UnitSettings.getPressureUnitIndex(mainActivity)].symbol;
            TextView textView7 = binding.tvPressure;
            textView7.setText(pressure);
            String windSpeed = AppExtensions.convertSpeed(currentWeatherModel.getWind().getSpeed(), UnitSettings.getWindUnitIndex(mainActivity)) + " " + WindUnit.values()[UnitSettings.getWindUnitIndex(mainActivity)].symbol;
            TextView textView8 = binding.tvWindSpeed;
            textView8.setText(windSpeed);
            // Sunrise and sunset use the same time-format preference as the date line.
            String sunrise = AppExtensions.formatTime(UnitSettings.getTimeFormatIndex(mainActivity), currentWeatherModel.getSys().getSunrise());
            TextView textView9 = binding.tvSunrise;
            textView9.setText(sunrise);
            String sunset = AppExtensions.formatTime(UnitSettings.getTimeFormatIndex(mainActivity), currentWeatherModel.getSys().getSunset());
            TextView textView10 = binding.tvSunset;
            textView10.setText(sunset);
            String description = AppExtensions.capitalize(currentWeatherModel.getWeatherArray().get(0).getDescription());
            TextView textView11 = binding.tvDescription;
            textView11.setText(description);
            // The place name is filled asynchronously on the main dispatcher, using the
            // coordinates captured by this runnable.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationTextUpdater(binding, mainActivity, lat, lon));
            // Runs only after every field is set, and only on the success path.
            AppExtensions.onWeatherLoaded(mainActivity);
            return;
        }
        // On failure no preferences are written and the placeholder is not shown.
        TextView textView12 = binding.tvError;
        Intrinsics.checkNotNullExpressionValue(textView12, "tvError");
        AppExtensions.show(textView12);
    }
}
