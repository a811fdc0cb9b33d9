/*
 * BillingConnection builds its BillingClient with this listener. Acknowledgements go through the
 * shared client kept in BillingManager.
 */
package listeners

import app.ads.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.qualedex.temperature.today.adutils.OpenAdsManager

/**
 * Purchases reported by Play (kind 22): each new purchase is acknowledged, as Play requires,
 * and the purchase state is read again.
 */
class PurchasesUpdateListener(val app: OpenAdsManager, val kind: Int) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A result that is not OK, or a missing list, leads to no acknowledgement and no purchase
        // check.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        val client = BillingManager.billingClient?.client ?: return
        for (purchase in purchases) {
            // Pending purchases and purchases already acknowledged are skipped.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                client.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { }
            }
        }
        // Runs without waiting for the acknowledgements to finish, and its callback ignores the
        // result.
        BillingManager.checkPurchases { _, _ -> }
    }
}
