package x3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/** A dialog asking for a star rating; Submit hands it to the settings' listener. */
public final class d_2 extends Dialog {
    public final b_2 settings;

    public d_2(Context context, b_2 settings) {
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
        submit.setOnClickListener(view -> {
            dismiss();
            if (settings.d != null) {
                settings.d.onRating(stars.getRating(), stars.getRating() >= settings.f);
            }
        });
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        content.addView(stars, wrap);
        content.addView(submit);
        setContentView(content);
    }
}
