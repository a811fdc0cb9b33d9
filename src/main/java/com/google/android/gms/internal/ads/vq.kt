package com.google.android.gms.internal.ads

import app.ads.BillingManager
import app.ads.PurchaseClickListener
import app.weather.StateToggleLambda
import billing.PurchaseListAdapter
import com.qualedex.temperature.today.MainActivity

/**
 * The main screen's purchase sheet: d() is the sheet with its pro/free panels, e() its product
 * list. The panels follow the purchases Play reports.
 */
class vq(val activity: MainActivity) {
    private val sheet = PremiumViews(activity.binding.purchaseLayout)
    private val productList = PurchaseListAdapter(activity)

    init {
        activity.binding.purchaseLayout.rvPurchaseList.adapter = productList
        activity.binding.purchaseLayout.btReviewPurchase.setOnClickListener(PurchaseClickListener(activity, 1))
        BillingManager.checkPurchases(StateToggleLambda(sheet, 1))
    }

    fun d(): PremiumViews = sheet

    fun e(): PurchaseListAdapter = productList
}
