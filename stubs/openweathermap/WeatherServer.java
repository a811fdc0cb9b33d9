/* Stand-in for the OpenWeatherMap API 2.5 server (not reachable here), used by the app's
 * runs and tests: serves current weather and the 3-hour forecast in standard units, computed
 * from the request's lat/lon and the time by a small deterministic climate model. */
package openweathermap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WeatherServer {
    private static final long DAY = 86_400L;
    private static final long THREE_HOURS = 10_800L;
    private static final int FORECAST_COUNT = 40;
    private static final DateTimeFormatter DT_TXT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US).withZone(ZoneOffset.UTC);

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private WeatherServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress() == null || address.getAddress().isAnyLocalAddress()
                ? "127.0.0.1" : address.getAddress().getHostAddress();
        if (host.indexOf(':') >= 0) {
            int zone = host.indexOf('%');
            host = "[" + (zone >= 0 ? host.substring(0, zone) : host) + "]";
        }
        this.baseUrl = "http://" + host + ":" + address.getPort() + "/";
    }

    /** Binds to host:port (port 0 = any free port) and starts serving. */
    public static WeatherServer start(String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "openweathermap-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", WeatherServer::handle);
        server.start();
        return new WeatherServer(server, executor);
    }

    /** The root URL, with a trailing slash; the app appends {@code data/2.5/...}. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                exchange.getResponseHeaders().set("Allow", "GET, HEAD");
                send(exchange, 405, error("405", "method not allowed"));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            boolean current = "/data/2.5/weather".equals(path);
            boolean forecast = "/data/2.5/forecast".equals(path);
            if (!current && !forecast) {
                send(exchange, 404, error("404", "Internal error"));
                return;
            }
            // Every query parameter besides lat and lon is ignored here. The real API answers 401
            // without a valid appid, converts to metric or imperial when units is given, and
            // translates descriptions for lang. This stub needs no key, always reports Kelvin and
            // m/s, and always writes English descriptions.
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            // Only coordinates are accepted, so a request by city name (q), city id or zip code
            // gets 400 "wrong latitude" here, unlike the real API, which resolves those lookups
            // itself.
            Double lat = parseCoordinate(query.get("lat"), 90);
            if (lat == null) {
                send(exchange, 400, error("400", "wrong latitude"));
                return;
            }
            Double lon = parseCoordinate(query.get("lon"), 180);
            if (lon == null) {
                send(exchange, 400, error("400", "wrong longitude"));
                return;
            }
            long now = Math.floorDiv(System.currentTimeMillis(), 1000L);
            String body = current ? currentJson(lat, lon, now) : forecastJson(lat, lon, now);
            send(exchange, 200, body);
        } catch (RuntimeException e) {
            send(exchange, 500, error("500", "Internal error"));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                result.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // malformed escape: skip the parameter
            }
        }
        return result;
    }

    private static Double parseCoordinate(String text, double limit) {
        if (text == null || text.isBlank()) {
            return null;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return Double.isFinite(value) && Math.abs(value) <= limit ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String error(String cod, String message) {
        return "{\"cod\":\"" + cod + "\",\"message\":\"" + message + "\"}";
    }

    // ---- JSON documents ----

    private static String currentJson(double lat, double lon, long now) {
        Reading r = Reading.at(lat, lon, now);
        StringBuilder sb = new StringBuilder(640);
        sb.append("{\"coord\":{\"lon\":").append(num(lon, 4)).append(",\"lat\":").append(num(lat, 4)).append('}');
        sb.append(",\"weather\":");
        appendWeather(sb, r);
        sb.append(",\"base\":\"stations\"");
        sb.append(",\"main\":{\"temp\":").append(num(r.temp, 2))
                .append(",\"feels_like\":").append(num(r.feelsLike, 2))
                .append(",\"temp_min\":").append(num(r.tempMin, 2))
                .append(",\"temp_max\":").append(num(r.tempMax, 2))
                .append(",\"pressure\":").append(r.pressure)
                .append(",\"humidity\":").append(r.humidity)
                .append(",\"sea_level\":").append(r.pressure)
                .append(",\"grnd_level\":").append(r.groundLevel).append('}');
        // No rain or snow block is ever written here, not even for rain, snow or thunderstorm
        // conditions, unlike the real API, which adds precipitation volumes when there is
        // precipitation.
        sb.append(",\"visibility\":").append(r.visibility);
        sb.append(",\"wind\":{\"speed\":").append(num(r.windSpeed, 2)).append(",\"deg\":").append(r.windDeg).append('}');
        sb.append(",\"clouds\":{\"all\":").append(r.clouds).append('}');
        sb.append(",\"dt\":").append(now);
        sb.append(",\"sys\":{\"type\":1,\"id\":1,\"message\":0.0,\"country\":\"\",\"sunrise\":").append(r.sunrise)
                .append(",\"sunset\":").append(r.sunset).append('}');
        sb.append(",\"timezone\":").append(timezone(lon));
        sb.append(",\"id\":").append(placeId(lat, lon));
        // The name is always empty and the country is always empty, whereas the real API reports
        // the name and country code of the matched place.
        sb.append(",\"name\":\"\",\"cod\":200}");
        return sb.toString();
    }

    private static String forecastJson(double lat, double lon, long now) {
        StringBuilder sb = new StringBuilder(16_384);
        // The list always holds 40 entries because any cnt parameter is ignored, unlike the real
        // API, where cnt limits the number of timestamps returned.
        sb.append("{\"cod\":\"200\",\"message\":0,\"cnt\":").append(FORECAST_COUNT).append(",\"list\":[");
        long first = (Math.floorDiv(now, THREE_HOURS) + 1) * THREE_HOURS;
        for (int i = 0; i < FORECAST_COUNT; i++) {
            long dt = first + i * THREE_HOURS;
            Reading r = Reading.at(lat, lon, dt);
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"dt\":").append(dt);
            sb.append(",\"main\":{\"temp\":").append(num(r.temp, 2))
                    .append(",\"feels_like\":").append(num(r.feelsLike, 2))
                    .append(",\"temp_min\":").append(num(r.tempMin, 2))
                    .append(",\"temp_max\":").append(num(r.tempMax, 2))
                    .append(",\"pressure\":").append(r.pressure)
                    .append(",\"sea_level\":").append(r.pressure)
                    .append(",\"grnd_level\":").append(r.groundLevel)
                    .append(",\"humidity\":").append(r.humidity)
                    .append(",\"temp_kf\":0.0}");
            sb.append(",\"weather\":");
            appendWeather(sb, r);
            sb.append(",\"clouds\":{\"all\":").append(r.clouds).append('}');
            sb.append(",\"wind\":{\"speed\":").append(num(r.windSpeed, 2)).append(",\"deg\":").append(r.windDeg).append('}');
            sb.append(",\"visibility\":").append(r.visibility);
            sb.append(",\"pop\":").append(num(r.pop, 2));
            sb.append(",\"sys\":{\"pod\":\"").append(r.daytime ? 'd' : 'n').append("\"}");
            sb.append(",\"dt_txt\":\"").append(DT_TXT.format(Instant.ofEpochSecond(dt))).append("\"}");
        }
        Reading today = Reading.at(lat, lon, now);
        sb.append("],\"city\":{\"id\":").append(placeId(lat, lon))
                .append(",\"name\":\"\",\"coord\":{\"lat\":").append(num(lat, 4)).append(",\"lon\":").append(num(lon, 4))
                .append("},\"country\":\"\",\"population\":0,\"timezone\":").append(timezone(lon))
                .append(",\"sunrise\":").append(today.sunrise)
                .append(",\"sunset\":").append(today.sunset).append("}}");
        return sb.toString();
    }

    private static void appendWeather(StringBuilder sb, Reading r) {
        Condition c = r.condition;
        sb.append("[{\"id\":").append(c.id)
                .append(",\"main\":\"").append(c.main)
                .append("\",\"description\":\"").append(c.description)
                .append("\",\"icon\":\"").append(c.icon).append(r.daytime ? 'd' : 'n').append("\"}]");
    }

    /** A decimal rounded to {@code places}, without trailing zeros but always with a fraction digit. */
    private static String num(double value, int places) {
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).stripTrailingZeros();
        if (rounded.signum() == 0) {
            return "0.0";
        }
        String text = rounded.toPlainString();
        return text.indexOf('.') >= 0 ? text : text + ".0";
    }

    private static long timezone(double lon) {
        // The offset is the longitude rounded to whole hours, so 13.4 becomes 1 and gives 3600
        // seconds. The real API reports the place's actual time-zone shift, including political
        // borders and daylight saving time.
        return Math.round(lon / 15.0) * 3600L;
    }

    private static long placeId(double lat, double lon) {
        // The id is arithmetic on coordinates rounded to hundredths, so nearby points can share an
        // id and distant points can collide after the modulo. The real API returns the id of a
        // city from its own database.
        long a = Math.round(lat * 100.0) + 9_000;
        long b = Math.round(lon * 100.0) + 18_000;
        return 1_000_000L + Math.floorMod(a * 36_001L + b, 8_999_999L);
    }

    // ---- climate model ----

    private enum Condition {
        THUNDERSTORM(211, "Thunderstorm", "thunderstorm", "11"),
        LIGHT_RAIN(500, "Rain", "light rain", "10"),
        MODERATE_RAIN(501, "Rain", "moderate rain", "10"),
        LIGHT_SNOW(600, "Snow", "light snow", "13"),
        MIST(701, "Mist", "mist", "50"),
        CLEAR(800, "Clear", "clear sky", "01"),
        FEW_CLOUDS(801, "Clouds", "few clouds", "02"),
        SCATTERED_CLOUDS(802, "Clouds", "scattered clouds", "03"),
        BROKEN_CLOUDS(803, "Clouds", "broken clouds", "04"),
        OVERCAST_CLOUDS(804, "Clouds", "overcast clouds", "04");

        final int id;
        final String main;
        final String description;
        final String icon;

        Condition(int id, String main, String description, String icon) {
            this.id = id;
            this.main = main;
            this.description = description;
            this.icon = icon;
        }
    }

    /** The modelled weather at one place and instant; every field follows from (lat, lon, epoch second). */
    private static final class Reading {
        long sunrise;
        long sunset;
        boolean daytime;
        double temp;
        double feelsLike;
        double tempMin;
        double tempMax;
        int pressure;
        int groundLevel;
        int humidity;
        int clouds;
        double windSpeed;
        int windDeg;
        int visibility;
        double pop;
        Condition condition;

        static Reading at(double lat, double lon, long t) {
            Reading r = new Reading();
            double latR = Math.toRadians(lat);
            double lonR = Math.toRadians(lon);
            double days = t / (double) DAY;

            // Sun: local solar day, declination, sunrise equation.
            long lonShift = Math.round(lon * 240.0); // seconds of solar time offset
            long localDayStart = Math.floorDiv(t + lonShift, DAY) * DAY - lonShift; // UTC epoch of local solar midnight
            long noon = localDayStart + DAY / 2;
            int doy = ZonedDateTime.ofInstant(Instant.ofEpochSecond(noon), ZoneOffset.UTC).getDayOfYear();
            double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (doy + 10) / 365.0));
            double cosW0 = -Math.tan(latR) * Math.tan(decl);
            if (cosW0 <= -1.0) {            // polar day: the sun never sets
                r.sunrise = localDayStart;
                r.sunset = localDayStart + DAY - 1;
            } else if (cosW0 >= 1.0) {      // polar night: no sunrise, report solar noon for both
                r.sunrise = noon;
                r.sunset = noon;
            } else {
                long half = Math.round(Math.toDegrees(Math.acos(cosW0)) / 15.0 * 3600.0);
                r.sunrise = noon - half;
                r.sunset = noon + half;
            }
            r.daytime = t >= r.sunrise && t < r.sunset;
            double solarHour = ((t + lonShift) % DAY + DAY) % DAY / 3600.0;
            double afternoon = Math.cos(2 * Math.PI * (solarHour - 15.0) / 24.0); // +1 at 15:00 local

            // Clouds: slow weather systems drifting over the place, plus a faster ripple.
            double cloudRaw = 50.0
                    + 42.0 * Math.sin(2 * Math.PI * days / 3.9 + 2.0 * lonR - latR)
                    + 14.0 * Math.sin(2 * Math.PI * days / 1.3 + 5.0 * latR + 0.5 * lonR)
                    + 6.0 * Math.sin(3.0 * lonR + 4.0 * latR);
            r.clouds = (int) Math.round(clamp(cloudRaw, 0, 100));

            // Temperature (K): latitude base, hemispheric season, weather drift, daily swing.
            double absLat = Math.abs(lat) / 90.0;
            double base = 300.5 - 50.0 * absLat * absLat;
            double seasonAmp = 1.0 + 12.0 * absLat;
            double season = seasonAmp * Math.tanh(lat / 5.0) * Math.cos(2 * Math.PI * (doy - 200) / 365.0);
            double continental = 1.5 * Math.sin(2.0 * lonR + latR);
            double drift = 2.0 * Math.sin(2 * Math.PI * days / 5.3 + 3.0 * lonR + 2.0 * latR);
            double dailyAmp = (3.0 + 3.0 * Math.cos(latR)) * (1.0 - 0.5 * r.clouds / 100.0);
            r.temp = base + season + continental + drift + dailyAmp * afternoon;
            double spread = 0.8 + 1.4 * (1.0 - r.clouds / 100.0);
            r.tempMin = r.temp - spread;
            r.tempMax = r.temp + spread;

            // Humidity (%): wetter under clouds and at night, drier in the afternoon.
            double hum = 68.0
                    + 0.3 * (r.clouds - 50)
                    + 12.0 * Math.sin(2 * Math.PI * days / 2.7 + latR + 1.7 * lonR)
                    - 9.0 * afternoon
                    + 5.0 * Math.cos(2.0 * latR);
            r.humidity = (int) Math.round(clamp(hum, 30, 100));

            // Pressure (hPa): highs and lows passing by, lower when cloudy.
            double p = 1012.0
                    + 13.0 * Math.sin(2 * Math.PI * days / 4.7 + lonR + 2.0 * latR)
                    + 4.0 * Math.sin(2 * Math.PI * days / 1.9 - 2.0 * lonR)
                    - 0.08 * (r.clouds - 50)
                    + 3.0 * Math.cos(2.0 * latR);
            r.pressure = (int) Math.round(clamp(p, 985, 1035));
            r.groundLevel = r.pressure - (int) Math.round(1.0 + 8.0 * Math.abs(Math.sin(3.0 * latR + 2.0 * lonR)));

            // Wind: stronger at mid/high latitudes and with deep lows, direction veering slowly.
            double gust = (Math.sin(2 * Math.PI * days / 2.3 + 2.0 * latR - lonR) + 1.0) / 2.0;
            double windiness = 0.45 * gust + 0.3 * Math.abs(Math.sin(latR)) + 0.25 * clamp((1012.0 - p) / 25.0, 0, 1);
            r.windSpeed = clamp(0.5 + 11.5 * Math.pow(clamp(windiness, 0, 1), 1.3), 0.5, 12.0);
            double deg = 225.0 + 100.0 * Math.sin(2 * Math.PI * days / 3.1 + lonR)
                    + 40.0 * Math.sin(2 * Math.PI * days / 0.9 + 3.0 * latR);
            r.windDeg = (int) Math.floorMod(Math.round(deg), 360L);

            // Feels like: wind chill when cold, humidex lift when warm.
            double tc = r.temp - 273.15;
            double kmh = r.windSpeed * 3.6;
            if (tc < 10.0 && kmh > 4.8) {
                double v = Math.pow(kmh, 0.16);
                r.feelsLike = 273.15 + 13.12 + 0.6215 * tc - 11.37 * v + 0.3965 * tc * v;
            } else if (tc >= 20.0) {
                double e = 6.112 * Math.exp(17.67 * tc / (tc + 243.5)) * r.humidity / 100.0;
                double ramp = clamp((tc - 20.0) / 6.0, 0, 1);
                r.feelsLike = r.temp + 0.5 * ramp * Math.max(0.0, 0.5555 * (e - 10.0)) - 0.1 * r.windSpeed;
            } else {
                r.feelsLike = r.temp - 0.15 * r.windSpeed;
            }

            // Condition, visibility and chance of precipitation.
            if (r.temp >= 297.0 && r.humidity >= 85 && r.clouds >= 70) {
                r.condition = Condition.THUNDERSTORM;
            } else if (r.temp < 274.0 && r.humidity >= 85 && r.clouds >= 75) {
                r.condition = Condition.LIGHT_SNOW;
            } else if (r.humidity >= 95 && r.windSpeed < 2.5) {
                r.condition = Condition.MIST;
            } else if (r.humidity >= 88 && r.clouds >= 80) {
                r.condition = r.humidity >= 95 && r.clouds >= 90 ? Condition.MODERATE_RAIN : Condition.LIGHT_RAIN;
            } else if (r.clouds <= 10) {
                r.condition = Condition.CLEAR;
            } else if (r.clouds <= 25) {
                r.condition = Condition.FEW_CLOUDS;
            } else if (r.clouds <= 50) {
                r.condition = Condition.SCATTERED_CLOUDS;
            } else if (r.clouds <= 84) {
                r.condition = Condition.BROKEN_CLOUDS;
            } else {
                r.condition = Condition.OVERCAST_CLOUDS;
            }
            switch (r.condition) {
                case MIST -> r.visibility = 3000;
                case LIGHT_SNOW, MODERATE_RAIN, THUNDERSTORM -> r.visibility = 6000;
                case LIGHT_RAIN -> r.visibility = 8000;
                default -> r.visibility = 10000;
            }
            double wet = clamp((r.clouds - 55) / 60.0 + (r.humidity - 70) / 60.0, 0, 1);
            switch (r.condition) {
                case THUNDERSTORM, MODERATE_RAIN -> r.pop = Math.max(0.8, wet);
                case LIGHT_RAIN, LIGHT_SNOW -> r.pop = Math.max(0.5, wet);
                default -> r.pop = Math.min(wet, 0.45);
            }
            return r;
        }

        private static double clamp(double v, double lo, double hi) {
            return Math.max(lo, Math.min(hi, v));
        }
    }
}
