package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** Gathers UMP consent: updates the consent information, then shows the form if it is required. */
object ConsentHelper {

    /** callback hears whether ads may be requested once gathering ended, with or without an error. */
    @JvmStatic
    fun gatherConsent(context: Context, callback: ConsentStatusCallback) {
        val activity = context as Activity
        val consentInformation = ConsentManager.getInstance(activity).consentInformation
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentGatheringListener {
                    callback(consentInformation.canRequestAds())
                })
            },
            { callback(consentInformation.canRequestAds()) }
        )
    }
}
