package app.weather

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.qualedex.temperature.today.MainActivity

/**
 * Holds the main screen's first frame while the first reading loads, so the screen does not
 * flash empty; it lets frames through once loading ended, on a restored screen, or after 2 s.
 */
class PreDrawGate(
    val activity: MainActivity,
    val savedInstanceState: Bundle?,
    val startTime: Long
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val ready = savedInstanceState != null ||
            activity.binding.appBarMain.contentMain.cvLoading.visibility != View.VISIBLE ||
            System.currentTimeMillis() - startTime >= 2000
        if (ready) {
            activity.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(this)
        }
        return ready
    }
}
