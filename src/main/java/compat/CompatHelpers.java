package compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import prefs.PreferenceUtils;

/** The AndroidX compat calls AdsUtils makes, under the names it uses. */
public final class CompatHelpers {
    private CompatHelpers() {
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceUtils.getDefaultSharedPreferences(context);
    }

    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
