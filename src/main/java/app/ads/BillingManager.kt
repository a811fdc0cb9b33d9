package app.ads

import android.app.Activity
import ads.Details
import ads.IapListEvent
import ads.core.AdsUtils
import androidx.preference.PreferenceManager
import billing.BillingConnection
import callbacks.BillingConnectionListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import org.greenrobot.eventbus.EventBus

/**
 * Google Play Billing for the purchase sheet. Owning PRO_PRODUCT makes the user pro for good
 * (IS_PRO), a running SUBSCRIPTION_PRODUCT while it runs (IS_SUBSCRIBED_SP).
 */
object BillingManager {
    const val PRO_PRODUCT = "remove_ads"
    const val SUBSCRIPTION_PRODUCT = "remove_ads_subscription"

    /** Created by AppOpenLifecycleObserver on the first start of the process. */
    @JvmField
    var billingClient: BillingConnection? = null

    /** The products of the purchase sheet, in-app product first. */
    @JvmField
    val products = mutableListOf<ProductDetails>()

    @JvmField
    var selectedProductIndex = 0

    /** Connects when needed; callback hears of the connection either way. */
    @JvmStatic
    fun ensureConnected(callback: BillingConnectionListener) {
        val client = billingClient?.client ?: return
        if (client.isReady) callback.onConnected() else client.startConnection(callback)
    }

    /** Loads the sheet's products, then tells the screens (IapListEvent). */
    fun queryProducts() {
        val client = billingClient?.client ?: return
        client.queryProductDetailsAsync(productQuery(PRO_PRODUCT, BillingClient.ProductType.INAPP)) { _, inApp ->
            client.queryProductDetailsAsync(productQuery(SUBSCRIPTION_PRODUCT, BillingClient.ProductType.SUBS)) { _, subscriptions ->
                products.clear()
                products.addAll(inApp)
                products.addAll(subscriptions)
                EventBus.getDefault().post(IapListEvent())
            }
        }
    }

    private fun productQuery(productId: String, type: String) = QueryProductDetailsParams.newBuilder()
        .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()))
        .build()

    /** Opens Play's purchase screen; throws when Play does not open it. */
    @JvmStatic
    fun launchPurchaseFlow(activity: Activity, product: ProductDetails) {
        val client = billingClient?.client ?: throw IllegalStateException("Billing is not set up")
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        product.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val result = client.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) throw IllegalStateException(result.debugMessage)
    }

    /**
     * Reads the user's purchases, stores and announces the pro state, then tells callback
     * (pro, subscribed). Without a connection the stored state answers.
     */
    @JvmStatic
    fun checkPurchases(callback: (Boolean, Boolean) -> Any?) {
        val connection = billingClient ?: return
        val client = connection.client
        if (!client.isReady) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(connection.app)
            callback(preferences.getBoolean("IS_PRO", false), preferences.getBoolean("IS_SUBSCRIBED_SP", false))
            return
        }
        client.queryPurchasesAsync(purchaseQuery(BillingClient.ProductType.INAPP)) { _, inApp ->
            client.queryPurchasesAsync(purchaseQuery(BillingClient.ProductType.SUBS)) { _, subscriptions ->
                val pro = inApp.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && PRO_PRODUCT in it.products }
                val subscribed = subscriptions.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                applyPurchases(connection, pro, subscribed)
                callback(pro, subscribed)
            }
        }
    }

    private fun purchaseQuery(type: String) = QueryPurchasesParams.newBuilder().setProductType(type).build()

    private fun applyPurchases(connection: BillingConnection, pro: Boolean, subscribed: Boolean) {
        val wasPro = AdsUtils.isProUser(connection.app)
        AdsUtils.setProStatus(connection.app, pro)
        AdsUtils.setSubscribedStatus(connection.app, subscribed)
        val isPro = pro || subscribed
        Details.lock = isPro
        EventBus.getDefault().post(PurchaseStatus(isPro))
        if (isPro != wasPro) EventBus.getDefault().post(PurchaseEvent(hideAds = isPro, showAds = !isPro))
    }
}
