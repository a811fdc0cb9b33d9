package app.weather;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.weather.current.CurrentWeatherModel;

import com.bumptech.glide.Glide;
import com.qualedex.temperature.today.MainActivity;

import core.CoreUtils;

import databinding.ActivityMainBinding;

import extensions.AppExtensions;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import prefs.PreferenceHelper;

import text.Strings;

import units.PressureUnit;
import units.SpeedUnit;
import units.TemperatureUnit;

/**
 * Applies a current-weather result to the main screen. The response holder is read when the task
 * runs, not when it is built.
 */
public final class WeatherUpdateRunnable implements Runnable {
    public final ActivityMainBinding binding;
    public final Ref.ObjectRef response;
    public final MainActivity activity;
    public final double lat;
    public final double lon;

    public WeatherUpdateRunnable(ActivityMainBinding binding, Ref.ObjectRef response, MainActivity mainActivity, double lat, double lon) {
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
        ActivityMainBinding binding = this.binding;
        // The loading card is hidden before the branch, so it goes away on both success and
        // failure.
        binding.loadingAnimation.stopAnimation();
        View view = binding.cvLoading;
        CoreUtils.checkNotNullExpressionValue(view, "cvLoading");
        view.setVisibility(4);
        Ref.ObjectRef response = this.response;
        // A null result shows only the error text. The placeholder, the stored values and the
        // views stay as they were.
        if (response.element != null) {
            ConstraintLayout constraintLayout = binding.clPlaceholder;
            CoreUtils.checkNotNullExpressionValue(constraintLayout, "clPlaceholder");
            AppExtensions.show(constraintLayout);
            // LAST_REFRESHED is written only when a result arrived, in epoch milliseconds.
            long currentTimeMillis = System.currentTimeMillis();
            MainActivity mainActivity = this.activity;
            CoreUtils.checkNotNullParameter(mainActivity, "<this>");
            SharedPreferences preferences = PreferenceHelper.getDefaultSharedPreferences(mainActivity);
            CoreUtils.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            preferences.edit().putLong("LAST_REFRESHED", currentTimeMillis).apply();
            CurrentWeatherModel currentWeatherModel = (CurrentWeatherModel) response.element;
            mainActivity.currentWeather = currentWeatherModel;
            // Only the first weather entry is used. An empty array throws
            // IndexOutOfBoundsException here, before any view is filled.
            final int icon = AppExtensions.getWeatherIcon(currentWeatherModel.getWeatherArray().get(0).getIcon());
            SharedPreferences iconPreferences = PreferenceHelper.getDefaultSharedPreferences(mainActivity);
            CoreUtils.checkNotNullExpressionValue(iconPreferences, "getDefaultSharedPreferences(...)");
            iconPreferences.edit().putInt("WEATHER_ICON", icon).apply();
            // Loading through the application context keeps Glide's requests from being bound to
            // the activity's lifecycle.
            Glide.with(mainActivity.getApplicationContext()).load(Integer.valueOf(AppExtensions.getWeatherIcon(currentWeatherModel.getWeatherArray().get(0).getIcon()))).into(binding.ivWeatherIcon);
            Glide.with(mainActivity.getApplicationContext()).load(Integer.valueOf(AppExtensions.getWeatherImage(currentWeatherModel.getWeatherArray().get(0).getIcon(), currentWeatherModel.getWeatherArray().get(0).getId()))).into(binding.ivWeatherImage);
            String temperature = String.valueOf(AppExtensions.convertTemperature(currentWeatherModel.getMain().getTemp(), CoreUtils.getTemperatureUnit(mainActivity)));
            TextView textView = binding.tvTemperature;
            textView.setText(temperature);
            // The stored unit index selects an enum constant by ordinal. A value outside the
            // enum's range throws ArrayIndexOutOfBoundsException.
            String unitSymbol = TemperatureUnit.values()[CoreUtils.getTemperatureUnit(mainActivity)].symbol;
            TextView textView2 = binding.tvTemperatureUnit;
            textView2.setText(unitSymbol);
            // The text is the converted value, a space and the unit symbol.
            String feelsLike = AppExtensions.convertTemperature(currentWeatherModel.getMain().getTempFeel(), CoreUtils.getTemperatureUnit(mainActivity)) + " " + TemperatureUnit.values()[CoreUtils.getTemperatureUnit(mainActivity)].symbol;
            TextView textView3 = binding.tvFeelsLike;
            textView3.setText(feelsLike);
            // Same pattern for both ends, giving "High <max> <symbol> / Low <min> <symbol>".
            String highLow = "High " + AppExtensions.convertTemperature(currentWeatherModel.getMain().getTempMax(), CoreUtils.getTemperatureUnit(mainActivity)) + " " + TemperatureUnit.values()[CoreUtils.getTemperatureUnit(mainActivity)].symbol + " / Low " + AppExtensions.convertTemperature(currentWeatherModel.getMain().getTempMin(), CoreUtils.getTemperatureUnit(mainActivity)) + " " + TemperatureUnit.values()[CoreUtils.getTemperatureUnit(mainActivity)].symbol;
            TextView textView4 = binding.tvHighLow;
            textView4.setText(highLow);
            String dateTime = AppExtensions.formatDateTime(CoreUtils.getTimeFormat(mainActivity), currentWeatherModel.getDt());
            TextView textView5 = binding.tvDateTime;
            textView5.setText(dateTime);
            // The cast truncates, so a humidity of 64.9 shows as "64 %".
            StringBuilder sb = new StringBuilder(String.valueOf((int) currentWeatherModel.getMain().getHumidity()));
            sb.append(" %");
            TextView textView6 = binding.tvHumidity;
            textView6.setText(sb);
            String pressure = Strings.concat(AppExtensions.convertPressure(currentWeatherModel.getMain().getPressure(), CoreUtils.getPressureUnit(mainActivity)), " ", PressureUnit.values()[CoreUtils.getPressureUnit(mainActivity)].symbol);
            TextView textView7 = binding.tvPressure;
            textView7.setText(pressure);
            String windSpeed = Strings.concat(AppExtensions.convertSpeed(currentWeatherModel.getWind().getSpeed(), CoreUtils.getSpeedUnit(mainActivity)), " ", SpeedUnit.values()[CoreUtils.getSpeedUnit(mainActivity)].symbol);
            TextView textView8 = binding.tvWindSpeed;
            textView8.setText(windSpeed);
            String sunrise = AppExtensions.formatTime(CoreUtils.getTimeFormat(mainActivity), currentWeatherModel.getSys().getSunrise());
            TextView textView9 = binding.tvSunrise;
            textView9.setText(sunrise);
            String sunset = AppExtensions.formatTime(CoreUtils.getTimeFormat(mainActivity), currentWeatherModel.getSys().getSunset());
            TextView textView10 = binding.tvSunset;
            textView10.setText(sunset);
            String description = AppExtensions.capitalize(currentWeatherModel.getWeatherArray().get(0).getDescription());
            TextView textView11 = binding.tvDescription;
            textView11.setText(description);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The location text is filled in a separate coroutine on the main dispatcher. This
            // method does not wait for it.
            AppExtensions.launch(CoreUtils.createScope(MainDispatcherLoader.dispatcher), new LocationTextUpdater(binding, mainActivity, lat, lon, null));
            // Called only after every field has been set from the new result.
            AppExtensions.onWeatherLoaded(mainActivity);
            return;
        }
        TextView textView12 = binding.tvError;
        CoreUtils.checkNotNullExpressionValue(textView12, "tvError");
        AppExtensions.show(textView12);
    }
}
