package listeners

import android.content.Context
import app.ads.BannerAdManager
import app.ads.ConsentTask
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/** Once AppLovin is up: the consent answer and mute are applied, then the banner loads. */
class AppLovinInitListener(
    val context: Context,
    val manager: BannerAdManager,
    val hasUserConsent: Boolean
) : AppLovinSdk.SdkInitializationListener {

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
        AppLovinSdk.getInstance(context).settings.isMuted = true
        ConsentTask(1, context, manager).invoke()
    }
}
