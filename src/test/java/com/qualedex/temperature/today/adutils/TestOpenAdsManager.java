package com.qualedex.temperature.today.adutils;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates for each test (it picks Test + the manifest's class name).
 * Each test is a new process for the app, but Robolectric keeps the process-wide
 * ProcessLifecycleOwner between tests: its state is made new first.
 */
public class TestOpenAdsManager extends OpenAdsManager {
    @Override
    public void onCreate() {
        try {
            Object owner = ProcessLifecycleOwner.get();
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            set(owner, "mRegistry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
