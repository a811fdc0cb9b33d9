/*
 * Both the dismiss path and the failed-show path end in onShowEnded, which hands state back to the
 * shared AppOpenAdLoader. Only a real dismissal resets the stored counter; a failed show is
 * reported to the controller instead.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.qualedex.temperature.today.adutils.OpenAdsManager
import util.OpenAdPreferences

/** Ends an AdMob app-open ad's show: the start counter begins again and the next ad loads. */
class AdDismissCallback(
    val loader: AppOpenAdLoader,
    val controller: AdViewController,
    val activity: Activity,
    val manager: OpenAdsManager
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        OpenAdPreferences.setOpenAdCounter(0L, manager)
        onShowEnded()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        controller.onAdNotReady()
        onShowEnded()
    }

    /**
     * The ad must be cleared first, because loadAd returns at once while an ad is still available.
     */
    private fun onShowEnded() {
        loader.ad = null
        loader.isShowingAd = false
        loader.loadAd(activity)
    }
}
