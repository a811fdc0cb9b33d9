/*
 * Handles a single broadcast. While holding the FirebaseApp.k lock it calls e() on every
 * FirebaseApp among FirebaseApp.l's values, then unregisters itself from the context given at
 * construction.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import collection.MapValues;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInitReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference();
    public final Context context;

    public AppInitReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.k) {
            Iterator it = ((MapValues) FirebaseApp.l.values()).iterator();
            while (it.hasNext()) {
                ((FirebaseApp) it.next()).e();
            }
        }
        // Uses the stored context, not the one passed in; unregisterReceiver throws
        // IllegalArgumentException if this receiver is not registered there, so it must be the
        // context used for registration.
        this.context.unregisterReceiver(this);
    }
}
