package billing

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.LayoutPurchaseBinding

/** The purchase bottom sheet: the panel for pro users, the one for free users, and its behaviour. */
class PremiumViews(sheet: LayoutPurchaseBinding) {
    @JvmField
    val llPro: LinearLayout = sheet.llPro

    @JvmField
    val llFree: LinearLayout = sheet.llFree

    val behavior: Lazy<BottomSheetBehavior<View>> = lazy { BottomSheetBehavior.from<View>(sheet.root) }

    val isExpanded: Boolean
        get() = behavior.value.state == BottomSheetBehavior.STATE_EXPANDED
}
