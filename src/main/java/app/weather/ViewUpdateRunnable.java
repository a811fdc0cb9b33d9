/*
 * Posted UI step that ends a loading phase on the main content binding. Kind 0 only stops the
 * refresh animation. Every other kind stops the loading animation, hides the loading card and
 * reveals the error text.
 */
package app.weather;

import android.view.View;
import android.widget.TextView;


import databinding.ContentMainBinding;

import extensions.AppExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdateRunnable implements Runnable {
    public final ContentMainBinding binding;
    public final int kind;

    public ViewUpdateRunnable(ContentMainBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ContentMainBinding binding = this.binding;
        switch (kind) {
            // Leaves the loading card and error text untouched.
            case 0:
                binding.refreshAnimation.stopAnimation();
                return;
            default:
                binding.loadingAnimation.stopAnimation();
                View view = binding.cvLoading;
                Intrinsics.checkNotNullExpressionValue(view, "cvLoading");
                // The card is made invisible rather than gone, so it keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                TextView textView = binding.tvError;
                Intrinsics.checkNotNullExpressionValue(textView, "tvError");
                AppExtensions.show(textView);
                return;
        }
    }
}
