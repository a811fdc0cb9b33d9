package app.ads

import android.app.Activity
import android.util.Log

/** Told when the app-open ad of network kind (0 AdMob, 1 MAX) was not ready for activity. */
class AdViewController(val activity: Activity, val kind: Int) {

    fun onAdNotReady() {
        Log.d("AdViewController", "No app-open ad ready for " + activity.localClassName + ", kind " + kind)
    }
}
