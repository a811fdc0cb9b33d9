package app.ads

import ads.core.AdsUtils
import org.greenrobot.eventbus.EventBus

/**
 * Hears whether UMP consent allows ads and stores it (CAN_LOAD_ADS_UMP_SUCCESS "true"/"false").
 * Kind 8 ends gathering: allowed ads load; otherwise a user without a purchase is asked for
 * consent. Kind 0 records an earlier answer.
 */
class ConsentStatusCallback(val manager: BannerAdManager, val kind: Int) : (Boolean) -> Any? {

    override fun invoke(canRequestAds: Boolean): Any? {
        AdsUtils.setCanLoadAdsUmpStatus(manager.context, canRequestAds.toString())
        if (kind == 8) {
            if (canRequestAds) {
                EventBus.getDefault().post(ToggleState(ConsentManager.hasPersonalizedConsent(manager.context)))
            } else {
                BillingManager.checkPurchases(ActivityEventFunction(manager, 0))
            }
        }
        return Unit
    }
}
