package billing

import com.android.billingclient.api.BillingClient
import com.qualedex.temperature.today.adutils.OpenAdsManager
import listeners.PurchasesUpdateListener

/** The app's one Play Billing client; purchases it reports go to listener. */
class BillingConnection(val app: OpenAdsManager, listener: PurchasesUpdateListener) {
    val client: BillingClient = BillingClient.newBuilder(app).setListener(listener).enablePendingPurchases().build()
}
