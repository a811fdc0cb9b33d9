/*
 * Coroutine body that downloads the three-hour forecast for one coordinate pair and decodes it
 * into a ThreeHourForecastModel. Its create and invoke pair rebuilds the lambda with the captured
 * coordinates and runs it immediately. The body builds the request URL, calls the HTTP helper and
 * parses the JSON with Gson. Because nothing inside suspends, the parsed model is the direct
 * result.
 */
package app.weather;

import android.net.Uri;

import com.qualedex.temperature.today.data.model.forecast.ThreeHourForecastModel;


import extensions.AppExtensions;

import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class ForecastFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double lat;
    public final double lon;

    public ForecastFetcher(double lat, double lon, Continuation completion) {
        super(2, completion);
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * A new instance per call keeps the coordinates and binds the new completion continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ForecastFetcher(this.lat, this.lon, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ForecastFetcher) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here before the URL is built.
        ResultKt.throwOnFailure(result);
        Gson converter = new Gson();
        // This builds the same kind of URL as the current-weather request, except that the last
        // path segment is forecast. The weather.base.url system property replaces the default host
        // when set.
        String url = Uri.parse(System.getProperty("weather.base.url", "https://api.openweathermap.org/")).buildUpon().appendPath("data").appendPath("2.5").appendPath("forecast").appendQueryParameter("lat", String.valueOf(this.lat)).appendQueryParameter("lon", String.valueOf(this.lon)).appendQueryParameter("appid", "YOUR_OPENWEATHERMAP_API_KEY").build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // A null response string makes Gson return null rather than throw.
        return converter.fromJson(AppExtensions.httpRequest(url), ThreeHourForecastModel.class);
    }
}
