package com.qualedex.temperature.today;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import base.BaseActivity;

import splash.SplashScreenApi31;
import splash.SplashScreenLegacy;

public final class DummyActivity extends BaseActivity {
    /**
     * Installs the splash for API 31 and up or the legacy one before super.onCreate, then opens
     * MainActivity and finishes.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        (Build.VERSION.SDK_INT >= 31 ? new SplashScreenApi31(this) : new SplashScreenLegacy(this)).install();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        super.onCreate(bundle);
    }
}
