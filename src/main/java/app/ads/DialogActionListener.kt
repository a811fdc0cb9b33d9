package app.ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.preference.PreferenceManager
import rating.RatingSettings

/**
 * What the rating dialog of the review button does with a rating (kind 1): a good rating goes on
 * to the store page to be written as a review, and the review button is not offered again.
 */
class DialogActionListener(val activity: Activity, val kind: Int, val reviewButton: View) : RatingSettings.OnRatingListener {

    override fun onRating(stars: Float, good: Boolean) {
        if (kind != 1) return
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SHOW_REVIEW_BUTTON", false).apply()
        reviewButton.visibility = View.GONE
        if (!good) {
            Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show()
            return
        }
        val page = "details?id=" + activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$page")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$page")))
        }
    }
}
