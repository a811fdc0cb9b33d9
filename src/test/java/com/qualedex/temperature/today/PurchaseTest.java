/*
 * Tests the remove-ads flow: the bottom purchase sheet and its product list, the review button,
 * the timing that reopens the sheet on resume, and how a granted purchase makes the user pro. Each
 * test clears process-wide state with TestApp.device and starts MainActivity through
 * TestApp.start. It then checks views, toasts, started intents and default shared preferences.
 * sheetState reads the sheet's BottomSheetBehavior state, and BillingManager's static products
 * list and billing client are polled until ready before purchases are tried.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.StandInBilling;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.core.AdsUtils;
import app.ads.BillingManager;

/** Remove ads, the purchase sheet and billing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class PurchaseTest {

    /**
     * Reads the state through the sheet's behavior each call, so it reflects any change made since
     * the activity started.
     */
    private static int sheetState(MainActivity main) {
        return main.purchaseManager.getSheet().getBehavior().getValue().getState();
    }

    @Test
    public void removeAdsOpensTheProductsAndBuyingEndsUnpaid() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            // The products arrive after start, so the test waits until both are listed; otherwise
            // the sheet could open with fewer than the two rows checked below.
            AppLauncher.idleUntil(() -> BillingManager.products.size() == 2, 10000);
            main.findViewById(R.id.bt_remove_ads).performClick();
            TestApp.idle();
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main));
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_free).getVisibility());
            RecyclerView products = main.findViewById(R.id.rv_purchase_list);
            assertEquals(2, products.getAdapter().getItemCount());
            // The explicit measure and layout at a width of 320 px create the row views. Without
            // them findViewHolderForAdapterPosition(0) can return null.
            products.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            products.layout(0, 0, 320, products.getMeasuredHeight());
            TextView first = (TextView) products.findViewHolderForAdapterPosition(0).itemView;
            // A product row shows its title, two spaces, then its price.
            assertEquals("Remove ads  $2.99", first.getText().toString());

            // Buying here does not complete: a toast asks to try again later and AdsUtils still
            // reports a free user.
            first.performClick();
            TestApp.idle();
            assertEquals("Cannot purchase now, please try again later", ShadowToast.getTextOfLatestToast());
            assertFalse(AdsUtils.isProUser(main));

            // Collapsing the sheet first lets the test see the second entry point, the
            // rl_remove_ads row, open it again.
            main.purchaseManager.getSheet().getBehavior().getValue().setState(BottomSheetBehavior.STATE_COLLAPSED);
            TestApp.idle();
            main.findViewById(R.id.rl_remove_ads).performClick();
            TestApp.idle();
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main));
        }
    }

    @Test
    public void reviewButtonAsksForARatingAndAGoodOneOpensTheStore() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            View review = main.findViewById(R.id.bt_review_purchase);
            review.performClick();
            Dialog rating = ShadowDialog.getLatestDialog();
            // The rating dialog's content holds the RatingBar at child index 0 and the submit view
            // at index 1, and the test depends on that order.
            ViewGroup content = (ViewGroup) ((ViewGroup) rating.findViewById(android.R.id.content)).getChildAt(0);
            ((RatingBar) content.getChildAt(0)).setRating(5);
            // After a 5-star rating and submit, the dialog closes, the store page is started and
            // SHOW_REVIEW_BUTTON is stored as false, which hides the review button.
            content.getChildAt(1).performClick();
            assertFalse(rating.isShowing());
            assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
            assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("SHOW_REVIEW_BUTTON", true));
            assertEquals(View.GONE, review.getVisibility());
        }
    }

    @Test
    public void purchaseSheetComesBackAfter36HoursPlus12PerShowing() throws Exception {
        // The sheet reopens on resume only after 36 hours plus 12 for each earlier showing counted
        // in PURCHASE_VIEW_COUNTER, measured from LAST_SHOW_PURCHASE.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TestApp.device());
        long hour = 3600_000L;
        // shown an hour ago: not again
        preferences.edit().putLong("LAST_SHOW_PURCHASE", System.currentTimeMillis() - hour).commit();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            TestApp.settle();
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(main));
            // twice before, 50 h ago: the wait is 36 + 2 * 12 = 60 h
            preferences.edit().putLong("LAST_SHOW_PURCHASE", System.currentTimeMillis() - 50 * hour).putLong("PURCHASE_VIEW_COUNTER", 2).commit();
            // Pause then resume makes the activity check again against the preferences just
            // written.
            controller.pause().resume();
            TestApp.settle();
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(main));
            // once before, 50 h ago: 48 h have passed
            preferences.edit().putLong("PURCHASE_VIEW_COUNTER", 1).commit();
            controller.pause().resume();
            TestApp.settle();
            // With the counter at 1 the wait is 36 + 12 = 48 h and 50 h have passed, so the sheet
            // expands. Showing it raises the counter to 2 and stamps LAST_SHOW_PURCHASE with the
            // current time.
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main));
            assertEquals(2, preferences.getLong("PURCHASE_VIEW_COUNTER", 0));
            assertTrue(System.currentTimeMillis() - preferences.getLong("LAST_SHOW_PURCHASE", 0) < hour);
        }
    }

    @Test
    public void aPurchaseMakesTheUserProAndRemovesTheBanner() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            ViewGroup banner = main.findViewById(R.id.ad_view);
            // The test waits for both the banner ad and a ready billing client, so the granted
            // purchase reaches a connected client and the banner has something to remove.
            AppLauncher.idleUntil(() -> banner.getChildCount() > 0 && BillingManager.billingClient.getClient().isReady(), 10000);
            assertEquals(1, banner.getChildCount());

            // StandInBilling.grantPurchase grants the pro product. The wait that follows polls
            // until AdsUtils reports the user as pro.
            StandInBilling.grantPurchase(BillingManager.PRO_PRODUCT);
            AppLauncher.idleUntil(() -> AdsUtils.isProUser(main), 10000);
            TestApp.idle();
            assertTrue(AdsUtils.isProUser(main));
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pro).getVisibility());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_free).getVisibility());
            // Going pro shows ll_pro, hides ll_free and empties the banner container.
            assertEquals(0, banner.getChildCount());
        }
    }
}
