/*
 * Applies a choice made in one of ClickHandler's dialogs. For the unit and time-format lists it
 * stores the tapped row index in the default SharedPreferences and refreshes the shown weather
 * values from the stored index. It then always updates the matching nav label, dismisses the
 * dialog and calls InterstitialAdManager.showIfAllowed. For the privacy confirmation it instead
 * opens the UMP privacy options form. Weather text is redrawn only when MainActivity holds a
 * CurrentWeatherModel, and a null binding makes the click throw.
 */
package app.weather;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import loader.ForecastAdapter;

import app.ads.PrivacyOptionsFormListener;
import app.ads.ConsentManager;
import app.ads.InterstitialAdManager;
import com.qualedex.temperature.today.data.model.CurrentWeatherModel;

import com.google.android.ump.UserMessagingPlatform;
import com.qualedex.temperature.today.MainActivity;

import databinding.ActivityMainBinding;
import databinding.ContentMainBinding;
import extensions.AppExtensions;
import units.PressureUnit;
import units.TemperatureUnit;
import units.TimeFormat;
import units.WindUnit;
import units.UnitSettings;
import kotlin.jvm.internal.Intrinsics;
import androidx.preference.PreferenceManager;

public final class PreferenceChoiceListener implements DialogInterface.OnClickListener {

    /**
     * 0 means wind, 1 temperature, 2 privacy, 3 pressure, and any other value the time format.
     */
    public final int action; // field to store the ACTION ID
    public final MainActivity activity; // field to store the activity context

    public PreferenceChoiceListener(MainActivity activity, int action) {
        // Constructor to initialize fields
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row index for the list dialogs; the privacy case ignores it.
        switch (this.action) {
            case 0:
                // Handle selection of wind speed units
                SharedPreferences windPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The values below are read back through UnitSettings rather than
                // taken from which.
                windPreferences.edit().putInt("WIND_UNIT", which).apply();
                // When no weather has been loaded yet, the wind text is not changed, but the label
                // below still is.
                CurrentWeatherModel weather = this.activity.currentWeatherModel;
                if (weather != null) {
                    ActivityMainBinding windBinding = this.activity.binding;
                    if (windBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The text is formatted speed, a space, then the unit symbol, for example "12 "
                    // followed by the symbol.
                    String windText = AppExtensions.convertSpeed(weather.getWind().getSpeed(), UnitSettings.getWindUnitIndex(this.activity)) + " " + WindUnit.values()[UnitSettings.getWindUnitIndex(this.activity)].symbol;
                    windBinding.appBarMain.contentMain.tvWindSpeed.setText(windText);
                }

                ActivityMainBinding unitBinding = this.activity.binding;
                if (unitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The label comes from the WindUnit constant at the stored index; an index outside
                // values() would throw ArrayIndexOutOfBoundsException.
                String windLabel = WindUnit.values()[UnitSettings.getWindUnitIndex(this.activity)].label;
                unitBinding.navWindUnit.setText(windLabel);
                dialog.dismiss();
                // Runs only after the preference is saved, the views are updated and the dialog is
                // closed.
                InterstitialAdManager.showIfAllowed(this.activity);
                break;
            case 1:
                // Handle selection of temperature units
                SharedPreferences temperaturePreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                // The stored index stands for a TemperatureUnit ordinal, so it depends on the
                // enum's declaration order.
                temperaturePreferences.edit().putInt("TEMPERATURE_UNIT", which).apply();
                ActivityMainBinding temperatureBinding = this.activity.binding;
                if (temperatureBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ContentMainBinding content = temperatureBinding.appBarMain.contentMain;
                CurrentWeatherModel currentWeather = activity.currentWeatherModel;
                if (currentWeather != null) {
                    // convertTemperature returns an int, shown without a unit; the symbol goes
                    // into its own view on the next lines.
                    content.tvTemperature.setText(String.valueOf(AppExtensions.convertTemperature(currentWeather.getMain().getTemp(), UnitSettings.getTemperatureUnitIndex(activity))));
                    String unitSymbol = TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(activity)].symbol;
                    content.tvTemperatureUnit.setText(unitSymbol);

                    // Unlike the main temperature, feels-like text carries its symbol in the same
                    // string, separated by a space.
                    String feelsLike = AppExtensions.convertTemperature(currentWeather.getMain().getTempFeel(), UnitSettings.getTemperatureUnitIndex(activity)) + " " + TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(activity)].symbol;
                    content.tvFeelsLike.setText(feelsLike);

                    int highTemp = AppExtensions.convertTemperature(currentWeather.getMain().getTempMax(), UnitSettings.getTemperatureUnitIndex(activity));
                    String highUnit = TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(activity)].symbol;

                    int lowTemp = AppExtensions.convertTemperature(currentWeather.getMain().getTempMin(), UnitSettings.getTemperatureUnitIndex(activity));
                    // With highs and lows of 25 and 18 this gives "High 25 <symbol> / Low 18 "
                    // before the symbol is appended below.
                    String range = "High " + highTemp + " " + highUnit + " / Low " + lowTemp + " ";
                    int rangeUnitIndex = UnitSettings.getTemperatureUnitIndex(activity);
                    range = range + TemperatureUnit.values()[rangeUnitIndex].symbol;
                    content.tvHighLow.setText(range);
                    // notifyDataSetChanged binds every forecast row again, with no per-item diff;
                    // a null adapter skips this step.
                    ForecastAdapter adapter = activity.forecastAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                ActivityMainBinding temperatureUnitBinding = this.activity.binding;
                if (temperatureUnitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The nav label is set even when no weather was loaded.
                String temperatureLabel = TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(activity)].label;
                temperatureUnitBinding.navTempUnit.setText(temperatureLabel);
                dialog.dismiss();
                InterstitialAdManager.showIfAllowed(this.activity);
                break;
            case 2:
                // Confirm changing privacy settings
                // The confirmation dialog closes before the privacy form opens, so the two are
                // never on screen together.
                dialog.dismiss();
                // Preparation runs before the form is requested. The form result goes to
                // PrivacyOptionsFormListener with a LocationStateHandler built with action 1.
                ConsentManager.getInstance(this.activity);
                LocationStateHandler callback = new LocationStateHandler(activity, 1);
                activity.getWindow().getDecorView();
                // UMP shows the form over the activity and reports when it is dismissed to
                // PrivacyOptionsFormListener. No preference is written in this case.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new PrivacyOptionsFormListener(activity, callback));
                break;
            case 3:
                // Handle selection of pressure units
                SharedPreferences pressurePreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                // The stored index stands for a PressureUnit ordinal.
                pressurePreferences.edit().putInt("PRESSURE_UNIT", which).apply();
                CurrentWeatherModel pressureWeather = this.activity.currentWeatherModel;
                if (pressureWeather != null) {
                    ActivityMainBinding pressureBinding = this.activity.binding;
                    if (pressureBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Builds the converted pressure, a space, then the unit symbol, with the index
                    // read from UnitSettings for both parts.
                    String pressureText = AppExtensions.convertPressure(pressureWeather.getMain().getPressure(), UnitSettings.getPressureUnitIndex(activity)) + " " + PressureUnit.values()[UnitSettings.getPressureUnitIndex(activity)].symbol;
                    pressureBinding.appBarMain.contentMain.tvPressure.setText(pressureText);
                }

                ActivityMainBinding pressureUnitBinding = this.activity.binding;
                if (pressureUnitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The pressure label is updated whether or not weather is loaded.
                String pressureLabel = PressureUnit.values()[UnitSettings.getPressureUnitIndex(activity)].label;
                pressureUnitBinding.navPressureUnit.setText(pressureLabel);
                dialog.dismiss();
                InterstitialAdManager.showIfAllowed(this.activity);
                break;
            default:
                // Handle selection of time format
                SharedPreferences timePreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                // ClickHandler sends action 4 here; any other action value that is not 0 to 3
                // would also store which as TIME_FORMAT.
                timePreferences.edit().putInt("TIME_FORMAT", which).apply();
                ActivityMainBinding timeBinding = this.activity.binding;
                if (timeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The label is updated before the weather check, so it changes even with no
                // weather loaded.
                String timeLabel = TimeFormat.values()[UnitSettings.getTimeFormatIndex(activity)].label;
                timeBinding.navHourFormat.setText(timeLabel);
                CurrentWeatherModel timeWeather = activity.currentWeatherModel;
                if (timeWeather != null) {
                    ActivityMainBinding contentBinding = activity.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ContentMainBinding timeContent = contentBinding.appBarMain.contentMain;
                    TextView sunriseView = timeContent.tvSunrise;
                    long sunrise = timeWeather.getSys().getSunrise();
                    // Sunrise and sunset are the long values from the model's sys data, each
                    // formatted with the current time format index.
                    sunriseView.setText(AppExtensions.formatTime(UnitSettings.getTimeFormatIndex(activity), sunrise));

                    long sunset = timeWeather.getSys().getSunset();
                    String sunsetText = AppExtensions.formatTime(UnitSettings.getTimeFormatIndex(activity), sunset);
                    timeContent.tvSunset.setText(sunsetText);


                    long dt = timeWeather.getDt();
                    // dt is formatted with the date as well as the time, unlike sunrise and
                    // sunset.
                    String lastUpdated = AppExtensions.formatDateTime(UnitSettings.getTimeFormatIndex(activity), dt);
                    timeContent.tvDateTime.setText(lastUpdated);
                    ForecastAdapter timeAdapter = activity.forecastAdapter;
                    if (timeAdapter != null) {
                        // Forecast rows are bound again so they can be redrawn under the new time
                        // format.
                        timeAdapter.notifyDataSetChanged();
                    }
                }

                // The dialog closes only after all views are refreshed, then showIfAllowed runs as
                // in the other unit branches.
                dialog.dismiss();
                InterstitialAdManager.showIfAllowed(this.activity);
        }
    }
}
