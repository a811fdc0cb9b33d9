package app.weather;

import android.content.DialogInterface;

import com.qualedex.temperature.today.MainActivity;

/**
 * Cancel-button listener. Every id, known or not, only dismisses the dialog, so the id has no
 * effect on behavior.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int indx =  action;
        switch (indx) {
            case 0:
                int firstZeroValue = MainActivity.ZERO_VALUE;
                dialog.dismiss();
                break;
            case 1:
                int secondZeroValue = MainActivity.ZERO_VALUE;
                dialog.dismiss();
                break;
            case 2:
                int ZERO_VALUE2 = MainActivity.ZERO_VALUE;
                dialog.dismiss();
                break;
            case 3:
                int ZERO_VALUE = MainActivity.ZERO_VALUE;
                dialog.dismiss();
                break;
            default:
                int ZERO_VALUE1 = MainActivity.ZERO_VALUE;
                dialog.dismiss();
        }
    }
}
