/*
 * Serves several interfaces from one class: bounds checks, logging to standard output, building
 * settings from a JSON object, and h(), which picks a collection by type. d() reads each tuning
 * value with a fallback, so only the features object is required.
 */
package app.location;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsFactory implements w7.c_2, w8.n_2, ta.g_2 {
    public int type;

    public SettingsFactory(int i) {
        this.type = i;
    }

    public SettingsFactory(int i, int ignored) {
        this(i);
    }

    public SettingsFactory() {
        this(2);
    }

    /**
     * Accepts 0 to size - 1: with size 3, index 3 throws here but passes checkPositionIndex, which
     * also allows size.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(a2.c_2.o("index: ", index, ", size: ", size));
        }
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(a2.c_2.o("index: ", index, ", size: ", size));
        }
    }

    @Override
    public final void a(Level level, String str) {
        System.out.println("[" + level + "] " + str);
    }

    @Override
    public final void b(Level level, String str, Throwable th) {
        PrintStream out = System.out;
        out.println("[" + level + "] " + str);
        // The throwable must be non-null; its trace follows the message on the same stream.
        th.printStackTrace(out);
    }

    @Override
    public final w7.a_2 d(SettingsFactory settingsFactory, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object, optInt on an empty object yields 8, the same as a session that
        // lacks the key.
        r0.r_2 sessionData = json.has("session") ? new r0.r_2(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4) : new r0.r_2(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        // Throws JSONException when features is absent.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        e3.l_2 featureFlags = new e3.l_2(collectReports, features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        long expiresAt;
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            settingsFactory.getClass();
            // Multiplying by 1000L in long arithmetic keeps large durations from overflowing int;
            // the default 3600 s gives now + 3,600,000 ms.
            expiresAt = (cacheDuration * 1000L) + System.currentTimeMillis();
        }
        return new w7.a_2(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override
    public final Object h() {
        // Type 13 gives an ArrayDeque here but a LinkedHashSet in CrashlyticsHelper; the default
        // constructor's type 2 lands on w8.m_2(true).
        switch (this.type) {
            case 12:
                return new TreeSet();
            case 13:
                return new ArrayDeque();
            case 14:
                return new ConcurrentSkipListMap();
            case 15:
                return new TreeMap();
            default:
                return new w8.m_2(true);
        }
    }
}
