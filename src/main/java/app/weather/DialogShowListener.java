/*
 * Colours the privacy confirm dialog's buttons once the dialog is showing. The buttons are looked
 * up in onShow because an AlertDialog creates them only when it is shown.
 */
package app.weather;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.qualedex.temperature.today.MainActivity;
import com.qualedex.temperature.today.R;

/** Show listener of the privacy confirm dialog. Kind 1 gives its buttons the app's colour. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    /**
     * Only kind 1 acts; any other value leaves the dialog unchanged.
     */
    public final int kind;
    public final MainActivity activity;

    public DialogShowListener(Dialog dialog, int kind, MainActivity activity) {
        this.dialog = dialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface shown) {
        // Dialogs that are not AlertDialogs are left alone, since only AlertDialog offers
        // getButton.
        if (kind == 1 && dialog instanceof AlertDialog) {
            int color = ContextCompat.getColor(activity, R.color.primary);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        }
    }
}
