package rating;

import android.content.Context;

/**
 * Settings of the rating dialog RatingDialog: its context, the listener that hears the rating, and
 * the threshold, the lowest number of stars that counts as a good rating.
 */
public final class RatingSettings {
    /** Told the stars given, and whether they reach the threshold. */
    public interface OnRatingListener {
        void onRating(float stars, boolean good);
    }

    public final Context context;
    public OnRatingListener listener;
    public int threshold = 5;

    public RatingSettings(Context context) {
        this.context = context;
    }
}
