/*
 * Handles a click according to mode. Mode 0 launches the purchase flow for the product at
 * BillingManager.selectedProductIndex, and every other mode shows a RatingDialog. A failed launch
 * shows a short toast, either directly on the main thread or posted to it from another thread, and
 * any error while showing the toast is swallowed.
 */
package app.ads

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import rating.RatingDialog
import rating.RatingSettings

class PurchaseClickListener(val activity: Activity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                try {
                    BillingManager.launchPurchaseFlow(
                        activity,
                        BillingManager.products[BillingManager.selectedProductIndex]
                    )
                } catch (e: Exception) {
                    try {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            val toastShort = Toast.makeText(
                                activity,
                                "Cannot purchase now, please try again later",
                                Toast.LENGTH_SHORT
                            )
                            // From API 30, text toasts return a null view, so the message is
                            // centered only on older versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                toastShort.show()
                            } else {
                                (toastShort.view?.findViewById<View>(android.R.id.message) as TextView).gravity =
                                    Gravity.CENTER
                                toastShort.show()
                            }
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(
                                    activity,
                                    "Cannot purchase now, please try again later",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // Keeps mode 0 from falling through to the rating dialog.
                return
            }
        }
        val ratingSettings = RatingSettings(activity)
        // The dialog gets threshold 4 and a step-1 DialogActionListener that also holds the
        // clicked view; a failure to show the dialog is ignored.
        ratingSettings.threshold = 4
        ratingSettings.listener = DialogActionListener(activity, 1, v)
        val ratingDialog = RatingDialog(ratingSettings.context, ratingSettings)
        try {
            ratingDialog.show()
        } catch (e: Exception) {}
    }
}
