/*
 * Holds at most one AdMob app-open ad. loadAd sends a request only when no load is running and no
 * fresh ad is held, and its callback stores the ad with its load time. Code that shows the ad
 * reads ad and isShowingAd directly and clears both after a show.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.qualedex.temperature.today.adutils.OpenAdsManager

/** The AdMob app-open ad of store installs: loads one ad and keeps it for up to 4 hours. */
class AppOpenAdLoader(@JvmField val openAdsManager: OpenAdsManager) {
    @JvmField
    var ad: AppOpenAd? = null

    @JvmField
    var isShowingAd = false

    private var isLoadingAd = false
    private var loadTime = 0L

    /**
     * An ad older than 4 hours counts as unavailable even while it is held. For example, an ad
     * loaded at time T is available until T + 14,400,000 ms.
     */
    fun isAdAvailable(): Boolean = ad != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L

    fun loadAd(context: Context) {
        if (isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(loaded: AppOpenAd) {
                ad = loaded
                loadTime = System.currentTimeMillis()
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Only the loading flag is reset, so the next loadAd call can try again.
                isLoadingAd = false
            }
        })
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
