/*
 * Handles clicks from MainActivity's views, choosing the work by the action code fixed at
 * construction. Actions 0 and 9 switch between the pro and free purchase panels and queue a
 * purchase task. Action 1 opens the privacy confirmation, and 2 to 5 open single-choice unit lists
 * whose taps go to PreferenceChoiceListener. The remaining codes start the About, share, store,
 * app-settings or location-settings screens. Several branches read MainActivity's binding or
 * purchaseManager, which must already be set, or the click throws
 * UninitializedPropertyAccessException.
 */
package app.weather;

import android.app.Dialog;
import android.provider.Settings;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import com.qualedex.temperature.today.AboutActivity;
import com.qualedex.temperature.today.MainActivity;

import java.util.ArrayList;

import ads.core.AdsUtils;
import billing.PurchaseTask;
import billing.PurchaseManager;
import databinding.ActivityMainBinding;
import extensions.AppExtensions;
import units.PressureUnit;
import units.TemperatureUnit;
import units.TimeFormat;
import units.WindUnit;
import units.UnitSettings;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects one branch of onClick: 0 to 10 have their own cases, and every other value,
     * negatives included, opens the location settings screen.
     */
    public final int action; // field to store the ACTION ID
    /**
     * Serves as the Context for dialogs, intents and resources, and as the source of binding,
     * purchaseManager and the package name read on each click.
     */
    public final MainActivity activity; // field to store the activity context

    // Constructor
    public ClickHandler(MainActivity mainActivity, int action) {
        this.action = action; // ACTION ID
        this.activity = mainActivity; // MainActivity reference
    }

    // Override onClick method to handle different actions based on action ID
    @Override
    public final void onClick(View v) {
        // The codes here differ from PreferenceChoiceListener's: temperature is 2 here but 1
        // there, wind is 4 here but 0 there, time is 5 here but 4 there, privacy is 1 here but 2
        // there, and only pressure keeps 3.
        switch (this.action) { // Switch based on the action ID
            case 0: // If action ID is 0
                // The pro and free layouts are kept exclusive: one is shown and the other is set
                // INVISIBLE, which hides it but still keeps its space in the layout, unlike GONE.
                if (AdsUtils.isProUser(this.activity)) {
                    // The binding is read from the activity on every use rather than cached. If it
                    // is null, the Kotlin intrinsic always throws, so the following throw null is
                    // never reached.
                    ActivityMainBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // checkNotNullExpressionValue throws if the generated binding field is null,
                    // so a missing llPro view fails here and not later.
                    LinearLayout layout = binding.purchaseLayout.llPro;
                    Intrinsics.checkNotNullExpressionValue(layout, "llPro");
                    AppExtensions.show(layout);
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    layout = binding.purchaseLayout.llFree;
                    Intrinsics.checkNotNullExpressionValue(layout, "llFree");
                    // Only the pro panel's visibility changes in this branch; the free panel is
                    // hidden but keeps its space.
                    layout.setVisibility(View.INVISIBLE);
                } else {
                    // The free branch mirrors the pro branch with the two panels swapped.
                    ActivityMainBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout layout = binding.purchaseLayout.llPro;
                    Intrinsics.checkNotNullExpressionValue(layout, "llPro");
                    layout.setVisibility(View.INVISIBLE);
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    layout = binding.purchaseLayout.llFree;
                    Intrinsics.checkNotNullExpressionValue(layout, "llFree");
                    AppExtensions.show(layout);
                }

                // After the panels are set, the PurchaseTask (argument 3) is posted to the main
                // looper instead of being run directly, so it runs after this click callback
                // returns. A null purchaseManager throws before anything is posted, but the panel
                // visibility has already changed by then.
                PurchaseManager purchaseManager = this.activity.purchaseManager;
                if (purchaseManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseManager");
                    throw null;
                }

                (new Handler(Looper.getMainLooper())).post(new PurchaseTask(purchaseManager, 3));
                break; // Break from the switch statement

            case 1:
                // If action ID is 1
                // Yes goes to PreferenceChoiceListener action 2, which opens the privacy options
                // form. Cancel only dismisses.
                AlertDialog.Builder privacyBuilder = new AlertDialog.Builder(this.activity, R.style.Theme_AppCompat_Dialog_Alert);
                // Uses the fixed English title and message rather than string resources, unlike
                // the unit dialogs below.
                privacyBuilder.setTitle("Privacy Settings");
                privacyBuilder.setMessage("Are you sure that you want to change your privacy settings?");
                PreferenceChoiceListener positiveListener = new PreferenceChoiceListener(this.activity, 2);
                privacyBuilder.setPositiveButton("Yes", positiveListener);
                // Cancel leaves the privacy settings untouched; DismissListener only closes the
                // dialog.
                privacyBuilder.setNegativeButton("Cancel", new DismissListener(2));
                Dialog dialog = privacyBuilder.create();
                // The show listener must be registered before show(), or it would miss the
                // dialog's first appearance; it receives the dialog, action 1 and the activity.
                dialog.setOnShowListener(new DialogShowListener(dialog, 1, this.activity));
                dialog.show();
                break; // Break from the switch statement

            case 2:
                // If action ID is 2
                // Labels are added in enum declaration order, so a row index equals the enum
                // ordinal. The chosen index is stored as the preference, so reordering
                // TemperatureUnit constants changes what stored values mean.
                ArrayList temperatureLabels = new ArrayList();
                // values() returns the constants in declaration order, so the labels list and the
                // enum share indexes.
                TemperatureUnit[] temperatureUnits = TemperatureUnit.values();

                for (TemperatureUnit i : temperatureUnits) {
                    temperatureLabels.add(i.label);
                }

                // Passing a zero-length String array makes toArray allocate a String[] of the
                // right size, so the cast on the next line cannot fail.
                Object[] temperatureArray = temperatureLabels.toArray(new String[0]);
                Intrinsics.checkNotNullExpressionValue(temperatureArray, "toArray(...)");
                String[] units = (String[]) temperatureArray;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(this.activity.getResources().getString(com.qualedex.temperature.today.R.string.temp_unit));
                // The initially checked row is the stored temperature index. Tapping a row calls
                // PreferenceChoiceListener action 1 at once with which set to that row; for
                // example, tapping the second row stores 1. There is no OK button.
                builder.setSingleChoiceItems(units, UnitSettings.getTemperatureUnitIndex(this.activity), new PreferenceChoiceListener(this.activity, 1));
                // Cancel closes the dialog without writing any preference.
                builder.setNegativeButton(this.activity.getString(com.qualedex.temperature.today.R.string.cancel), new DismissListener(1));
                dialog = builder.create();
                dialog.show();
                break; // Break from the switch statement

            // Builds the pressure list the same way as temperature, with the row index standing
            // for the PressureUnit ordinal and taps going to listener action 3.
            case 3:
                ArrayList pressureLabels = new ArrayList();
                PressureUnit[] pressureUnitValues = PressureUnit.values();

                for (PressureUnit i : pressureUnitValues) {
                    pressureLabels.add(i.label);
                }

                Object[] pressureArray = pressureLabels.toArray(new String[0]);
                Intrinsics.checkNotNullExpressionValue(pressureArray, "toArray(...)");
                String[] pressureUnits = (String[]) pressureArray;
                AlertDialog.Builder pressureBuilder = new AlertDialog.Builder(this.activity);
                pressureBuilder.setTitle(this.activity.getResources().getString(com.qualedex.temperature.today.R.string.set_pressure_unit));
                // The preselected row comes from the stored pressure index, so an index outside
                // the PressureUnit range would leave the list out of step with the stored value.
                pressureBuilder.setSingleChoiceItems(pressureUnits, UnitSettings.getPressureUnitIndex(this.activity), new PreferenceChoiceListener(this.activity, 3));
                pressureBuilder.setNegativeButton(this.activity.getString(com.qualedex.temperature.today.R.string.cancel), new DismissListener(3));
                dialog = pressureBuilder.create();
                dialog.show();
                break; // Break from the switch statement

            // Builds the wind list; taps go to PreferenceChoiceListener action 0, its wind branch.
            case 4:
                // If action ID is 4
                ArrayList windLabels = new ArrayList();
                WindUnit[] windUnitValues = WindUnit.values();

                for (WindUnit i : windUnitValues) {
                    windLabels.add(i.label);
                }

                Object[] windArray = windLabels.toArray(new String[0]);
                Intrinsics.checkNotNullExpressionValue(windArray, "toArray(...)");
                String[] windUnits = (String[]) windArray;
                AlertDialog.Builder windBuilder = new AlertDialog.Builder(this.activity);
                windBuilder.setTitle(this.activity.getResources().getString(com.qualedex.temperature.today.R.string.set_wind_unit));
                // The current wind index preselects the row, and which is then written as
                // WIND_UNIT.
                windBuilder.setSingleChoiceItems(windUnits, UnitSettings.getWindUnitIndex(this.activity), new PreferenceChoiceListener(this.activity, 0));
                windBuilder.setNegativeButton(this.activity.getString(com.qualedex.temperature.today.R.string.cancel), new DismissListener(0));
                dialog = windBuilder.create();
                dialog.show();
                break; // Break from the switch statement

            // Builds the time-format list; taps go to PreferenceChoiceListener action 4, which
            // that listener handles in its default branch.
            case 5:
                // If action ID is 5
                ArrayList timeFormatLabels = new ArrayList();
                TimeFormat[] timeFormatValues = TimeFormat.values();

                for (TimeFormat i : timeFormatValues) {
                    timeFormatLabels.add(i.label);
                }

                Object[] timeFormatArray = timeFormatLabels.toArray(new String[0]);
                Intrinsics.checkNotNullExpressionValue(timeFormatArray, "toArray(...)");
                String[] timeFormats = (String[]) timeFormatArray;
                AlertDialog.Builder timeFormatBuilder = new AlertDialog.Builder(this.activity);
                timeFormatBuilder.setTitle(this.activity.getResources().getString(com.qualedex.temperature.today.R.string.set_hour_format));
                // The current time format index preselects the row shown checked.
                timeFormatBuilder.setSingleChoiceItems(timeFormats, UnitSettings.getTimeFormatIndex(this.activity), new PreferenceChoiceListener(this.activity, 4));
                timeFormatBuilder.setNegativeButton(this.activity.getString(com.qualedex.temperature.today.R.string.cancel), new DismissListener(4));
                Dialog timeFormatDialog = timeFormatBuilder.create();
                timeFormatDialog.show();
                break; // Break from the switch statement

            case 6:
                // Opens AboutActivity with an explicit intent, so no chooser or resolution step is
                // involved.
                Intent aboutIntent = new Intent(activity, AboutActivity.class);
                activity.startActivity(aboutIntent);
                break; // Break from the switch statement

            case 7:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Shares plain text holding a store web link built from the running package name,
                // so it points to whichever package this build installs as.
                shareIntent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                // createChooser shows the app picker every time, titled with the share_with
                // string, even if the user has set a default for sending text.
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(com.qualedex.temperature.today.R.string.share_with)));
                break; // Break from the switch statement

            case 8:

                try {
                    // Tries the market scheme first, which only opens if an app on the device
                    // handles it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // With no handler for the market scheme, the same details page opens over
                    // https. If this also has no handler, the exception is not caught and leaves
                    // onClick.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break; // Break from the switch statement

            case 9:
                // Case 9 closes an open drawer, then repeats case 0's panel switch and purchase
                // task.
                ActivityMainBinding drawerBinding = this.activity.binding;
                if (drawerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = drawerBinding.drawerLayout;

                // The pro/free update below runs whether or not the drawer branch runs.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    // The binding is read again after the drawer check rather than reusing
                    // drawerBinding, so the same null check is repeated.
                    drawerBinding = activity.binding;
                    if (drawerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawerLayout = drawerBinding.drawerLayout;
                    // closeDrawers closes every open drawer, not only the start one that was
                    // tested.
                    drawerLayout.closeDrawers();
                }
                // Same pro or free choice as case 0: one panel is shown and the other is made
                // INVISIBLE.
                if (AdsUtils.isProUser(activity)) {
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout layout = binding.purchaseLayout.llPro;
                    Intrinsics.checkNotNullExpressionValue(layout, "llPro");
                    AppExtensions.show(layout);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layout = binding.purchaseLayout.llFree;
                    Intrinsics.checkNotNullExpressionValue(layout, "llFree");
                    layout.setVisibility(View.INVISIBLE);
                } else {
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout layout = binding.purchaseLayout.llPro;
                    Intrinsics.checkNotNullExpressionValue(layout, "llPro");
                    layout.setVisibility(View.INVISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layout = binding.purchaseLayout.llFree;
                    Intrinsics.checkNotNullExpressionValue(layout, "llFree");
                    AppExtensions.show(layout);
                }

                // As in case 0, a null purchaseManager throws only after the panels have already
                // been changed.
                PurchaseManager purchaseManager2 = activity.purchaseManager;
                if (purchaseManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseManager");
                    throw null;
                }

                (new Handler(Looper.getMainLooper())).post(new PurchaseTask(purchaseManager2, 3));
                // Control reaches this point only after the PurchaseTask has been posted to the
                // main looper.
                break; // Break from the switch statement

            case 10:
                // Opens the system details page for this app only, since the data URI is package:
                // plus the package name.
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                // Request code 16 returns the result to the activity's onActivityResult under that
                // code, so it can tell this return apart from code 17.
                this.activity.startActivityForResult(settingsIntent, 16);
                break; // Break from the switch statement

            default:
                // Any other action ID
                // Request code 17 marks the return from the location settings screen.
                this.activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 17);
        }
    }
}
