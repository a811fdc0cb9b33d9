package clicks;

import android.app.Dialog;
import android.view.View;

import consent.ConsentDialogManager;

/** Buttons inside the consent dialogs. Kind 2, the help dialog's back button, closes that dialog. */
public final class DialogClickHandler implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final ConsentDialogManager manager;

    public DialogClickHandler(Dialog dialog, int kind, ConsentDialogManager manager) {
        this.dialog = dialog;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            dialog.dismiss();
        }
    }
}
