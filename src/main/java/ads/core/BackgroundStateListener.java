/*
 * Passes background and foreground changes received through a(boolean) to the observers of each
 * FirebaseApp. Under the FirebaseApp.k lock it visits the apps whose e.get() is true and walks the
 * AppBackgroundObserver entries in their i list. On a move to the foreground, recordUsage is
 * called on each observer's app's UsageRecorder; a move to the background only touches the app
 * reference.
 */
package ads.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements com.google.android.gms.common.api.internal.b_2 {
    public static final AtomicReference instance = new AtomicReference();

    @Override
    public final void a(boolean isInBackground) {
        synchronized (FirebaseApp.k) {
            // Copies the values so the loop runs over a fixed list.
            ArrayList<FirebaseApp> arrayList = new ArrayList<>(FirebaseApp.l.values());
            for (FirebaseApp app : arrayList) {
                if (app.e.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    CopyOnWriteArrayList copyOnWriteArrayList = app.i;
                    for (Object obj : copyOnWriteArrayList) {
                        FirebaseApp app2 = ((AppBackgroundObserver) obj).app;
                        if (!isInBackground) {
                            ((usage.UsageRecorder) app2.h.get()).recordUsage();
                        } else {
                            app2.getClass();
                        }
                    }
                }
            }
        }
    }
}
