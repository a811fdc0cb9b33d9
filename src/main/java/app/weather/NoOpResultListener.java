package app.weather;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Result;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpResultListener implements ResultCallback {
    /**
     * Receives the result of an operation and ignores it.
     *
     * @param it The result of the operation.
     */
    @Override
    public final void onResult(Result it) {
        // The only work is the non-null check on the result. Nothing else is read from it.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
