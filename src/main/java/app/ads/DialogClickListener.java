/*
 * Handles three buttons of the consent dialog, chosen by variant. Variant 0 shows the purchase
 * sheet, 1 opens the UMP privacy options form, and any other value opens a help popup. Every
 * branch reads its dialog and activities from the ConsentDialogManager passed in. Variants 0 and 1
 * also dereference its mainActivity, and 0 reaches into MainActivity's binding and purchase
 * manager.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.UserMessagingPlatform;
import com.qualedex.temperature.today.MainActivity;
import com.qualedex.temperature.today.R;

import ads.core.AdsUtils;
import clicks.DialogClickHandler;
import app.weather.LocationStateHandler;
import billing.PurchaseManager;
import consent.ConsentDialogManager;
import consent.HelpDismissListener;
import databinding.ActivityMainBinding;
import extensions.AppExtensions;
import androidx.preference.PreferenceManager;

/**
 * Click handler for the ask-consent dialog's buttons. Every variant first dismisses that dialog
 * if there is one.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Source of the dialog, the activity and the MainActivity that each branch uses.
     */
    public final ConsentDialogManager consentDialogManager;

    public DialogClickListener(ConsentDialogManager consentDialogManager, int variant) {
        this.variant = variant;
        this.consentDialogManager = consentDialogManager;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ConsentDialogManager consentDialogManager = this.consentDialogManager;
        switch (variant) {
            case 0: {
                Dialog dialog = consentDialogManager.consentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                MainActivity mainActivity = consentDialogManager.mainActivity;
                // The hidden row is set INVISIBLE, so it keeps its layout space instead of
                // collapsing.
                if (AdsUtils.isProUser(mainActivity)) {
                    // Pro users see the pro row and free users see the free row.
                    ActivityMainBinding binding = mainActivity.binding;
                    LinearLayout llPro = binding.purchaseLayout.llPro;
                    AppExtensions.show(llPro);
                    ActivityMainBinding binding2 = mainActivity.binding;
                    View llFree = binding2.purchaseLayout.llFree;
                    llFree.setVisibility(View.INVISIBLE);
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    View llPro = binding.purchaseLayout.llPro;
                    llPro.setVisibility(View.INVISIBLE);
                    ActivityMainBinding binding2 = mainActivity.binding;
                    LinearLayout llFree = binding2.purchaseLayout.llFree;
                    AppExtensions.show(llFree);
                }
                PurchaseManager purchaseManager = mainActivity.purchaseManager;
                // The review button and the sheet state change only while the sheet is not expanded.
                if (!purchaseManager.getSheet().isExpanded()) {
                    ActivityMainBinding binding = mainActivity.binding;
                    Button btnReview = binding.purchaseLayout.btReviewPurchase;
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
                    // SHOW_REVIEW_BUTTON defaults to true, so the button shows until something
                    // stores false.
                    boolean showReview = preferences.getBoolean("SHOW_REVIEW_BUTTON", true);
                    if (showReview) {
                        AppExtensions.show(btnReview);
                    } else {
                        AppExtensions.hide(btnReview);
                    }
                    PurchaseManager purchaseManager2 = mainActivity.purchaseManager;
                    // The behavior is read through getValue() and set to STATE_EXPANDED, which
                    // opens the sheet fully.
                    purchaseManager2.getSheet().getBehavior().getValue().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
            case 1: {
                Dialog dialog = consentDialogManager.consentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The manager's activity field is cast to Activity, so a non-Activity context
                // would throw ClassCastException.
                Activity activity = (Activity) consentDialogManager.activity;
                // The result is unused. The call only creates the shared instance with this
                // activity if none exists yet.
                ConsentManager.getInstance(activity);
                // This handler is the callback that PrivacyOptionsFormListener invokes with its
                // result string.
                LocationStateHandler privacyCallback = new LocationStateHandler(consentDialogManager.mainActivity, 1);
                // The return value is ignored. The call only makes sure the window's decor view
                // exists before the form is shown.
                activity.getWindow().getDecorView();
                // The form outcome goes through PrivacyOptionsFormListener to a BillingConnectionListener for this
                // activity.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new PrivacyOptionsFormListener(activity, privacyCallback));
                return;
            }
            default: {
                Dialog dialog = consentDialogManager.consentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Inflated with no parent. The AlertDialog becomes its host through setView.
                View helpView = ((Activity) consentDialogManager.activity).getLayoutInflater().inflate(R.layout.dialog_consent_help_me, null);
                AlertDialog popupDialog = new AlertDialog.Builder((Activity) consentDialogManager.activity).create();
                popupDialog.setView(helpView);
                // FEATURE_NO_TITLE must be requested before show().
                popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Taps outside the popup do not close it.
                popupDialog.setCanceledOnTouchOutside(false);
                // When the popup closes by any path, variant 1 of HelpDismissListener runs with
                // this manager.
                popupDialog.setOnDismissListener(new HelpDismissListener(consentDialogManager, 1));
                popupDialog.show();
                ((Button) helpView.findViewById(R.id.bt_consent_back)).setOnClickListener(new DialogClickHandler(popupDialog, 2, consentDialogManager));
                return;
            }
        }
    }
}
