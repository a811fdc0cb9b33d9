package clicks;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;

import databinding.ActivityMainBinding;

/**
 * Click listener of the screens' top buttons, picked by kind: 8 opens the main screen's drawer
 * (target: its ActivityMainBinding), 7 leaves the forecast screen (target: the activity).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            ((ActivityMainBinding) target).drawerLayout.openDrawer(GravityCompat.START);
        } else {
            ((Activity) target).finish();
        }
    }
}
