/*
 * Implements several callback interfaces in one class, with the type field choosing what h()
 * builds. createDefaultSettings and d() give fixed settings that expire one hour ahead. b()
 * rewraps registrar components, then() and e() only log, and getSingletonStore creates one shared
 * s0_2 on first use.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;

import app.ads.s0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import r8.p0_2;

public final class CrashlyticsHelper implements Continuation, o7.a_2, r7.c_2, w7.c_2, k7.f_2, w8.n_2 {
    public static CrashlyticsHelper primary;
    public static CrashlyticsHelper secondary;
    /**
     * Read only by h(): 13, 14 and 15 give distinct collections, and any other value gives a
     * LinkedHashMap.
     */
    public int type;

    public CrashlyticsHelper() {
        this.type = 17;
    }

    public CrashlyticsHelper(int i) {
        this.type = i;
    }

    /**
     * The argument is ignored, and the type is always 4.
     */
    public CrashlyticsHelper(Object obj) {
        this(4);
    }

    // Types 8-11 and 18-25 are kept as given, any other value falls back to 7.
    public CrashlyticsHelper(int i, int ignored) {
        // This constructor never yields 13, 14 or 15, so h() on such an instance always returns a
        // LinkedHashMap; for example 9 stays 9 and 12 becomes 7.
        this((i >= 8 && i <= 11) || (i >= 18 && i <= 25) ? i : 7);
    }

    public static w7.a_2 createDefaultSettings(SettingsFactory settingsFactory) {
        r0.r_2 sessionData = new r0.r_2(8, 4);
        e3.l_2 featureFlags = new e3.l_2(true, false, false);
        // Throws NullPointerException when the factory is null; nothing else is taken from it.
        settingsFactory.getClass();
        // Expiry is now plus 3,600,000 ms, one hour; 10.0, 1.2, 60 and the 8 above match the
        // fallbacks SettingsFactory.d uses for absent keys.
        return new w7.a_2(System.currentTimeMillis() + 3600000, sessionData, featureFlags, 10.0d, 1.2d, 60);
    }

    public static p0_2 getSessionGenerator() {
        Object generator = d7.g_2.c().b(p0_2.class);
        z5.d_2.o(generator, "Firebase.app[SessionGenerator::class.java]");
        return (p0_2) generator;
    }

    @Override
    public final void a() {
    }

    @Override
    public final List b(ComponentRegistrar componentRegistrar) {
        m8.d_2 wrapper;
        ArrayList arrayList = new ArrayList();
        // Components keep their order; those whose a field is null are copied through unchanged,
        // while the others are rebuilt with an m8.d_2 made from the name and the original as the
        // sixth argument.
        for (k7.b_2 component : (List<k7.b_2>) componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                wrapper = new m8.d_2(1, name, component);
            } else {
                wrapper = null;
            }
            if (wrapper != null) {
                component = new k7.b_2(component.a, component.b, component.c, component.d, component.e, wrapper, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final w7.a_2 d(SettingsFactory settingsFactory, JSONObject json) {
        return createDefaultSettings(settingsFactory);
    }

    @Override
    public final void e(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final void f(String str, long value) {
    }

    @Override
    public final Object h() {
        int i = this.type;
        if (i == 13) {
            return new LinkedHashSet();
        }
        if (i == 14) {
            return new ArrayList();
        }
        if (i == 15) {
            return new ConcurrentHashMap();
        }
        return new LinkedHashMap();
    }

    // Lazily creates the shared instance with double-checked locking.
    public final s0_2 getSingletonStore(Context context) {
        z5.d_2.p(context, "context");
        // Once an instance exists, later calls return it and ignore their context.
        s0_2 instance = s0_2.c;
        if (instance == null) {
            synchronized (this) {
                instance = s0_2.c;
                if (instance == null) {
                    instance = new s0_2(context);
                    s0_2.c = instance;
                }
            }
        }
        return instance;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
}
