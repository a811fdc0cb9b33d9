/*
 * Does for AppLovin MAX app-open ads what AdDismissCallback does for AdMob. A hidden ad resets the
 * stored counter, and a failed display is reported to the controller. Both paths clear the
 * manager's showing flag and ask it for the next ad.
 */
package app.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.qualedex.temperature.today.adutils.OpenAdsManager
import managers.ApplovinOpenAdManager
import util.OpenAdPreferences

/** Ends a MAX app-open ad's show: the start counter begins again and the next ad loads. */
class AppOpenMaxListener(
    val adManager: ApplovinOpenAdManager,
    val openAdsManager: OpenAdsManager,
    val controller: AdViewController,
    val activity: Activity
) : MaxAdListener {

    override fun onAdHidden(ad: MaxAd) {
        OpenAdPreferences.setOpenAdCounter(0L, openAdsManager)
        adManager.isShowingAd = false
        adManager.loadAd(activity)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        controller.onAdNotReady()
        adManager.isShowingAd = false
        adManager.loadAd(activity)
    }

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    /**
     * A failed load is not retried here. The next load starts only after a show ends.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
}
