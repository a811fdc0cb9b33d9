package managers

import android.app.Activity
import com.applovin.mediation.ads.MaxAppOpenAd
import com.qualedex.temperature.today.adutils.OpenAdsManager

/** The AppLovin MAX app-open ad of other installs; the ad object loads itself again after a show. */
class ApplovinOpenAdManager(@JvmField val openAdsManager: OpenAdsManager) {
    @JvmField
    var appOpenAd: MaxAppOpenAd? = null

    @JvmField
    var isShowingAd = false

    fun loadAd(activity: Activity) {
        val ad = appOpenAd ?: MaxAppOpenAd(AD_UNIT_ID, activity).also { appOpenAd = it }
        ad.loadAd()
    }

    companion object {
        const val AD_UNIT_ID = "YOUR_MAX_APP_OPEN_AD_UNIT_ID"
    }
}
