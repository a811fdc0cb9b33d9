package billing

import app.ads.BillingManager
import app.ads.PurchaseClickListener
import app.weather.StateToggleLambda
import com.qualedex.temperature.today.MainActivity

/**
 * The main screen's purchase sheet: the sheet with its pro/free panels, and its product list. The
 * panels follow the purchases Play reports.
 */
class PurchaseManager(val activity: MainActivity) {
    val sheet = PremiumViews(activity.binding.purchaseLayout)
    val productList = PurchaseListAdapter(activity)

    init {
        activity.binding.purchaseLayout.rvPurchaseList.adapter = productList
        activity.binding.purchaseLayout.btReviewPurchase.setOnClickListener(PurchaseClickListener(activity, 1))
        BillingManager.checkPurchases(StateToggleLambda(sheet, 1))
    }
}
