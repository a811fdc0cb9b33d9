/*
 * Robolectric tests of how consent is gathered and which ad network follows. An install recorded
 * from com.android.vending goes through UMP consent, stores "true" or "false" as AdsUtils' UMP
 * status and loads an AdMob banner. Other installs leave personalization at UNKNOWN and load an
 * AppLovin banner without user consent. Further tests drive the privacy options row with its
 * confirm dialog, and the ask-consent dialog that follows a failed form, with its upgrade, help
 * and consent buttons. StandInConsent.setChoice decides the answer the form gives.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.StandInConsent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ads.AskConsentEvent;
import ads.core.AdsUtils;

/** Privacy options, the ask-consent dialog, consent gathering for ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class ConsentTest {

    private static void storeInstall(Application app) {
        // Records com.android.vending as both the installer and the initiating installer, which
        // sends each calling test down the UMP and AdMob path.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
    }

    private static void awaitStatus(MainActivity main, String status) throws InterruptedException {
        // The status is a string, "true" or "false". The wait stops after ten seconds, and the
        // assert then fails with the last value seen.
        AppLauncher.idleUntil(() -> status.equals(AdsUtils.getCanLoadAdsUmpStatus(main)), 10000);
        assertEquals(status, AdsUtils.getCanLoadAdsUmpStatus(main));
    }

    @Test
    public void storeInstallGathersUmpConsentThenLoadsAdMob() throws Exception {
        Application app = TestApp.device();
        storeInstall(app);
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            awaitStatus(main, "true");
            ViewGroup banner = main.findViewById(R.id.ad_view);
            // Uses the same banner wait as AdsTest: a placeholder whose first child exists.
            AppLauncher.idleUntil(() -> banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0, 10000);
            // On this path the banner's view is an AdView, and AppLovin is also told that the user
            // consented.
            assertTrue(banner.getChildAt(0) instanceof AdView);
            assertTrue(AppLovinPrivacySettings.hasUserConsent(main));
            MobileAds.getInitializationStatus();
        }
    }

    @Test
    public void consentWithoutAdProfilingLoadsAdsWithoutPersonalizing() throws Exception {
        Application app = TestApp.device();
        storeInstall(app);
        StandInConsent.setRegionRequiresConsent(false);
        // purposes 1, 2, 7, 9 and 10 consented, 3 and 4 (ad profiling) refused; vendor 755 consented
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("IABTCF_PurposeConsents", "1100001011")
                .putString("IABTCF_VendorConsents", "1".repeat(755)).commit();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            awaitStatus(main, "true");
            ViewGroup banner = main.findViewById(R.id.ad_view);
            AppLauncher.idleUntil(() -> banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0, 10000);
            // Ads still load, but AppLovin is told the user did not consent, because the stored
            // purposes refuse ad profiling.
            assertFalse(AppLovinPrivacySettings.hasUserConsent(main));
        }
    }

    @Test
    public void otherInstallsAskTheConsentSdkThenLoadAppLovin() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            ViewGroup banner = main.findViewById(R.id.ad_view);
            AppLauncher.idleUntil(() -> banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0, 10000);
            // Without a store installer, personalization stays UNKNOWN, the AppLovin SDK
            // initializes, no user consent is set and the banner is a MaxAdView.
            assertEquals("UNKNOWN", AdsUtils.getPersonalizationStatus(main));
            assertTrue(AppLovinSdk.getInstance(main).isInitialized());
            assertFalse(AppLovinPrivacySettings.hasUserConsent(main));
            assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        }
    }

    @Test
    public void privacyOptionsRowOpensTheFormAndStoresItsAnswer() throws Exception {
        Application app = TestApp.device();
        storeInstall(app);
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            awaitStatus(main, "true");
            // The row is checked only after a pause and a resume, once consent has been stored.
            controller.pause().resume();
            View row = main.findViewById(R.id.rl_ads_preferences);
            assertEquals(View.VISIBLE, row.getVisibility());

            row.performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // Declining the confirm dialog closes it and leaves the stored status at "true".
            confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            TestApp.idle();
            assertFalse(confirm.isShowing());
            assertEquals("true", AdsUtils.getCanLoadAdsUmpStatus(main));

            // With REJECT_ALL set, confirming runs the form again and the stored status turns to
            // "false".
            StandInConsent.setChoice(StandInConsent.Choice.REJECT_ALL);
            row.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            awaitStatus(main, "false");
        }
    }

    @Test
    public void askConsentDialogAfterAFailedConsentOffersUpgradeConsentAndHelp() throws Exception {
        Application app = TestApp.device();
        storeInstall(app);
        StandInConsent.setChoice(StandInConsent.Choice.FORM_ERROR);
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            // The dialog object is taken from the activity's consentDialogManager before it shows,
            // and the wait polls until it does.
            Dialog consent = main.consentDialogManager.consentDialog;
            AppLauncher.idleUntil(consent::isShowing, 10000);
            // A FORM_ERROR answer leaves the UMP status at "false" and brings up the ask-consent
            // dialog.
            assertEquals("false", AdsUtils.getCanLoadAdsUmpStatus(main));

            // Upgrade closes the dialog and expands the purchase bottom sheet, which the test
            // collapses again before the next step.
            consent.findViewById(R.id.upgrade_button).performClick();
            TestApp.settle();
            assertFalse(consent.isShowing());
            BottomSheetBehavior<?> sheet = main.purchaseManager.getSheet().getBehavior().getValue();
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            TestApp.settle();

            // Posting AskConsentEvent with null must reopen the same dialog object.
            EventBus.getDefault().post(new AskConsentEvent(null));
            TestApp.idle();
            assertTrue(consent.isShowing());
            // Help replaces the consent dialog with a help dialog. The help dialog's back button
            // closes it and shows the consent dialog again.
            consent.findViewById(R.id.help_link).performClick();
            TestApp.idle();
            Dialog help = ShadowDialog.getLatestDialog();
            assertFalse(consent.isShowing());
            help.findViewById(R.id.bt_consent_back).performClick();
            TestApp.idle();
            assertFalse(help.isShowing());
            assertTrue(consent.isShowing());

            // Consent now succeeds: the button closes the dialog at once, and the status becomes
            // "true".
            StandInConsent.setChoice(StandInConsent.Choice.CONSENT_ALL);
            consent.findViewById(R.id.consent_button).performClick();
            assertFalse(consent.isShowing());
            awaitStatus(main, "true");
        }
    }
}
