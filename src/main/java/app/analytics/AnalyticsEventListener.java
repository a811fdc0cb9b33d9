/*
 * Forwards measurement events to a connector callback in one of two modes, chosen by eventType. In
 * mode 0 the target is an ObjectPair of a name set and a callback. Names in the set are renamed
 * through the event name mapping when a mapping exists, then dispatched with code 2 under the
 * "events" key. In any other mode the target is a ListenerRegistration. Its callback receives the
 * name, timestamp and parameters with code 3, except for events that have no origin or whose name
 * is excluded.
 */
package app.analytics;

import android.os.Bundle;

import collection.FixedSet;

import com.google.android.gms.internal.ads.tq0;

import java.util.Set;

import holder.ObjectPair;

import connector.ConnectorCallback;

import measurement.EventNameMapping;
import measurement.ListenerRegistration;
import measurement.MeasurementEventListener;

public final class AnalyticsEventListener implements MeasurementEventListener {
    public final Object target;
    /**
     * Selects the branch in onEvent: 0 for the name-set mode, any other value for the registration
     * mode.
     */
    public final int eventType;

    public AnalyticsEventListener(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onEvent(long time, Bundle bundle, String origin, String name) {
        switch (eventType) {
            case 0:
                ObjectPair pair = (ObjectPair) target;
                // Names outside the pair's set are dropped without any dispatch.
                if (((Set) pair.first).contains(name)) {
                    Bundle eventsBundle = new Bundle();
                    FixedSet excludedNames = EventFilters.excludedNames;
                    // The mapping result is used only when it is non-null, so a name with no
                    // mapping is sent unchanged.
                    String mappedName = tq0.y(name, EventNameMapping.sourceNames, EventNameMapping.targetNames);
                    if (mappedName != null) {
                        name = mappedName;
                    }
                    eventsBundle.putString("events", name);
                    ((ConnectorCallback) pair.second).dispatch(2, eventsBundle);
                    return;
                }
                return;
            default:
                // This branch checks the origin and the exclusion list, which the mode-0 branch
                // does not.
                if (origin == null || EventFilters.excludedNames.contains(name)) {
                    return;
                }
                Bundle eventBundle = new Bundle();
                eventBundle.putString("name", name);
                eventBundle.putLong("timestampInMillis", time);
                eventBundle.putBundle("params", bundle);
                ((ConnectorCallback) ((ListenerRegistration) target).callback).dispatch(3, eventBundle);
        }
    }
}
