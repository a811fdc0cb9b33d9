package app.weather;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qualedex.temperature.today.MainActivity;

import billing.PurchaseManager;
import consent.ConsentDialogManager;
import databinding.ActivityMainBinding;
import extensions.AppExtensions;
import kotlin.jvm.internal.Intrinsics;
import androidx.preference.PreferenceManager;

/**
 * Deferred work posted to run later. Action 0 re-shows the consent dialog, and every other id
 * records a purchase screen display and opens the purchase sheet.
 */
public final class DelayedTask implements Runnable {

    public final int action; // field to store the ACTION ID
    public final MainActivity activity; // field to store the activity context

    public DelayedTask(MainActivity activity, int action) {
        // Constructor to initialize fields
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Override run method to execute corresponding action based on ACTION ID
        switch (this.action) {
            case 0:
                // Show consent dialog if it is not already showing
                ConsentDialogManager consentDialogManager = activity.consentDialogManager;
                if (consentDialogManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentDialogManager");
                    throw null;
                }

                // The manager may have no dialog yet. Then nothing is shown.
                Dialog consentDialog = consentDialogManager.consentDialog;
                // The isShowing check keeps a second show() off a dialog that is already on
                // screen.
                if (consentDialog != null && !consentDialog.isShowing()) {
                    consentDialog.show();
                }
                break;
            default:
                // Show purchase section
                // The timestamp is written first, so LAST_SHOW_PURCHASE is recorded even if a
                // later step in this branch throws.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                preferences.edit().putLong("LAST_SHOW_PURCHASE", currentTimeMillis).apply();
                SharedPreferences counterPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                Intrinsics.checkNotNullExpressionValue(counterPreferences, "getDefaultSharedPreferences(...)");
                // An unset counter reads as 0, so the first display stores 1.
                long viewCount = counterPreferences.getLong("PURCHASE_VIEW_COUNTER", 0L) + 1L;
                SharedPreferences editPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                Intrinsics.checkNotNullExpressionValue(editPreferences, "getDefaultSharedPreferences(...)");
                editPreferences.edit().putLong("PURCHASE_VIEW_COUNTER", viewCount).apply();
                ActivityMainBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Button reviewPurchaseButton = binding.purchaseLayout.btReviewPurchase;
                Intrinsics.checkNotNullExpressionValue(reviewPurchaseButton, "btReviewPurchase");
                AppExtensions.animateButton(reviewPurchaseButton);

                PurchaseManager purchaseManager = this.activity.purchaseManager;
                if (purchaseManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseManager");
                    throw null;
                }
                purchaseManager.getSheet().getBehavior().getValue().setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }
}
