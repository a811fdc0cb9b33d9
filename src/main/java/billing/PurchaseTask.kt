package billing

import com.google.android.gms.internal.ads.vq
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Posted work on the purchase sheet; kind 3 opens it. */
class PurchaseTask(val purchaseManager: vq, val kind: Int) : Runnable {

    override fun run() {
        if (kind == 3) purchaseManager.d().behavior.value.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
