package app.ads

import android.content.Context
import ads.core.AdsUtils
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Consent SDK answer for other installs: the status is stored (IS_PERSONALIZED) and handed on,
 * unless the 1 s timeout already answered (answered is shared with it).
 */
class ConsentUpdateListener(
    val answered: AtomicBoolean,
    val context: Context,
    val callback: AdConsentCallback
) : ConsentInfoUpdateListener {

    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        if (!answered.compareAndSet(false, true)) return
        AdsUtils.setPersonalization(context, consentStatus.name)
        callback(consentStatus.name)
    }

    override fun onFailedToUpdateConsentInfo(reason: String?) {
        if (answered.compareAndSet(false, true)) callback(AdsUtils.getPersonalizationStatus(context))
    }
}
