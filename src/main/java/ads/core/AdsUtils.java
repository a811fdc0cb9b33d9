/*
 * Keeps ad, consent and purchase state in the app's default SharedPreferences under fixed string
 * keys. These are pro and subscription flags, UMP and personalization status strings, and click
 * timestamps plus a counter that recordAdClick turns into a 24-hour BAN_TIMESTAMP. The same class
 * also holds view helpers for tinting and enabling TextInputLayout icon buttons, summing ancestor
 * elevation and suppressing layout. It also has index checks with descriptive messages, attribute
 * lookups that prefer AppCompatResources, and a blocking Future read. The instance side is an
 * abstract callback set, and its two dispatch methods post onTouchStateChanged and
 * onTypefaceLoaded to the main thread.
 */
package ads.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.activity.result.contract.ActivityResultContract;


import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;


import androidx.core.graphics.drawable.DrawableCompat;

import install.InstallerInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import com.google.android.material.shape.MaterialShapeDrawable;

import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import androidx.preference.PreferenceManager;

public abstract class AdsUtils {
    /**
     * Shared by every caller of suppressLayoutCompat: it turns false the first time the call
     * throws NoSuchMethodError below Android Q, and stays false for the process, so later calls on
     * those releases skip the attempt.
     */
    public static boolean suppressLayoutSupported = true;

    public static final boolean isBanned(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        long banUntil = System.currentTimeMillis();
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        return banUntil >= defaultPreferences.getLong("BAN_TIMESTAMP", 0);
    }

    /**
     * Returns the string last written by setCanLoadAdsUmpStatus, or "UNKNOWN" if none has been
     * stored.
     */
    public static final String getCanLoadAdsUmpStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        return defaultPreferences.getString("CAN_LOAD_ADS_UMP_SUCCESS", "UNKNOWN");
    }

    public static final void setCanLoadAdsUmpStatus(Context context, String status) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getCanLoadAdsUmpStatus already sees the new value.
        defaultPreferences.edit().putString("CAN_LOAD_ADS_UMP_SUCCESS", status).apply();
    }

    /**
     * Reads what setPersonalization stores; "UNKNOWN" until it has been called.
     */
    public static final String getPersonalizationStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        return defaultPreferences.getString("IS_PERSONALIZED", "UNKNOWN");
    }

    /**
     * True when either IS_PRO (written by setProStatus) or IS_SUBSCRIBED_SP (written by
     * setSubscribedStatus) is set; both default to false, so with neither written the user is not
     * pro.
     */
    public static final boolean isProUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        if (!defaultPreferences.getBoolean("IS_PRO", false)) {
            SharedPreferences defaultPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences2, "getDefaultSharedPreferences(...)");
            if (!defaultPreferences2.getBoolean("IS_SUBSCRIBED_SP", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grows a value into a list lazily: null becomes newValue itself, an ArrayList gets newValue
     * appended in place and is returned, and any other single value is wrapped with newValue in a
     * new list. Example: appendValue(null, a) gives a, appendValue(a, b) gives [a, b], and
     * appendValue([a, b], c) adds c to that same list. A single value that is itself an ArrayList
     * is treated as the list.
     */
    public static final Object appendValue(Object list, Object newValue) {
        if (list == null) {
            list = newValue;
        } else if (list instanceof ArrayList) {
            ((ArrayList) list).add(newValue);
        } else {
            ArrayList<Object> arrayList = new ArrayList<>(4);
            arrayList.add(list);
            arrayList.add(newValue);
            list = arrayList;
        }
        return list;
    }

    /**
     * Reads the whole stream from the URL into memory and returns it; the stream is closed on both
     * the success and the failure path.
     */
    public static final byte[] readUrlBytes(URL url) throws IOException {
        InputStream inputStream = url.openStream();
        byte[] byteArray;
        try {
            Intrinsics.checkNotNull(inputStream);
            // available() is only an estimate, so it just sizes the initial buffer, which is never
            // smaller than 8192 bytes.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            byte[] buffer = new byte[8192];
            // Copies chunks of up to 8192 bytes until read returns -1 at end of stream.
            for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        } catch (Throwable th) {
            // closeFinally closes the stream and, if close itself fails, attaches that failure to
            // th as suppressed, so th is still what propagates.
            CloseableKt.closeFinally(inputStream, th);
            throw th;
        }
        // With no pending error, a failure in close is thrown from here instead of returning the
        // bytes.
        CloseableKt.closeFinally(inputStream, null);
        return byteArray;
    }

    /**
     * Resolves a stateful tint to one color for the current state and applies it to the button's
     * icon; with no drawable, a null list or a non-stateful list nothing changes.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList iconTintStateList) {
        Drawable drawable;
        Drawable icon = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && iconTintStateList != null && iconTintStateList.isStateful()) {
            int[] tintIconStates = textInputLayout.getDrawableState();
            int[] iconStates = checkableImageButton.getDrawableState();
            int length = tintIconStates.length;
            // Builds one state array with the layout's states first and the button's after them.
            // Example: 3 layout states and 2 button states give a 5-entry array with the button's
            // states at positions 3 and 4, so the tint list matches states from both views.
            int[] iconStates2 = Arrays.copyOf(tintIconStates, tintIconStates.length + iconStates.length);
            System.arraycopy(iconStates, 0, iconStates2, length, iconStates.length);
            int tintIconColor = iconTintStateList.getColorForState(iconStates2, iconTintStateList.getDefaultColor());
            // Wrapping and mutating gives the icon its own drawable state, so the tint does not
            // reach other users of the same drawable.
            drawable = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tintIconColor));
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Derives the button's interaction flags from its listeners. It is focusable and important for
     * accessibility if it has click listeners or a long-click listener is passed; clickable and
     * pressable only with click listeners; long-clickable only with a non-null listener. The
     * listener is only checked for null here, not set on the button.
     */
    public static void applyClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListeners = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasClickListeners);
        checkableImageButton.setPressable(hasClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        ViewCompat.setImportantForAccessibility(checkableImageButton, focusable ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Stores the time recordAdClick measures its 3-hour window from; recordAdClick reads this key
     * but never writes it.
     */
    public static final void setLastAdsClickTime(Context context, long time) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        defaultPreferences.edit().putLong("LAST_ADS_CLICK", time).apply();
    }

    /**
     * 0 when no interstitial click has been recorded.
     */
    public static final long getLastInterstitialClickTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        return defaultPreferences.getLong("LAST_INTERSTITIAL_CLICK", 0L);
    }

    /**
     * Writes the same time to both LAST_ADS_CLICK and LAST_INTERSTITIAL_CLICK, so an interstitial
     * click also restarts the window recordAdClick measures.
     */
    public static final void setLastInterstitialClickTime(Context context, long time) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        setLastAdsClickTime(context, time);
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        defaultPreferences.edit().putLong("LAST_INTERSTITIAL_CLICK", time).apply();
    }

    /**
     * Only when the drawable uses an elevation overlay, it sums the elevation of every View
     * ancestor and hands the total to the drawable as the parent's absolute elevation.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable motion) {
        if (motion.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float parentScale = 0.0F;
            // Stops at the first parent that is not a View, such as the root of the hierarchy.
            while ((parent instanceof View)) {
                View pv = (View) parent;
                parentScale += ViewCompat.getElevation(pv);
                parent = parent.getParent();
            }
            // Writes only when the summed value differs from the one the drawable already has.
            if (motion.getParentAbsoluteElevation() != parentScale) {
                motion.setParentAbsoluteElevation(parentScale);
            }
        }
    }

    public static final void setPersonalization(Context context, String isPersonalized) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        defaultPreferences.edit().putString("IS_PERSONALIZED", isPersonalized).apply();
    }

    /**
     * Takes an Application, but writes the same default preferences that isProUser reads through
     * any Context.
     */
    public static final void setProStatus(Application application, boolean isPro) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        defaultPreferences.edit().putBoolean("IS_PRO", isPro).apply();
    }

    public static final void setSubscribedStatus(Application application, boolean isSubscribed) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        defaultPreferences.edit().putBoolean("IS_SUBSCRIBED_SP", isSubscribed).apply();
    }

    /**
     * Calls suppressLayout directly from Android Q on. On older releases it tries the same call
     * once per process and, if the method is missing, records that in suppressLayoutSupported and
     * makes every later call a no-op.
     */
    public static void suppressLayoutCompat(ViewGroup vg, boolean z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vg.suppressLayout(z);
        } else if (suppressLayoutSupported) {
            try {
                vg.suppressLayout(z);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Unlike applyIconTint, it always wraps and mutates an existing icon and can also set a tint
     * mode. A stateful list is resolved to one color from the layout's and the button's merged
     * states.
     */
    public static void applyIconTintWithMode(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList iconTintStateList, PorterDuff.Mode iconTintMode) {
        Drawable icon = checkableImageButton.getDrawable();
        if (icon != null) {
            icon = DrawableCompat.wrap(icon).mutate();
            // A null list clears any tint, and a non-stateful list has one color, so either is
            // applied as it is.
            if (iconTintStateList == null || !iconTintStateList.isStateful()) {
                DrawableCompat.setTintList(icon, iconTintStateList);
            } else {
                int[] tintIconStates = textInputLayout.getDrawableState();
                int[] iconStates = checkableImageButton.getDrawableState();
                int length = tintIconStates.length;
                int[] iconStates2 = Arrays.copyOf(tintIconStates, tintIconStates.length + iconStates.length);
                System.arraycopy(iconStates, 0, iconStates2, length, iconStates.length);
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(iconTintStateList.getColorForState(iconStates2, iconTintStateList.getDefaultColor())));
            }
            // The mode is left unchanged when none is given.
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        // wrap can return a different object, so the image is replaced only when the instance
        // changed; with no drawable both sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != icon) {
            checkableImageButton.setImageDrawable(icon);
        }
    }

    /**
     * Builds the message only; callers call it after finding the index out of range. A negative
     * index is reported first, otherwise the index is taken to be above size, and a negative size
     * throws instead. Example: (7, 5, "index") gives "index (7) must not be greater than size
     * (5)".
     */
    public static String badPositionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            throw new IllegalArgumentException("negative size: " + size);
        }
    }

    /**
     * True when the installer package is either of the two names; the installer is looked up again
     * for the second comparison, and areEqual tolerates a null name.
     */
    public static final boolean isFromPlayStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (Intrinsics.areEqual("com.android.vending", InstallerInfo.getInstallerPackageName(context))) {
            return true;
        }
        return Intrinsics.areEqual("com.google.android.feedback", InstallerInfo.getInstallerPackageName(context));
    }

    /**
     * Stale from 10 minutes, which is 600,000 ms, on: a timestamp exactly 600,000 ms old counts as
     * stale, and one in the future never does.
     */
    public static final boolean isStale(long timestamp) {
        return System.currentTimeMillis() - timestamp >= TimeUnit.MINUTES.toMillis(10);
    }

    // The click counter restarts once 3 hours have passed since the last click;
    // reaching 4 clicks within that time bans ads for 24 hours.
    public static final long recordAdClick(Context context) {
        // Returns the time of this call, which a caller can store with setLastAdsClickTime; the
        // 3-hour window below is measured from LAST_ADS_CLICK, which this method only reads, and
        // is open at 0 if that key was never written.
        Intrinsics.checkNotNullParameter(context, "<this>");
        long currentTime = System.currentTimeMillis();
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        // Outside the window the counter is reset and this click counts as the first. apply()
        // updates the in-memory preferences at once, so the read after the reset gives 0 and the
        // stored counter becomes 1.
        if (currentTime - defaultPreferences.getLong("LAST_ADS_CLICK", 0L) >= TimeUnit.HOURS.toMillis(3L)) {
            SharedPreferences defaultPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences2, "getDefaultSharedPreferences(...)");
            defaultPreferences2.edit().putLong("ADS_CLICK_COUNTER", 0L).apply();
            SharedPreferences defaultPreferences3 = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences3, "getDefaultSharedPreferences(...)");
            long clicks = defaultPreferences3.getLong("ADS_CLICK_COUNTER", 0L) + 1;
            SharedPreferences defaultPreferences4 = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences4, "getDefaultSharedPreferences(...)");
            defaultPreferences4.edit().putLong("ADS_CLICK_COUNTER", clicks).apply();
        } else {
            SharedPreferences defaultPreferences5 = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(defaultPreferences5, "getDefaultSharedPreferences(...)");
            // Inside the window, a counter already at 4 or more sets the ban instead of counting
            // this click. Example: with the counter at 4 and the last click 1 hour ago,
            // BAN_TIMESTAMP becomes now + 86,400,000 ms and the counter goes back to 0.
            if (defaultPreferences5.getLong("ADS_CLICK_COUNTER", 0L) >= 4) {
                long banUntil = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24L);
                SharedPreferences defaultPreferences6 = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(defaultPreferences6, "getDefaultSharedPreferences(...)");
                defaultPreferences6.edit().putLong("BAN_TIMESTAMP", banUntil).apply();
                SharedPreferences defaultPreferences7 = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(defaultPreferences7, "getDefaultSharedPreferences(...)");
                defaultPreferences7.edit().putLong("ADS_CLICK_COUNTER", 0L).apply();
            } else {
                // Below 4 the click is counted, so a counter of 2 becomes 3.
                SharedPreferences defaultPreferences8 = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(defaultPreferences8, "getDefaultSharedPreferences(...)");
                long clicks2 = defaultPreferences8.getLong("ADS_CLICK_COUNTER", 0L) + 1;
                SharedPreferences defaultPreferences9 = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(defaultPreferences9, "getDefaultSharedPreferences(...)");
                defaultPreferences9.edit().putLong("ADS_CLICK_COUNTER", clicks2).apply();
            }
        }
        return currentTime;
    }

    /**
     * Valid element indexes run from 0 to size - 1. Example: (5, 5) throws "index (5) must be less
     * than size (5)". A non-negative index with a negative size throws IllegalArgumentException
     * instead.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            if (i < 0) {
                throw new IndexOutOfBoundsException(String.format("%s (%s) must not be negative", "index", i));
            } else if (i2 >= 0) {
                throw new IndexOutOfBoundsException(String.format("%s (%s) must be less than size (%s)", "index", i, i2));
            } else {
                throw new IllegalArgumentException("negative size: " + i2);
            }
        }
    }

    /**
     * Unlike checkElementIndex, index == size is allowed, so (5, 5) passes while (6, 5) throws
     * with the message from badPositionIndexMessage.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionIndexMessage(i, i2, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message picks the first problem in order: start
     * outside 0..size, then end outside 0..size, then end before start. Example: (2, 1, 5) gives
     * "end index (1) must not be less than start index (2)" and (3, 7, 5) reports the end index
     * against size 5.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? badPositionIndexMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badPositionIndexMessage(i2, i3, "end index") : String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * Maps 0 to FIT_XY, 1 to FIT_START, 2 to FIT_CENTER, 3 to FIT_END, 5 to CENTER_CROP and 6 to
     * CENTER_INSIDE; 4 and every other value give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 5) {
                            return i != 6 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * Only 1 yields a cut corner; 0 and every other value yield a rounded one, and each call
     * returns a new instance.
     */
    public static CornerTreatment toTransition(int i) {
        return (i == 0 || i != 1) ? new RoundedCornerTreatment() : new CutCornerTreatment();
    }

    /**
     * Prefers resolving the attribute's resource id through AppCompatResources. It falls back to
     * the TypedArray's own value when the attribute has no resource id, as with a literal color,
     * or when that lookup returns null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        int i;
        if (a.hasValue(index) && (i = a.getResourceId(index, 0)) != 0) {
            ColorStateList value = AppCompatResources.getColorStateList(context, i);
            if (value != null) {
                return value;
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, for a TintTypedArray.
     */
    public static ColorStateList getColorStateListFromCompat(Context context, TintTypedArray c2, int index) {
        int i;
        if (c2.hasValue(index) && (i = c2.getResourceId(index, 0)) != 0) {
            ColorStateList value = AppCompatResources.getColorStateList(context, i);
            if (value != null) {
                return value;
            }
        }
        return c2.getColorStateList(index);
    }

    /**
     * Posts to the main looper, so onTouchStateChanged runs on the main thread later, whatever
     * thread calls this; each call creates a new Handler.
     */
    public void dispatchStateChanged(int state) {
        new Handler(Looper.getMainLooper()).post(() -> onTouchStateChanged(state));
    }

    /**
     * Same main-thread hand-off for onTypefaceLoaded.
     */
    public void dispatchTypefaceLoaded(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(() -> onTypefaceLoaded(typeface));
    }

    /**
     * Returns null for any input once the context passes its null check, so no synchronous result
     * is offered.
     */
    public ActivityResultContract.SynchronousResult createSession(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public void onPositionChanged(int i, int i2) {
    }

    public abstract void onDragStateChanged(int i);

    public abstract void onFontLoaded(Typeface typeface, boolean z);

    public void onReset() {
    }

    public abstract void onTouchStateChanged(int i);

    public abstract void onTypefaceLoaded(Typeface typeface);

    public abstract void onViewFlung(View view, float xvel, float yvel);

    public abstract void onViewMoved(View view, int i, int i2);

    public void onViewStateChanged(int i, View view) {
    }

    public abstract Intent createIntent(Context context, Object input);

    /**
     * Default of 0 for subclasses that do not override it; getViewSize below has the same default.
     */
    public int getPreferredWidth() {
        return 0;
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    public int getViewSize(View view) {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    /**
     * Reads a future that must already be done and discards its result, retrying get() when
     * interrupted. Any interrupt is remembered and the thread's interrupt flag is set again before
     * returning or rethrowing.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        if (future.isDone()) {
            while (true) {
                try {
                    future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (Throwable th) {
                    // The flag is restored before any other failure, such as the
                    // ExecutionException, propagates.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        // A future that is not done fails at once instead of being waited on.
        throw new IllegalStateException(String.format("Future was expected to be done: %s", future));
    }

    /**
     * Looks up Looper.getMainLooper reflectively, so it answers false rather than failing where
     * that class or method is not available. It is true only when the call returns a non-null
     * looper.
     */
    public static boolean hasMainLooper() {
        try {
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke((Object) null) != null) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e2) {
            return false;
        } catch (IllegalAccessException e3) {
            return false;
        } catch (InvocationTargetException e4) {
            return false;
        }
    }

    /**
     * Same resolution order as getColorStateList: AppCompatResources by resource id first, then
     * the TypedArray's own drawable.
     */
    public static Drawable getDrawableFromArray(Context context, TypedArray a, int index) {
        int i;
        if (a.hasValue(index) && (i = a.getResourceId(index, 0)) != 0) {
            Drawable value = AppCompatResources.getDrawable(context, i);
            if (value != null) {
                return value;
            }
        }
        return a.getDrawable(index);
    }

    /**
     * Font scale 1.3 or above counts as large: 1.3 gives true, 1.15 gives false.
     */
    public static boolean hasLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public abstract boolean tryCaptureView(int pointerId, View child);
}
