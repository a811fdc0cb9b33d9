package app.weather;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.r0_2;

import app.ads.ConsentFormListener2;
import app.ads.ConsentManager;
import app.weather.current.CurrentWeatherModel;

import com.google.android.ump.UserMessagingPlatform;
import com.qualedex.temperature.today.MainActivity;

import databinding.MainBinding;
import databinding.WeatherContentBinding;
import prefs.PreferenceUtils;
import ui.UiUtils;
import units.PressureUnit;
import units.TemperatureUnit;
import units.TimeFormat;
import units.WindUnit;
import util.Checks;

/**
 * Handles a row tap in a choice dialog or the Yes button of the privacy dialog. Ids: 0 wind, 1
 * temperature, 2 privacy, 3 pressure, and any other id is time format.
 */
public final class PreferenceChoiceListener implements DialogInterface.OnClickListener {

    public final int action; // field to store the ACTION ID
    public final MainActivity activity; // field to store the activity context

    public PreferenceChoiceListener(MainActivity activity, int action) {
        // Constructor to initialize fields
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Handle selection of wind speed units
                int ZERO_VALUE = MainActivity.ZERO_VALUE;
                Checks.checkParameterNotNull(this.activity, "this$0");
                SharedPreferences sharedPreferences = PreferenceUtils.getDefaultSharedPreferences(this.activity);
                Checks.checkExpressionNotNull(sharedPreferences, "getDefaultSharedPreferences(...)");
                SharedPreferences windPreferences = sharedPreferences;
                // which is the tapped row index and is stored as is. It is only meaningful because
                // the rows were built in WindUnit.values() order.
                windPreferences.edit().putInt("WIND_UNIT", which).apply();
                CurrentWeatherModel weather = this.activity.currentWeatherModel;
                // Shown values are refreshed only when weather data is loaded. The unit label
                // further down is updated either way.
                if (weather != null) {
                    MainBinding windBinding = this.activity.binding;
                    if (windBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }

                    // The text is formatted speed, a space, then the unit label, for example "12 "
                    // followed by the label.
                    String windText = UiUtils.formatWind(weather.getWind().getSpeed(), Checks.getWindUnitIndex(this.activity)) + " " + WindUnit.values()[Checks.getWindUnitIndex(this.activity)].label;
                    ((WeatherContentBinding) windBinding.contentHolder.content).windSpeedText.setText(windText);
                }

                MainBinding unitBinding = this.activity.binding;
                if (unitBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                String windLabel = WindUnit.values()[Checks.getWindUnitIndex(this.activity)].label;
                unitBinding.windUnitText.setText(windLabel);
                // The dialog is dismissed only after the views are updated.
                dialog.dismiss();
                com.bumptech.glide.c_2.t(this.activity);
                break;
            case 1:
                // Handle selection of temperature units
                int temperatureZeroValue = MainActivity.ZERO_VALUE;
                Checks.checkParameterNotNull(this.activity, "this$0");
                SharedPreferences sharedPreferences1 = PreferenceUtils.getDefaultSharedPreferences(this.activity);
                Checks.checkExpressionNotNull(sharedPreferences1, "getDefaultSharedPreferences(...)");
                SharedPreferences temperaturePreferences = sharedPreferences1;
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background, and the index reads below come after it.
                temperaturePreferences.edit().putInt("TEMPERATURE_UNIT", which).apply();
                MainBinding temperatureBinding = this.activity.binding;
                if (temperatureBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                WeatherContentBinding content = (WeatherContentBinding) temperatureBinding.contentHolder.content;
                // Without loaded weather, only the settings row label changes. Current, feels-like
                // and the range are left as they were.
                CurrentWeatherModel currentWeather = activity.currentWeatherModel;
                if (currentWeather != null) {
                    content.tempText.setText(String.valueOf(UiUtils.formatTemp(currentWeather.getMain().getTemp(), Checks.getTemperatureUnitIndex(activity))));
                    String unitLabel = TemperatureUnit.values()[Checks.getTemperatureUnitIndex(activity)].label;
                    content.tempUnitText.setText(unitLabel);

                    CurrentWeatherModel weather1 = activity.currentWeatherModel;
                    if (weather1 == null) {
                        Checks.throwUninitialized("currentWeatherModel");
                        throw null;
                    }
                    String feelsLike = UiUtils.formatTemp(weather1.getMain().getTempFeel(), Checks.getTemperatureUnitIndex(activity)) + " " + TemperatureUnit.values()[Checks.getTemperatureUnitIndex(activity)].label;
                    content.feelsLikeText.setText(feelsLike);
                    CurrentWeatherModel weather2 = activity.currentWeatherModel;
                    if (weather2 == null) {
                        Checks.throwUninitialized("currentWeatherModel");
                        throw null;
                    }

                    int highTemp = UiUtils.formatTemp(weather2.getMain().getTempMax(), Checks.getTemperatureUnitIndex(activity));
                    String highUnit = TemperatureUnit.values()[Checks.getTemperatureUnitIndex(activity)].label;
                    CurrentWeatherModel weather3 = activity.currentWeatherModel;
                    if (weather3 == null) {
                        Checks.throwUninitialized("currentWeatherModel");
                        throw null;
                    }

                    int lowTemp = UiUtils.formatTemp(weather3.getMain().getTempMin(), Checks.getTemperatureUnitIndex(activity));
                    // With highs and lows of 25 and 18 this gives "High 25 <label> / Low 18 "
                    // before the label is appended below.
                    String range = "High " + highTemp + " " + highUnit + " / Low " + lowTemp + " ";
                    int rangeUnitIndex = Checks.getTemperatureUnitIndex(activity);
                    range = range + TemperatureUnit.values()[rangeUnitIndex].label;
                    content.tempRangeText.setText(range);
                    // The list adapter may be null. When present, every item is rebound after the
                    // unit change.
                    r0_2 adapter = activity.adLoaderHelper;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                MainBinding temperatureUnitBinding = this.activity.binding;
                if (temperatureUnitBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                String temperatureLabel = TemperatureUnit.values()[Checks.getTemperatureUnitIndex(activity)].label;
                temperatureUnitBinding.temperatureUnitText.setText(temperatureLabel);
                dialog.dismiss();
                com.bumptech.glide.c_2.t(this.activity);
                break;
            case 2:
                // Confirm changing privacy settings
                int ZERO_VALUE2 = MainActivity.ZERO_VALUE;
                Checks.checkParameterNotNull(this.activity, "this$0");
                // The confirmation dialog closes before the privacy form opens, so the two are
                // never on screen together.
                dialog.dismiss();
                // Preparation runs before the form is requested. The form result goes to
                // ConsentFormListener2 with a LocationStateHandler built with action 1.
                ConsentManager.companion.prepareForPrivacyOptions(this.activity);
                LocationStateHandler callback = new LocationStateHandler(activity, 1);
                activity.getWindow().getDecorView();
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormListener2(activity, callback));
                break;
            case 3:
                // Handle selection of pressure units
                int ZERO_VALUE3 = MainActivity.ZERO_VALUE;
                Checks.checkParameterNotNull(this.activity, "this$0");
                SharedPreferences sharedPreferences2 = PreferenceUtils.getDefaultSharedPreferences(this.activity);
                Checks.checkExpressionNotNull(sharedPreferences2, "getDefaultSharedPreferences(...)");
                SharedPreferences pressurePreferences = sharedPreferences2;
                pressurePreferences.edit().putInt("PRESSURE_UNIT", which).apply();
                CurrentWeatherModel pressureWeather = this.activity.currentWeatherModel;
                if (pressureWeather != null) {
                    MainBinding pressureBinding = this.activity.binding;
                    if (pressureBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }

                    String pressureText = UiUtils.formatPressure(pressureWeather.getMain().getPressure(), Checks.getPressureUnitIndex(activity)) + " " + PressureUnit.values()[Checks.getPressureUnitIndex(activity)].label;
                    ((WeatherContentBinding) pressureBinding.contentHolder.content).pressureText.setText(pressureText);
                }

                MainBinding pressureUnitBinding = this.activity.binding;
                if (pressureUnitBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                String pressureLabel = PressureUnit.values()[Checks.getPressureUnitIndex(activity)].label;
                pressureUnitBinding.pressureUnitText.setText(pressureLabel);
                dialog.dismiss();
                com.bumptech.glide.c_2.t(this.activity);
                break;
            default:
                // Handle selection of time format
                int ZERO_VALUE5 = MainActivity.ZERO_VALUE;
                Checks.checkParameterNotNull(this.activity, "this$0");
                SharedPreferences sharedPreferences3 = PreferenceUtils.getDefaultSharedPreferences(this.activity);
                Checks.checkExpressionNotNull(sharedPreferences3, "getDefaultSharedPreferences(...)");
                SharedPreferences timePreferences = sharedPreferences3;
                // Unlike the other branches, the settings row label is set before the weather
                // check.
                timePreferences.edit().putInt("TIME_FORMAT", which).apply();
                MainBinding timeBinding = this.activity.binding;
                if (timeBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                String timeLabel = TimeFormat.values()[Checks.getTimeFormatIndex(activity)].label;
                timeBinding.timeFormatText.setText(timeLabel);
                CurrentWeatherModel weatherRepository = activity.currentWeatherModel;
                if (weatherRepository != null) {
                    MainBinding contentBinding = activity.binding;
                    if (contentBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }

                    WeatherContentBinding timeContent = (WeatherContentBinding) contentBinding.contentHolder.content;
                    TextView sunriseView = timeContent.sunriseText;
                    // Sunrise, sunset and the last-updated time are all re-formatted with the
                    // newly stored format index.
                    long sunrise = weatherRepository.getSys().getSunrise();
                    sunriseView.setText(UiUtils.formatClockTime(Checks.getTimeFormatIndex(activity), sunrise));
                    CurrentWeatherModel weather3 = activity.currentWeatherModel;
                    if (weather3 == null) {
                        Checks.throwUninitialized("currentWeatherModel");
                        throw null;
                    }

                    long sunset = weather3.getSys().getSunset();
                    String formatClockTime2 = UiUtils.formatClockTime(Checks.getTimeFormatIndex(activity), sunset);
                    timeContent.sunsetText.setText(formatClockTime2);

                    CurrentWeatherModel weather4 = activity.currentWeatherModel;
                    if (weather4 == null) {
                        Checks.throwUninitialized("currentWeatherModel");
                        throw null;
                    }

                    long dt = weather4.getDt();
                    String lastUpdated = UiUtils.formatDateTime(Checks.getTimeFormatIndex(activity), dt);
                    timeContent.lastUpdatedText.setText(lastUpdated);
                    r0_2 timeAdapter = activity.adLoaderHelper;
                    if (timeAdapter != null) {
                        timeAdapter.notifyDataSetChanged();
                    }
                }

                dialog.dismiss();
                com.bumptech.glide.c_2.t(this.activity);
        }
    }
}
