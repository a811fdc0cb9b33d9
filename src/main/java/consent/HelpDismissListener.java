package consent;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Dismiss listener of the consent help dialog. Kind 1 brings the ask-consent dialog back once the
 * help is closed, so the user still answers it.
 */
public final class HelpDismissListener implements DialogInterface.OnDismissListener {
    public final ConsentDialogManager manager;
    public final int kind;

    public HelpDismissListener(ConsentDialogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Dialog consentDialog = manager.consentDialog;
        if (kind == 1 && consentDialog != null && !consentDialog.isShowing() && !manager.activity.isFinishing()) {
            consentDialog.show();
        }
    }
}
