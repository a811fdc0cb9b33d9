/*
 * Routes consent results and ad requests into the ad loaders, with the constructor's step choosing
 * the action. Step 0 reads a consent status string, may post an AskConsentEvent, and hands a
 * consent flag to BannerAdManager.initAppLovin. Any other step treats its argument as a nullable
 * AdRequest. Step 1 loads the banner, interstitial and app-open ads directly, while other steps
 * first initialize Mobile Ads and leave the same loading to AdInitListener.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.qualedex.temperature.today.adutils.OpenAdsManager
import kotlin.jvm.internal.Lambda
import ads.AskConsentEvent
import ads.core.AdsUtils
import org.greenrobot.eventbus.EventBus

class AdConsentCallback(
    val step: Int,
    val context: Context,
    val manager: BannerAdManager
) : Lambda<Any>(1), kotlin.jvm.functions.Function1<Any?, Any> {

    /**
     * Fixes step 1; initAds picks it when MobileAds.getInitializationStatus returns without
     * throwing.
     */
    constructor(manager: BannerAdManager, context: Context) : this(1, context, manager)

    fun handleAdRequest(adRequest: AdRequest?) {
        when (step) {
            1 -> {
                BannerAdManager.loadBannerAd(manager, context, adRequest)
                InterstitialAdManager.load(context, adRequest, AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(context)))
                if (context is Activity) {
                    (context.application as OpenAdsManager).loadAppOpenAd()
                }
            }
            else -> {
                MobileAds.initialize(context, AdInitListener(manager, context, adRequest))
            }
        }
    }

    override fun invoke(req: Any?): Any {
        when (step) {
            0 -> {
                val consentStatus = req as String
                val hasUserConsent: Boolean
                if (consentStatus == "PERSONALIZED") {
                    hasUserConsent = true
                } else {
                    // NON_PERSONALIZED and any other status both give false, but only the other
                    // statuses, such as UNKNOWN, post an AskConsentEvent, and only from an
                    // Activity, whose localClassName goes into the event.
                    if (consentStatus != "NON_PERSONALIZED" && context is Activity) {
                        EventBus.getDefault().post(AskConsentEvent(context.localClassName))
                    }
                    hasUserConsent = false
                }
                manager.initAppLovin(context, hasUserConsent)
            }
            1 -> {
                handleAdRequest(req as AdRequest?)
            }
            else -> {
                handleAdRequest(req as AdRequest?)
            }
        }
        // Function1 must return a value, so Unit is returned for every step.
        return Unit
    }
}
