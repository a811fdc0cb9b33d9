/*
 * Runs the app-open ad gate on every lifecycle start and records the stop time on every stop.
 * onStart first makes sure the shared billing client exists and is connected. It then takes one of
 * two paths: the AdMob loader in the Play Store case, the AppLovin manager otherwise. Both paths
 * read the same preferences and the OpenAdsManager fields currentActivity and lastStopTime. Each
 * eligible start bumps a persisted counter, then either shows a ready ad or starts a load for a
 * later start. onStop writes the timestamp that the interval test in onStart measures against.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.qualedex.temperature.today.adutils.OpenAdsManager;

import ads.core.AdsUtils;
import billing.BillingConnection;
import callbacks.BillingConnectionListener;
import listeners.PurchasesUpdateListener;
import managers.ApplovinOpenAdManager;
import kotlin.text.StringsKt;
import util.OpenAdPreferences;
import androidx.preference.PreferenceManager;

/**
 * Lifecycle observer that may show an app-open ad on each start, through either the AdMob loader
 * or the AppLovin manager as chosen by AdsUtils.isFromPlayStore. It also records the stop time that
 * spaces those ads apart.
 */
public final class AppOpenLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Shared application state read by both paths: the current activity, both ad managers and
     * lastStopTime.
     */
    public final OpenAdsManager adsManager;

    public AppOpenLifecycleObserver(OpenAdsManager adsManager) {
        this.adsManager = adsManager;
    }

    /**
     * The create, resume, pause and destroy callbacks are empty. Only start and stop drive this
     * observer.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        OpenAdsManager openAdsManager = this.adsManager;
        // The billing client is created once and reconnected on every start
        if (BillingManager.billingClient == null) {
            PurchasesUpdateListener purchasesListener = new PurchasesUpdateListener(openAdsManager, 22);
            BillingManager.billingClient = new BillingConnection(openAdsManager, purchasesListener);
        }
        BillingManager.ensureConnected(new BillingConnectionListener(openAdsManager, 2));
        if (AdsUtils.isFromPlayStore(openAdsManager)) {
            Context applicationContext = openAdsManager.getApplicationContext();
            // The Play Store path needs UMP to allow ad requests, or a stored UMP status of
            // "true", and also needs the user not to be pro.
            if ((ConsentManager.getInstance(applicationContext).consentInformation.canRequestAds()
                    || "true".equals(AdsUtils.getCanLoadAdsUmpStatus(openAdsManager)))
                    && !AdsUtils.isProUser(openAdsManager)) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(openAdsManager);
                // When open_ads was never stored, it defaults to true, so ads stay on unless
                // something stores false.
                if (preferences.getBoolean("open_ads", true)) {
                    // A pending skip suppresses only this start. The else branch clears it, so the
                    // next start is eligible again.
                    if (!OpenAdPreferences.isOpenAdSkipped(openAdsManager)) {
                        Activity currentActivity = openAdsManager.currentActivity;
                        // With no current activity there is nothing to show on, and the counter is
                        // left unchanged.
                        if (currentActivity != null) {
                            AppOpenAdLoader appOpenAdLoader = openAdsManager.appOpenAdManagerAdmob;
                            AdViewController adViewController = new AdViewController(currentActivity, 0);
                            // While an ad is on screen, a nested start neither counts nor loads.
                            if (!appOpenAdLoader.isShowingAd) {
                                OpenAdsManager loaderManager = appOpenAdLoader.openAdsManager;
                                // The counter grows on every eligible start, whether or not an ad
                                // is ready. The threshold test below reads it back after this
                                // write.
                                OpenAdPreferences.setOpenAdCounter(OpenAdPreferences.getOpenAdCounter(loaderManager) + 1, loaderManager);
                                // With no ready ad, the controller is told and a load begins, so a
                                // later start can show it. Nothing is shown now.
                                if (!appOpenAdLoader.isAdAvailable()) {
                                    adViewController.onAdNotReady();
                                    appOpenAdLoader.loadAd(currentActivity);
                                } else {
                                    SharedPreferences countPreferences = PreferenceManager.getDefaultSharedPreferences(loaderManager);
                                    // With the default open_ads_count of 3 the threshold below is
                                    // 2, so a counter of 1 fails and a counter of 2 passes.
                                    long openAdsCount = countPreferences.getLong("open_ads_count", 3L);
                                    // The ad is shown only once enough starts have been counted
                                    if (OpenAdPreferences.getOpenAdCounter(loaderManager) >= openAdsCount - 1L) {
                                        SharedPreferences intervalPreferences = PreferenceManager.getDefaultSharedPreferences(loaderManager);
                                        // The interval is in seconds. The default 15 becomes 15000
                                        // ms, so a stop 10 s ago fails and one 20 s ago passes.
                                        // Activities whose local class name is in
                                        // excludedActivities never get the ad.
                                        long interval = intervalPreferences.getLong("open_ads_interval", 15L);
                                        if (System.currentTimeMillis() - loaderManager.lastStopTime >= interval * 1000
                                                && !AdExclusions.excludedActivities.contains(currentActivity.getLocalClassName())) {
                                            AppOpenAd ad = appOpenAdLoader.ad;
                                            // The callback is attached before show so that it
                                            // covers this display.
                                            AdDismissCallback adDismissCallback = new AdDismissCallback(appOpenAdLoader, adViewController, currentActivity, loaderManager);
                                            ad.setFullScreenContentCallback(adDismissCallback);
                                            // isShowingAd is raised before show, so a start
                                            // arriving during the display stops at the isShowingAd
                                            // check.
                                            appOpenAdLoader.isShowingAd = true;
                                            AppOpenAd adToShow = appOpenAdLoader.ad;
                                            adToShow.show(currentActivity);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        OpenAdPreferences.resetOpenAdSkip(openAdsManager);
                    }
                }
            }
        } else if (!StringsKt.equals(AdsUtils.getPersonalizationStatus(openAdsManager), "UNKNOWN", true)
                && !AdsUtils.isProUser(openAdsManager)) {
            // This path runs only when the personalization status is anything but UNKNOWN
            // (compared ignoring case) and the user is not pro. It then repeats the AdMob gate in
            // the same order.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(openAdsManager);
            if (preferences.getBoolean("open_ads", true)) {
                if (!OpenAdPreferences.isOpenAdSkipped(openAdsManager)) {
                    Activity currentActivity = openAdsManager.currentActivity;
                    if (currentActivity != null) {
                        ApplovinOpenAdManager applovinManager = openAdsManager.appOpenManagerApplovin;
                        AdViewController adViewController = new AdViewController(currentActivity, 1);
                        if (!applovinManager.isShowingAd) {
                            OpenAdsManager counterManager = applovinManager.openAdsManager;
                            OpenAdPreferences.setOpenAdCounter(OpenAdPreferences.getOpenAdCounter(counterManager) + 1, counterManager);
                            // On this path readiness means only that appOpenAd is non-null.
                            if (applovinManager.appOpenAd != null) {
                                OpenAdsManager countManager = applovinManager.openAdsManager;
                                SharedPreferences countPreferences = PreferenceManager.getDefaultSharedPreferences(countManager);
                                long openAdsCount = countPreferences.getLong("open_ads_count", 3L);
                                // The ad is shown only once enough starts have been counted
                                if (OpenAdPreferences.getOpenAdCounter(countManager) >= openAdsCount - 1L) {
                                    OpenAdsManager intervalManager = applovinManager.openAdsManager;
                                    SharedPreferences intervalPreferences = PreferenceManager.getDefaultSharedPreferences(intervalManager);
                                    long interval = intervalPreferences.getLong("open_ads_interval", 15L);
                                    if (System.currentTimeMillis() - intervalManager.lastStopTime >= interval * 1000
                                            && !AdExclusions.excludedActivities.contains(currentActivity.getLocalClassName())) {
                                        MaxAppOpenAd maxAppOpenAd = applovinManager.appOpenAd;
                                        if (maxAppOpenAd != null) {
                                            maxAppOpenAd.setListener(new AppOpenMaxListener(applovinManager, applovinManager.openAdsManager, adViewController, currentActivity));
                                        }
                                        // As on the AdMob path, the flag is raised before showAd
                                        // so a nested start is blocked.
                                        applovinManager.isShowingAd = true;
                                        MaxAppOpenAd maxAppOpenAd2 = applovinManager.appOpenAd;
                                        maxAppOpenAd2.showAd();
                                    }
                                }
                            } else {
                                adViewController.onAdNotReady();
                                applovinManager.loadAd(currentActivity);
                            }
                        }
                    }
                } else {
                    OpenAdPreferences.resetOpenAdSkip(openAdsManager);
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        long currentTime = System.currentTimeMillis();
        // Wall-clock milliseconds. onStart subtracts this value from the current time for its
        // interval test.
        this.adsManager.lastStopTime = currentTime;
    }
}
