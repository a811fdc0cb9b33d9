package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.jn0;
import com.google.android.gms.internal.ads.vq;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.UserMessagingPlatform;
import com.qualedex.temperature.today.MainActivity;
import com.qualedex.temperature.today.R;

import ads.core.AdsUtils;
import callbacks.ContextCallback;
import clicks.DialogClickHandler;
import databinding.MainActivityBinding;
import dialog.BaseDialog;
import dialog.DialogController;
import dialog.PopupDialog;
import menus.MenuDialog;
import prefs.PreferenceUtils;
import util.Extensions;

/**
 * Click handler for menu dialog entries. Every variant first dismisses the popup if there is one.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int variant;
    public final MenuDialog menuDialog;

    public DialogClickListener(MenuDialog menuDialog, int variant) {
        this.variant = variant;
        this.menuDialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        MenuDialog menuDialog = this.menuDialog;
        switch (variant) {
            case 0: {
                BaseDialog dialog = (PopupDialog) menuDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                MainActivity mainActivity = (MainActivity) menuDialog.host;
                // The hidden row is set INVISIBLE (4), so it keeps its layout space instead of
                // collapsing.
                if (AdsUtils.isProUser(mainActivity)) {
                    MainActivityBinding binding = mainActivity.binding;
                    LinearLayout llPro = binding.bottomSheet.llPro;
                    Extensions.show(llPro);
                    MainActivityBinding binding2 = mainActivity.binding;
                    View llFree = binding2.bottomSheet.llFree;
                    llFree.setVisibility(4);
                } else {
                    MainActivityBinding binding = mainActivity.binding;
                    View llPro = binding.bottomSheet.llPro;
                    llPro.setVisibility(4);
                    MainActivityBinding binding2 = mainActivity.binding;
                    LinearLayout llFree = binding2.bottomSheet.llFree;
                    Extensions.show(llFree);
                }
                vq purchaseManager = mainActivity.purchaseManager;
                // The review button and the sheet state change only when d().f is false.
                if (!purchaseManager.d().f) {
                    MainActivityBinding binding = mainActivity.binding;
                    Button btnReview = binding.bottomSheet.btnReview;
                    SharedPreferences preferences = PreferenceUtils.getDefaultSharedPreferences(mainActivity);
                    // A missing SHOW_REVIEW_BUTTON preference shows the button.
                    boolean showReview = preferences.getBoolean("SHOW_REVIEW_BUTTON", true);
                    if (showReview) {
                        Extensions.show(btnReview);
                    } else {
                        Extensions.hide(btnReview);
                    }
                    vq purchaseManager2 = mainActivity.purchaseManager;
                    ((BottomSheetBehavior) purchaseManager2.d().q.a()).H(3);
                }
                return;
            }
            case 1: {
                BaseDialog dialog = (PopupDialog) menuDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Activity activity = (Activity) menuDialog.activity;
                ConsentManager.companion.getSingletonStore(activity);
                ContextCallback contextCallback = new ContextCallback(activity, 1);
                activity.getWindow().getDecorView();
                // The form outcome goes through ConsentFormListener2 to a ContextCallback for this
                // activity.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormListener2(activity, contextCallback));
                return;
            }
            default: {
                BaseDialog dialog = (PopupDialog) menuDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Inflated with no parent, so the root layout parameters from the XML are not
                // applied.
                View viewInflate = ((Activity) menuDialog.activity).getLayoutInflater().inflate(R.layout.dialog_consent_help_me, null);
                PopupDialog popupDialog = new jn0((Activity) menuDialog.activity).l();
                DialogController controller = popupDialog.controller;
                controller.customView = viewInflate;
                controller.customViewLayoutId = 0;
                controller.customViewSpacing = false;
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before show().
                popupDialog.requestWindowFeature(1);
                // Touching outside does not close the dialog, so the back button or the dismiss
                // listener ends it.
                popupDialog.setCanceledOnTouchOutside(false);
                popupDialog.setOnDismissListener(new com.applovin.impl.mediation.debugger.ui.a.g_2(menuDialog, 1));
                // The back button is wired after show(), and it looks up the view directly in the
                // inflated layout.
                popupDialog.show();
                ((Button) viewInflate.findViewById(R.id.bt_consent_back)).setOnClickListener(new DialogClickHandler(popupDialog, 2, menuDialog));
                return;
            }
        }
    }
}
