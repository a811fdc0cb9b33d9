package callbacks

import android.content.Context
import app.ads.BillingManager
import app.ads.ConsentEventFunction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Billing connection listener. Kind 2, used at every start of the app: once connected, the
 * products are loaded and the purchases checked; a user without one may be asked for consent.
 */
class BillingConnectionListener(val context: Context, val kind: Int) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) onConnected()
    }

    override fun onBillingServiceDisconnected() {
    }

    fun onConnected() {
        if (kind == 2) {
            BillingManager.queryProducts()
            BillingManager.checkPurchases(ConsentEventFunction.INSTANCE)
        }
    }
}
