package billing

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Posted work on the purchase sheet; kind 3 opens it. */
class PurchaseTask(val purchaseManager: PurchaseManager, val kind: Int) : Runnable {

    override fun run() {
        if (kind == 3) purchaseManager.sheet.behavior.value.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
