/*
 * Runs the delayed half of AdConsentCallback once Mobile Ads finishes initializing. It loads the
 * banner with the held AdRequest and the interstitial with the staleness of the last interstitial
 * click. For an Activity context it also loads the app-open ad through the application.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.qualedex.temperature.today.adutils.OpenAdsManager
import ads.core.AdsUtils

class AdInitListener(
    val manager: BannerAdManager,
    val context: Context,
    val adRequest: AdRequest?,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        manager.let { manager ->
            BannerAdManager.loadBannerAd(manager, context, adRequest)
            InterstitialAdManager.load(context, adRequest, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)))
            // The cast requires the Application to implement OpenAdsManager; otherwise it throws
            // ClassCastException.
            if (context is Activity) {
                (context.application as OpenAdsManager).loadAppOpenAd()
            }
        }
    }
}
