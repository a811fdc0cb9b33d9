/*
 * Closes the dialog whose button was pressed. Every action value, including any not listed in the
 * switch, ends in the same dismiss call, so the value only picks a branch.
 */
package app.weather;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The action value is copied into a local only to pick a case.
        int indx =  action;
        switch (indx) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
