package views;

import android.view.View;
import android.view.ViewGroup;

/** Looks views up below a root, as view binding does: the root itself is not a match. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
