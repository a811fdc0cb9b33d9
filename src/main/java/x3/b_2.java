package x3;

import android.content.Context;

/**
 * Settings of the rating dialog d_2: a is its context, d hears the rating, and f is the lowest
 * number of stars that counts as a good rating.
 */
public final class b_2 {
    /** Told the stars given, and whether they reach f. */
    public interface OnRatingListener {
        void onRating(float stars, boolean good);
    }

    public final Context a;
    public OnRatingListener d;
    public int f = 5;

    public b_2(Context context) {
        this.a = context;
    }
}
