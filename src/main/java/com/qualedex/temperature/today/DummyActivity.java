/*
 * Installs the splash screen, then at once starts MainActivity and finishes itself, so only
 * MainActivity stays in the task afterwards.
 */
package com.qualedex.temperature.today;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import base.BaseActivity;

import androidx.core.splashscreen.SplashScreen;

public final class DummyActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // Installed before super.onCreate so that the splash screen takes effect for this launch.
        SplashScreen.installSplashScreen(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
        super.onCreate(bundle);
    }
}
