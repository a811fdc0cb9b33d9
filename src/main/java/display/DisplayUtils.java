package display;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Density-independent pixels to screen pixels, rounded to the nearest pixel. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
