/*
 * Runs the app's main weather screen. It inflates the layout, shows the saved unit labels and a
 * stored background image, starts loading the location, and connects the drawer, refresh and
 * purchase controls to small handler objects. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and between those calls the @Subscribe methods handle purchase,
 * consent and ad events on the main thread. The banner is built in onCreate, refreshed in
 * onResume, paused in onPause and removed in onDestroy, while onStart may show an interstitial.
 * Location permission answers come back through permissionCallback, which loadCurrentLocation sets
 * before it asks.
 */
package com.qualedex.temperature.today

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.preference.PreferenceManager
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.ump.ConsentInformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.AdsHost
import ads.AdsLoadedEvent
import ads.AskConsentEvent
import app.ads.BannerAdManager
import ads.CheckPurchaseEvent
import app.ads.ConsentManager
import ads.Details
import app.ads.DialogClickListener
import app.ads.InterstitialAdManager
import billing.PurchaseManager
import clicks.NavigationClickListener
import ads.IapListEvent
import app.ads.PurchaseStatus
import ads.ShowPurchaseEvent
import app.ads.ToggleState
import base.BaseActivity
import units.UnitSettings
import consent.ConsentDialogManager
import com.qualedex.temperature.today.data.model.CurrentWeatherModel
import databinding.ActivityMainBinding
import display.DisplayUtils
import extensions.show
import loader.ForecastAdapter
import refresh.RefreshHandler
import app.weather.AskConsentIfNotPro
import app.ads.BillingManager
import units.TimeFormat
import units.PressureUnit
import units.TemperatureUnit
import units.WindUnit
import ads.core.AdsUtils
import app.weather.LocationUpdateCallback
import app.weather.ClickHandler
import app.weather.DelayedTask
import app.weather.LocationStateHandler
import app.weather.PreDrawGate

/**
 * The lateinit fields that onCreate assigns must not be read before it runs, because reading an
 * unset lateinit property throws UninitializedPropertyAccessException.
 */
class MainActivity : BaseActivity(), AdsHost {

    lateinit var bannerManager: BannerAdManager // Ad Configuration
    lateinit var binding: ActivityMainBinding
    /**
     * Set to true by gotAdsLoaded once an AdsLoadedEvent arrives, even if the banner re-layout
     * there throws.
     */
    var adsLoaded = false
    lateinit var locationRequest: LocationRequest
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationCallback: LocationUpdateCallback
    lateinit var purchaseManager: PurchaseManager
    /**
     * loadCurrentLocation clears this first and sets it only when it has to ask for permission.
     * Request code 14 in onRequestPermissionsResult and code 15 in onActivityResult invoke it, and
     * a null value makes those results do nothing.
     */
    @JvmField var permissionCallback: ((isGranted: Boolean) -> Unit)? = null
    lateinit var consentDialogManager: ConsentDialogManager
    lateinit var purchaseItems: List<*>
    lateinit var forecastAdapter: ForecastAdapter
    @JvmField var currentLocationLabel: String = "Current Location"
    @JvmField var lastShownTime = 0L
    @JvmField var currentWeatherModel: CurrentWeatherModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate. The banner is enabled only when AdsUtils.isStale accepts
        // the stored LAST_BANNER_CLICK time, and a missing key reads as ZERO_VALUE.
        bannerManager = BannerAdManager(
            context = this@MainActivity,
            admobBannerAdUnitId = "ca-app-pub-0000000000000000/0000000000",
            maxAdUnitId = "YOUR_MAX_AD_UNIT_ID",
            enabled = AdsUtils.isStale(
                PreferenceManager.getDefaultSharedPreferences(this@MainActivity).getLong("LAST_BANNER_CLICK", ZERO_VALUE.toLong())
            ),
            adFormat = 1
        )

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = ""

        val startTime = System.currentTimeMillis()
        val contentView = findViewById<View>(android.R.id.content)
        // Receives the saved state and the time taken just before, and is attached to the content
        // view's tree so it runs before that view is drawn.
        val listener = PreDrawGate(this@MainActivity, savedInstanceState, startTime)
        contentView.viewTreeObserver.addOnPreDrawListener(listener)

        // Needed for the @Subscribe methods below to receive events; onDestroy makes the matching
        // unregister call.
        EventBus.getDefault().register(this)

        // This local is wired up completely before it is copied into the field of the same name at
        // the end of the block.
        val consentDialogManager = ConsentDialogManager()
        consentDialogManager.apply {
            activity = this@MainActivity
            mainActivity = this@MainActivity
        }

        val dialogView = layoutInflater.inflate(R.layout.dialog_ask_consent, null)
        val consentDialog = AlertDialog.Builder(consentDialogManager.activity as Activity).create()
        consentDialog.setView(dialogView)
        consentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither an outside touch nor back closes this dialog, so it stays until code dismisses
        // it, as gotPchListener does once a subscription is confirmed.
        consentDialog.setCanceledOnTouchOutside(false)
        consentDialog.setCancelable(false)
        consentDialogManager.consentDialog = consentDialog
        val btnUpgrade = dialogView.findViewById<Button>(R.id.upgrade_button)
        val btnConsent = dialogView.findViewById<Button>(R.id.consent_button)
        val tvHelpLink = dialogView.findViewById<TextView>(R.id.help_link)
        // The numbers 0, 1 and 2 are the only thing that tells DialogClickListener which of the
        // three controls was tapped.
        btnUpgrade.setOnClickListener(DialogClickListener(consentDialogManager, 0))
        btnConsent.setOnClickListener(DialogClickListener(consentDialogManager, 1))
        tvHelpLink.setOnClickListener(DialogClickListener(consentDialogManager, 2))
        this.consentDialogManager = consentDialogManager

        purchaseManager = PurchaseManager(this@MainActivity)

        val main = binding.appBarMain.contentMain

        // The preference holds a drawable resource id, so a missing WEATHER_ICON falls back to the
        // partly cloudy day background.
        Glide.with(this@MainActivity.applicationContext)
            .load(PreferenceManager.getDefaultSharedPreferences(this).getInt("WEATHER_ICON", R.drawable.bg_partly_cloudy_day))
            .into(main.ivBackground)

        main.tvError.visibility = View.INVISIBLE

        // Each UnitSettings getter returns an index into the enum's values(). An index outside that
        // range throws.
        binding.navTempUnit.text = TemperatureUnit.values()[UnitSettings.getTemperatureUnitIndex(this@MainActivity)].label
        binding.navPressureUnit.text = PressureUnit.values()[UnitSettings.getPressureUnitIndex(this@MainActivity)].label
        binding.navWindUnit.text = WindUnit.values()[UnitSettings.getWindUnitIndex(this@MainActivity)].label
        binding.navHourFormat.text = TimeFormat.values()[UnitSettings.getTimeFormatIndex(this@MainActivity)].label

        // Asks for high-accuracy fixes about every 5 s, never faster than every 3 s. Each update
        // is delivered only after the device has moved at least 50 m.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = LocationUpdateCallback(this)
        locationRequest = LocationRequest.create().apply {
            priority = Priority.PRIORITY_HIGH_ACCURACY
            interval = 5000L
            fastestInterval = 3000L
            smallestDisplacement = 50f
        }

        // Called only after the client, callback and request above have been assigned.
        loadCurrentLocation()

        // RefreshHandler gets 17, the same code that onActivityResult answers by calling
        // loadCurrentLocation again.
        main.swipeRefreshLayout.setOnRefreshListener(RefreshHandler(main, 17, this@MainActivity))

        main.btNav.setOnClickListener(NavigationClickListener(binding, 8))

        // Each ClickHandler gets a different number from 0 to 9, and that number alone selects the
        // control's action.
        binding.swTemperatureUnit.setOnClickListener(ClickHandler(this, 2))
        binding.swPressureUnit.setOnClickListener(ClickHandler(this, 3))
        binding.swWindUnit.setOnClickListener(ClickHandler(this, 4))
        binding.swHourFormat.setOnClickListener(ClickHandler(this, 5))
        binding.rlAbout.setOnClickListener(ClickHandler(this, 6))
        binding.rlShare.setOnClickListener(ClickHandler(this, 7))
        binding.rlRate.setOnClickListener(ClickHandler(this, 8))
        binding.rlRemoveAds.setOnClickListener(ClickHandler(this, 9))
        main.btRemoveAds.setOnClickListener(ClickHandler(this, 0))
        binding.rlAdsPreferences.setOnClickListener(ClickHandler(this, 1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPurchaseView(event: ShowPurchaseEvent) {
        // The sheet expands only if it is not already expanded and the event names this activity
        // by its localClassName.
        if (!purchaseManager.sheet.isExpanded) {
            val sameActivity = localClassName
            if (event.activityName == sameActivity)
                purchaseManager.sheet.behavior.value.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotIAPList(event: IapListEvent) {
        // Any exception while binding the product list is caught and dropped, so the list and its
        // lock stay as they were.
        try {
            val rvPurchaseList = binding.purchaseLayout.rvPurchaseList
            rvPurchaseList.adapter = purchaseManager.productList
            purchaseManager.productList.setLock(Details.lock)
        } catch (e: Exception) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotPchListener(event: PurchaseStatus) {
        // A subscriber sees the pro panel and loses the consent dialog if it is showing. Anyone
        // else sees the free panel, with the product list locked again from Details.lock.
        if (event.subscribed) {
            binding.purchaseLayout.llPro.show()
            binding.purchaseLayout.llFree.visibility = View.INVISIBLE
            consentDialogManager.let {
                it.consentDialog?.let { dialog: Dialog ->
                    if (dialog.isShowing) {
                        it.consentDialog?.dismiss()
                    }
                }
            }
        } else {
            binding.purchaseLayout.llPro.visibility = View.INVISIBLE
            binding.purchaseLayout.llFree.show()
            purchaseManager.productList.setLock(Details.lock)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAskConsent(event: AskConsentEvent) {
        val activityName = event.activityName
        try {
            // A null activityName targets every activity, and a non-null one must equal this
            // activity's localClassName.
            val isTarget = activityName == null || localClassName == activityName
            if (isTarget) {
                ConsentManager.getInstance(this@MainActivity)
                if (!ConsentManager.hasPersonalizedConsent(this@MainActivity)) {
                    var hasInternet = false
                    val cm: ConnectivityManager = getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                    // On API 29 and higher the active network's capabilities are checked for
                    // INTERNET. Older versions fall back to the deprecated
                    // NetworkInfo.isConnected. In both paths a missing network leaves hasInternet
                    // false, and the method returns without asking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = cm.activeNetwork
                        val networkCapabilities = cm.getNetworkCapabilities(network)
                        if (networkCapabilities != null)
                            hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    } else {
                        @Suppress("DEPRECATION")
                        val activeNetworkInfo: NetworkInfo? = cm.activeNetworkInfo
                        if (activeNetworkInfo != null)
                            hasInternet = activeNetworkInfo.isConnected
                    }

                    if (!hasInternet) return
                    // Only a user whose stored UMP answer did not allow ads is asked.
                    if (!purchaseManager.sheet.isExpanded &&
                        AdsUtils.getCanLoadAdsUmpStatus(this) == "false" &&
                        !AdsUtils.isProUser(this)
                    ) {
                        // Posted to the main looper, so the task runs after the current event
                        // handling ends instead of inside it.
                        Handler(Looper.getMainLooper()).post(DelayedTask(this, 0))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSetAdRequestAndLoadAds(event: ToggleState) {
        try {
            // The event's enabled flag is passed on as the user's consent, and any failure while
            // starting ads is dropped.
            bannerManager.initAds(
                context = this,
                hasUserConsent = event.enabled
            )
        } catch (e: Exception) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkPurchaseThenShowConsent(event: CheckPurchaseEvent) {
        // The purchase check is given AskConsentIfNotPro.INSTANCE as its callback, so what follows
        // depends on the result of the check.
        BillingManager.checkPurchases(AskConsentIfNotPro.INSTANCE)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotAdsLoaded(event: AdsLoadedEvent) {
        try {
            val margins = binding.appBarMain.contentMain.swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The banner is laid out again only while the refresh layout's bottom margin is at
            // most 49 dp in pixels. Once a larger margin has been applied, this call leaves the
            // layout alone.
            if (margins.bottomMargin <= DisplayUtils.dpToPx(49)) updateBannerLayout()
        } catch (e: Exception) {
        }
        adsLoaded = true
    }


    override fun onStart() {
        super.onStart()
        // An interstitial is tried only for a non-pro user when AdsUtils.isBanned is true and the
        // last interstitial click is stale. Builds not from the Play Store use MAX, and only if
        // AppLovin is initialized, while Play Store builds use AdMob. shownSinceStart is reset
        // before either attempt.
        if (!AdsUtils.isProUser(this@MainActivity)) {
            if (AdsUtils.isBanned(this@MainActivity)) {
                if (AdsUtils.isStale(AdsUtils.getLastInterstitialClickTime(this@MainActivity))) {
                    InterstitialAdManager.shownSinceStart = false
                    if (!AdsUtils.isFromPlayStore(this)) {
                        if (AppLovinSdk.getInstance(this).isInitialized) {
                            InterstitialAdManager.showMax(this)
                        }
                    } else {
                        try {
                            MobileAds.getInitializationStatus()
                            InterstitialAdManager.showAdmob(this, InterstitialAdManager.admobAd)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        // Runs on every start, whether or not the user is pro and whether or not an interstitial
        // was tried.
        updateBannerLayout()
    }


    override fun onResume() {
        super.onResume()
        // isVisible is recomputed on each resume because time has passed since the value used
        // in onCreate.
        bannerManager.refreshAds(
            isVisible = AdsUtils.isStale(PreferenceManager.getDefaultSharedPreferences(this).getLong(
                "LAST_BANNER_CLICK", ZERO_VALUE.toLong())
            )
        )
        // Pro users only get the pro panel. Everyone else gets the free panel and may also get the
        // timed purchase sheet below.
        if (AdsUtils.isProUser(this@MainActivity)) {
            binding.purchaseLayout.llPro.show()
            binding.purchaseLayout.llFree.visibility = View.INVISIBLE
        } else {
            binding.purchaseLayout.llPro.visibility = View.INVISIBLE
            binding.purchaseLayout.llFree.show()

            val sinceLastShow = System.currentTimeMillis() - PreferenceManager.getDefaultSharedPreferences(this).getLong(
                "LAST_SHOW_PURCHASE", 0
            )
            // 36 hours, plus 12 hours for every earlier showing of the purchase view
            val showInterval = PreferenceManager.getDefaultSharedPreferences(this)
                .getLong("PURCHASE_VIEW_COUNTER", ZERO_VALUE.toLong()) * 720 * 60 * 1000 + 129600000L
            // sinceLastShow is the time since LAST_SHOW_PURCHASE was stored. If it was never stored, it
            // reads as 0, so sinceLastShow is the current epoch time and always passes. With a counter of
            // 2 the threshold is 2*43,200,000 + 129,600,000 = 216,000,000 ms, which is 60 hours.
            if (sinceLastShow >= showInterval) {
                // Posted with a one second delay, and skipped when the sheet is already expanded.
                if (!purchaseManager.sheet.isExpanded) {
                    Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this, 1), 1000)
                }
            }
        }
        // The ads preferences row is shown only when UMP reports the privacy options as REQUIRED.
        // Otherwise it is GONE, so it takes no space in the drawer.
        binding.rlAdsPreferences.visibility =
            if (ConsentManager.getInstance(this)
                .consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) View.VISIBLE
            else View.GONE
    }


    override fun onPause() {
        super.onPause()
        // The pro and store checks use the banner manager's context. Non-Play Store builds stop
        // MAX auto-refresh, and Play Store builds pause the AdMob view.
        val context = bannerManager.context
        if (!AdsUtils.isProUser(context)) {
            if (!AdsUtils.isFromPlayStore(context)) {
                bannerManager.maxAdView.stopAutoRefresh()
            } else {
                bannerManager.bannerView.pause()
            }
        }
    }


    override fun onBackPressed() {
        // Back goes through these cases in order: collapse an expanded purchase sheet, then close
        // an open drawer. On API 31 and higher it then moves the task to the background instead of
        // finishing the activity. Only below that does it fall through to the default behavior.
        when {
            purchaseManager.sheet.isExpanded ->
                purchaseManager.sheet.behavior.value.state = BottomSheetBehavior.STATE_COLLAPSED

            binding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
            {
                binding.drawerLayout.closeDrawers()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> moveTaskToBack(true)

            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback passed here must be the same object registered for updates, or the updates
        // would not be removed.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        bannerManager.removeAds(clearCallback = true)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Shows the loading card and clp and hides the placeholder before the permission check, so the
     * loading state appears whatever the outcome.
     */
    fun loadCurrentLocation() {
        run {
            val main = binding.appBarMain.contentMain
            main.cvLoading.show()
        }
        val content = binding.appBarMain.contentMain
        content.clp.show()
        binding.appBarMain.contentMain.clPlaceholder.visibility = View.INVISIBLE
        // The handler is called with a Boolean. It is called at once with true when fine location
        // is already granted, and otherwise it is stored in permissionCallback until the answer
        // arrives.
        val locationStateHandler = LocationStateHandler(this@MainActivity, 3)
        permissionCallback = null
        // Only fine location is checked, but both fine and coarse are requested with code 14. Fine
        // comes first, so grantResults[0] in onRequestPermissionsResult is its answer.
        if (arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ).all {
                ContextCompat.checkSelfPermission(
                    this@MainActivity, it
                ) == PackageManager.PERMISSION_GRANTED
            }) locationStateHandler(true)
        else {
            permissionCallback = locationStateHandler
            ActivityCompat.requestPermissions(this@MainActivity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 14)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 15 passes whether the result was RESULT_OK to the pending permission callback.
        // Codes 16 and 17 reload the location whatever the result code is.
        when (requestCode) {
            15 -> permissionCallback?.invoke(resultCode == RESULT_OK)
            16 -> {
                loadCurrentLocation()
                Log.d("MainActivity", "resultCode = $resultCode")
            }
            17 -> loadCurrentLocation()
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            14 -> {
                // grantResults can be empty when the request is interrupted, and in that case the
                // callback is not invoked at all.
                if (grantResults.isNotEmpty()) permissionCallback?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
            }
        }
    }


    fun updateBannerLayout() {
        // Starts at 50 dp in pixels. Play Store builds use the AdMob view's adSize height when one
        // is set and keep 50 dp otherwise, and the result is passed to attachToContainer together
        // with 0.
        var bannerHeight = DisplayUtils.dpToPx(50)
        if (!AdsUtils.isFromPlayStore(this)) {
            bannerHeight = DisplayUtils.dpToPx(50)
        } else {
            bannerManager.bannerView.adSize?.let {
                bannerHeight = it.getHeightInPixels(this)
            }
        }
        bannerManager.attachToContainer(
            binding.appBarMain.contentMain.adView,
            binding.appBarMain.contentMain.swipeRefreshLayout,
            0,
            bannerHeight
        )
    }

    companion object {
        /**
         * Used as the default when reading the LAST_BANNER_CLICK and PURCHASE_VIEW_COUNTER
         * preferences.
         */
        const val ZERO_VALUE = 0
    }

}
