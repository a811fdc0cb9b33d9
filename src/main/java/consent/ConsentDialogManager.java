package consent;

import android.app.Activity;
import android.app.Dialog;

import com.qualedex.temperature.today.MainActivity;

/** The ask-consent dialog of the main screen and the activity that shows it. */
public final class ConsentDialogManager {
    public Activity activity;
    public MainActivity mainActivity;
    public Dialog consentDialog;
}
