package tasks

import app.ads.BannerAdManager
import app.ads.ConsentManager

/** Deferred ad work of a banner manager; kind 1 loads its ads once consent allows them. */
class DelayedTask(val manager: BannerAdManager, val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) manager.initAds(manager.context, ConsentManager.hasPersonalizedConsent(manager.context))
    }
}
