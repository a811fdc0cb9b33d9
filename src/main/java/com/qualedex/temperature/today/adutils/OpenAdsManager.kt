package com.qualedex.temperature.today.adutils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenAdLoader
import app.ads.AppOpenLifecycleObserver
import managers.ApplovinOpenAdManager

/**
 * The application: it keeps the activity in front for the app-open ads, which
 * AppOpenLifecycleObserver shows when the app comes to the foreground.
 */
open class OpenAdsManager : Application(), Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivity: Activity? = null

    /** When the app last went to the background, in epoch milliseconds. */
    @JvmField
    var lastStopTime = 0L

    @JvmField
    val appOpenAdManagerAdmob = AppOpenAdLoader(this)

    @JvmField
    val appOpenManagerApplovin = ApplovinOpenAdManager(this)

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenLifecycleObserver(this))
    }

    /** Loads the AdMob app-open ad once the banner's ad request is ready. */
    fun loadAppOpenAd() {
        appOpenAdManagerAdmob.loadAd(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // While an app-open ad shows, the activity behind it stays the current one.
        if (!appOpenAdManagerAdmob.isShowingAd && !appOpenManagerApplovin.isShowingAd) currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
