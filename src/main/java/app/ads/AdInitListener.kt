package app.ads

import android.app.Activity
import android.content.Context
import com.qualedex.temperature.today.adutils.OpenAdsManager
import ads.core.AdsUtils

class AdInitListener(
    val manager: BannerAdManager,
    val context: Context,
    val adRequest: l4.f_2?,
) : p4.c_2 {
    /**
     * Repeats AdConsentCallback step 1 once initialization reports back; the status argument is
     * not read.
     */
    override fun a(initializationStatus: p4.b_2?) {
        manager.let { manager ->
            BannerAdManager.loadBannerAd(manager, context, adRequest)
            com.bumptech.glide.c_2.k(context, adRequest, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)))
            if (context is Activity) {
                (context.application as OpenAdsManager).a()
            }
        }
    }
}
