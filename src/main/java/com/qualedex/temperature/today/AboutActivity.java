/*
 * Sets up the base activity, then shows the static about screen by inflating its layout resource.
 */
package com.qualedex.temperature.today;

import android.os.Bundle;

import base.BaseActivity;

public final class AboutActivity
extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
    }
}
