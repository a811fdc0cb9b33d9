/*
 * Builds its layout in code: a five-star bar with whole-star steps above a Submit button. Submit
 * closes the dialog and, when the settings carry a listener, reports the rating together with
 * whether it reaches settings.threshold.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/** A dialog asking for a star rating; Submit hands it to the settings' listener. */
public final class RatingDialog extends Dialog {
    public final RatingSettings settings;

    public RatingDialog(Context context, RatingSettings settings) {
        super(context);
        this.settings = settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        RatingBar stars = new RatingBar(getContext());
        stars.setNumStars(5);
        stars.setStepSize(1f);
        Button submit = new Button(getContext());
        submit.setText("Submit");
        // The dialog is dismissed before the listener runs, so with no listener a submit only
        // closes it. With the default threshold of 5, a rating of 4 is reported with good set to
        // false.
        submit.setOnClickListener(view -> {
            dismiss();
            if (settings.listener != null) {
                settings.listener.onRating(stars.getRating(), stars.getRating() >= settings.threshold);
            }
        });
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        content.addView(stars, wrap);
        content.addView(submit);
        setContentView(content);
    }
}
