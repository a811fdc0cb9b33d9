/*
 * Owns one AdMob banner view and one AppLovin MAX banner view, and uses AdsUtils.isFromPlayStore
 * to pick one: AdMob for Play Store installs, MAX otherwise. Construction registers on EventBus
 * and, for a non-pro user when AdsUtils.isBanned holds, starts either requestAds or checkConsent.
 * The static loadBannerAd and loadMaxAd register the manager again and either show and load a view
 * or remove it. attachToContainer, refreshAds and PurchaseEvent delivery move the chosen view into
 * and out of the stored container, and removeAds(true) releases it and unregisters from EventBus.
 */
package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.core.AdsUtils
import listeners.AppLovinInitListener
import tasks.DelayedTask
import display.DisplayUtils
import extensions.hide
import extensions.show
import java.util.concurrent.atomic.AtomicBoolean

class BannerAdManager(
    @JvmField val context: Context,
    admobBannerAdUnitId: String,
    @JvmField val maxAdUnitId: String,
    val enabled: Boolean,
    @JvmField val adFormat: Int
) {
    /**
     * The size is computed once, at construction, from the display metrics of that moment.
     */
    @JvmField val bannerView = AdView(context).apply {
        setAdUnitId(admobBannerAdUnitId)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // A freshly created view has not been laid out, so its width is 0 and the screen width in
        // pixels is used.
        var adWidthPixels = width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Pixels to dp, e.g. 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        // Anchored adaptive banner size, limited by the current screen height
        val resources = (context.applicationContext ?: context).resources
        val displayMetrics = resources?.displayMetrics
        // Screen height in dp, or -1 when resources, metrics or configuration are missing; -1
        // selects AdSize.INVALID.
        val screenHeightDp = if (resources != null && displayMetrics != null && resources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        val size = if (screenHeightDp == -1) {
            AdSize.INVALID
        } else {
            // The cap is 15% of the screen height, at most 90 dp; e.g. 800 dp gives round(120) =
            // 120, so the cap is 90.
            val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
            // The width band gives a height that is clamped to the cap and then raised to at least
            // 50 dp, so the 50 floor wins over a lower cap. E.g. width 411 takes the last branch:
            // round(411 / 320 * 50) = 64, under a cap of 90, giving 411 x 64. On a 300 dp tall
            // screen the cap is 45 and the height becomes 50.
            val height = Math.max(
                Math.min(
                    if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                    else if (adWidth > 632) 81
                    else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                    else if (adWidth > 432) 68
                    else Math.round(adWidth / 320.0f * 50.0f),
                    maxHeight
                ),
                50
            )
            AdSize(adWidth, height)
        }
        setAdSize(size)
    }
    /**
     * View used for non-Play-Store installs.
     */
    @JvmField val maxAdView = MaxAdView(maxAdUnitId, context)
    /**
     * Last container given to attachToContainer; PurchaseEvent handling re-adds the view here and
     * adds nothing while it is null.
     */
    var container: RelativeLayout? = null
    /**
     * Set by loadBannerAd; while true, setPendingCallback stores its callback instead of running
     * it.
     */
    var adLoaded = false
    val adWidth: Int = 0
    var pendingCallback: ((Boolean) -> Any?)? = null

    init {
        EventBus.getDefault().register(this)
        // Ads start only for non-pro users for whom AdsUtils.isBanned is true; Play Store installs
        // take requestAds, others checkConsent.
        if (!AdsUtils.isProUser(context) && AdsUtils.isBanned(context)) {
            if (AdsUtils.isFromPlayStore(context)) {
                requestAds()
            } else {
                checkConsent()
            }
        }
    }

    fun requestAds() {
        val consentStore = ConsentManager.getInstance(context.applicationContext)
        // Proceeds when the consent information allows requests or AdsUtils.getCanLoadAdsUmpStatus
        // returns the string true; otherwise consent is gathered first with a step-8
        // ConsentStatusCallback.
        if (consentStore.consentInformation.canRequestAds() || AdsUtils.getCanLoadAdsUmpStatus(context) == "true") {
            setPendingCallback(ConsentStatusCallback(this, 0))
            // The DelayedTask runs on the main looper 50 ms later, after the step-0 callback has
            // been handled.
            Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this, 1), 50)
        } else {
            ConsentHelper.gatherConsent(context, ConsentStatusCallback(this, 8))
        }
    }

    /**
     * Drops any earlier pending callback. It then runs the new one at once with true when no
     * banner is loaded, or keeps it when one is.
     */
    fun setPendingCallback(callback: ConsentStatusCallback) {
        pendingCallback = null
        if (!adLoaded) {
            callback.invoke(true)
        } else {
            pendingCallback = callback
        }
    }

    fun checkConsent() {
        // A stored UNKNOWN status starts a consent info update that races a 1000 ms timeout.
        // PERSONALIZED goes straight to initAppLovin with true, and any other status with false.
        // All comparisons ignore case.
        if (AdsUtils.getPersonalizationStatus(context).equals("UNKNOWN", ignoreCase = true)) {
            val callback = AdConsentCallback(0, context, this)
            val consentInformation = ConsentInformation.getInstance(context)
            // Each test device id is registered before the update request is sent.
            TestDevices.ids.forEach { consentInformation.addTestDevice(it) }
            val answered = AtomicBoolean()
            // Scheduled 1000 ms after the consent update request starts, sharing its answered flag
            // and callback.
            Handler(Looper.getMainLooper()).postDelayed(ConsentTimeout(answered, 21, callback), 1000L)
            consentInformation.requestConsentInfoUpdate(
                arrayOf("pub-0000000000000000"),
                ConsentUpdateListener(answered, context, callback)
            )
        } else if (AdsUtils.getPersonalizationStatus(context).equals("PERSONALIZED", ignoreCase = true)) {
            initAppLovin(context, true)
        } else {
            initAppLovin(context, false)
        }
    }

    fun initAppLovin(context: Context, hasUserConsent: Boolean) {
        // An initialized SDK gets the consent flag and muting at once, then runs step-0
        // ConsentTask. Otherwise the SDK is initialized with the max mediation provider, and
        // AppLovinInitListener receives the same flag.
        if (AppLovinSdk.getInstance(context).isInitialized) {
            val task = ConsentTask(0, context, this)
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, this.context)
            AppLovinSdk.getInstance(this.context).settings.isMuted = true
            task.invoke()
        } else {
            AppLovinSdk.getInstance(context).mediationProvider = "max"
            AppLovinSdk.getInstance(context).initializeSdk(
                AppLovinInitListener(context, this, hasUserConsent)
            )
        }
    }

    fun initAds(context: Context, hasUserConsent: Boolean) {
        try {
            // The status call works as a probe: if it returns, step 1 loads ads directly.
            MobileAds.getInitializationStatus()
            initSdk(AdConsentCallback(this, context), hasUserConsent)
        } catch (e: Exception) {
            // Falls back to the callback that initializes Mobile Ads first
            initSdk(AdConsentCallback(2, context, this), hasUserConsent)
        }
    }

    fun initSdk(callback: AdConsentCallback, hasUserConsent: Boolean) {
        // Test device ids reach every Mobile Ads request through the global request configuration.
        val testDeviceIds = ArrayList<String>()
        TestDevices.ids?.let { testDeviceIds.addAll(it) }
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        // The request stays null for pro users or when isBanned is false. loadBannerAd then clears
        // adLoaded and removes the view instead of loading.
        var adRequest: AdRequest? = null
        if (!AdsUtils.isProUser(context) && AdsUtils.isBanned(context)) {
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
            AppLovinSdk.getInstance(context).settings.isMuted = true
            adRequest = AdRequest.Builder().build()
        }
        callback.invoke(adRequest)
    }

    /**
     * The container is stored even for pro users, so a later PurchaseEvent can add a view to it.
     */
    fun attachToContainer(container: RelativeLayout, collapsibleLayout: ViewGroup?, marginBottom: Int, marginTop: Int) {
        this.container = container
        if (!AdsUtils.isProUser(context)) {
            // A view is added only to an empty container. It is first detached from any earlier
            // parent, because a view can have only one parent.
            if (container.childCount == 0) {
                if (AdsUtils.isFromPlayStore(context)) {
                    with(bannerView) {
                        if (parent != null) {
                            (parent as RelativeLayout).removeView(this)
                        }
                        container.addView(this)
                    }
                } else {
                    with(maxAdView) {
                        if (parent != null) {
                            (parent as RelativeLayout).removeView(this)
                        }
                        container.addView(this)
                    }
                }
            }
            collapsibleLayout?.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, marginBottom, 0, marginTop)
            }
            // For the MAX view, the container is sized through DisplayUtils.dpToPx: 300 x 250 dp
            // when adWidth is 300, otherwise 50 dp tall.
            if (!AdsUtils.isFromPlayStore(context)) {
                if (adWidth == 300) {
                    with(container.layoutParams as ViewGroup.MarginLayoutParams) {
                        width = DisplayUtils.dpToPx(300)
                        height = DisplayUtils.dpToPx(250)
                    }
                } else {
                    with(container.layoutParams as ViewGroup.MarginLayoutParams) {
                        height = DisplayUtils.dpToPx(50)
                    }
                }
            }
        }
    }

    /**
     * When the screen is visible and ads apply, the current source's view is shown and resumed or
     * auto-refreshed. In every other case it is detached, paused or stopped, and hidden, without
     * being released.
     */
    fun refreshAds(isVisible: Boolean) {
        if (!AdsUtils.isProUser(context) && isVisible && AdsUtils.isBanned(context)) {
            if (AdsUtils.isFromPlayStore(context)) {
                with(bannerView) {
                    show()
                    resume()
                }
            } else {
                with(maxAdView) {
                    show()
                    startAutoRefresh()
                }
            }
        } else if (AdsUtils.isFromPlayStore(context)) {
            removeAds(false)
        } else {
            removeAds(false)
        }
    }

    /**
     * Removal detaches, pauses and hides the current source's view; clearCallback releases it.
     */
    fun removeAds(clearCallback: Boolean) {
        if (AdsUtils.isFromPlayStore(context)) {
            with(bannerView) {
                if (parent != null) {
                    (parent as RelativeLayout).removeView(this)
                }
                // Only clearCallback destroys the view; pause and stopAutoRefresh leave it for
                // refreshAds to resume.
                if (clearCallback) destroy() else pause()
                hide()
            }
        } else {
            with(maxAdView) {
                if (parent != null) {
                    (parent as RelativeLayout).removeView(this)
                }
                if (clearCallback) destroy() else stopAutoRefresh()
                hide()
            }
        }
        if (clearCallback) {
            // Unregistering only on release keeps PurchaseEvent delivery working across ordinary
            // hides.
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, which the view operations here need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotPchListener(event: PurchaseEvent) {
        // hideAds detaches and pauses the view, while showAds re-adds it and restarts loading the
        // same way construction does. If an event sets both flags, removal runs first.
        if (event.hideAds) {
            if (AdsUtils.isFromPlayStore(context)) {
                removeAds(false)
            } else {
                removeAds(false)
            }
        }

        if (event.showAds) {
            if (AdsUtils.isFromPlayStore(context)) {
                with(bannerView) {
                    if (parent != null) {
                        (parent as RelativeLayout).removeView(this)
                    }
                    container?.addView(this)
                }
            } else {
                with(maxAdView) {
                    if (parent != null) {
                        (parent as RelativeLayout).removeView(this)
                    }
                    container?.addView(this)
                }
            }

            if (!AdsUtils.isProUser(context)) {
                if (AdsUtils.isBanned(context)) {
                        if (AdsUtils.isFromPlayStore(context)) {
                            requestAds()
                        } else {
                            checkConsent()
                        }
                }
            }
        }
    }

    companion object {
        /**
         * Loads only for a non-null request on an enabled manager for a non-pro user; adLoaded is
         * set right after loadAd is issued.
         */
        fun loadBannerAd(manager: BannerAdManager, context: Context, adRequest: AdRequest?) {
            val isProUser = AdsUtils.isProUser(context)
            with(manager.bannerView) {
                if (!isProUser && adRequest != null && manager.enabled) {
                    // EventBus rejects a second register of the same subscriber, so the manager is
                    // unregistered first; this also restores registration after removeAds(true).
                    EventBus.getDefault().unregister(manager)
                    EventBus.getDefault().register(manager)
                    show()
                    loadAd(adRequest)
                    manager.adLoaded = true
                    setAdListener(AdmobBannerListener(manager, context))
                } else {
                    manager.adLoaded = false
                    // Removal is skipped when the view is already GONE.
                    if (visibility != View.GONE) {
                        manager.removeAds(false)
                    }
                }
            }
        }

        @JvmStatic
        fun loadMaxAd(manager: BannerAdManager, context: Context) {
            val isProUser = AdsUtils.isProUser(context)
            with(manager.maxAdView) {
                if (!isProUser && manager.enabled) {
                    EventBus.getDefault().unregister(manager)
                    EventBus.getDefault().register(manager)
                    show()
                    // The listener is set before loadAd so that the first load's callbacks reach
                    // BannerAdListener.
                    setListener(BannerAdListener(manager, context))
                    loadAd()
                } else {
                    if (visibility != View.GONE) {
                        manager.removeAds(false)
                    }
                }
            }
        }
    }
}
