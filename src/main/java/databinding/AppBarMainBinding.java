/*
 * Wraps the FrameLayout root of the app_bar_main include and binds its content_main child into a
 * ContentMainBinding. ActivityMainBinding reaches the weather views through this step.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.qualedex.temperature.today.R;

/** View binding of app_bar_main.xml. */
public final class AppBarMainBinding {
    private final FrameLayout rootView;
    public final ContentMainBinding contentMain;

    private AppBarMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.contentMain = ContentMainBinding.bind(rootView.findViewById(R.id.content_main));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed in must be a FrameLayout; the cast is not checked.
     */
    public static AppBarMainBinding bind(View rootView) {
        return new AppBarMainBinding((FrameLayout) rootView);
    }
}
