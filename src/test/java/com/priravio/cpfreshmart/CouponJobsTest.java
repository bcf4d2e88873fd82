package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.priravio.cpfreshmart.controller.mycoupon.MyCouponActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Coupon jobs as somchai, who has collected WELCOME50; a tall screen so every coupon row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CouponJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Logs in from the Me tab and leaves the delivery-method screen, back on Home. */
    private static AppDriver login() {
        return login("somchai@example.com", "password123");
    }

    private static AppDriver login(String email, String password) {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", email);
        app.type("textInputEditTextPassword", password);
        app.tap("btnLogin", 0);
        app.back();
        return app;
    }

    private static AppDriver loginToCoupons() {
        AppDriver app = login();
        app.tap("btnCoupon", 0);
        return app;
    }

    private static void myCouponsTab(AppDriver app) {
        app.tap("\"My coupons\"", 0);
    }

    private static String text(AppDriver app, String id, int n) {
        return ((TextView) app.find(id, n)).getText().toString();
    }

    @Test
    public void allAndMyCouponsWithTheirKinds() {
        AppDriver app = loginToCoupons();
        String screen = app.show();
        assertEquals("FLASH20", text(app, "tvCodeECom", 0));
        assertEquals("FREESHIP", text(app, "tvCodeDelivery", 0));
        assertEquals("WELCOME50", text(app, "tvCodeECom", 1));
        assertTrue(screen, screen.contains("tvDescriptionCPS"));
        assertFalse(screen, screen.contains("OLD2025"));
        myCouponsTab(app);
        String mine = myList(app.show());
        assertTrue(mine, mine.contains("WELCOME50"));
        assertFalse(mine, mine.contains("FREESHIP"));
    }

    /** The my-coupons page: the second coupon list on screen. */
    private static String myList(String screen) {
        return screen.substring(screen.lastIndexOf("recyclerViewListCoupon"));
    }

    @Test
    public void collectACouponMovesItToMyCoupons() {
        AppDriver app = loginToCoupons();
        app.tap("btnCollectCouponECom", 0);
        assertEquals("FLASH20", text(app, "tvCodeECom", 0));
        assertEquals("Collected", text(app, "btnCollectCouponECom", 0));
        myCouponsTab(app);
        String mine = myList(app.show());
        assertTrue(mine, mine.contains("FLASH20"));
        assertTrue(mine, mine.contains("WELCOME50"));
    }

    @Test
    public void collectRefusals() {
        AppDriver app = loginToCoupons();
        // WELCOME50 is already collected: its button says so and sends nothing.
        app.tap("btnCollectCouponECom", 1);
        assertEquals("Collected", text(app, "btnCollectCouponECom", 1));
        assertFalse(app.show().contains("snackbar_text"));
        // FRESH10 has been given out to its limit: the server's message.
        app.tap("btnCollectCouponECom", 2);
        assertTrue(app.show().contains("All of these coupons have been collected."));
    }

    @Test
    public void searchCouponsByCode() throws Exception {
        AppDriver app = loginToCoupons();
        app.type("textInputEditSearchCoupon", "fresh10");
        // The screen searches once typing has paused for 1.5 s.
        Thread.sleep(2000);
        app.settle();
        String screen = app.show();
        assertEquals("FRESH10", text(app, "tvCodeECom", 0));
        assertFalse(screen, screen.contains("FLASH20"));
    }

    /** Collects the CPS coupon (500 points) after giving a Thai ID, as the given customer. */
    private static AppDriver collectCps(String email, String password) {
        AppDriver app = login(email, password);
        app.tap("btnCoupon", 0);
        app.tap("btnCollectCouponCPS", 0);
        app.type("edtIDCardCPS", "1101700203450");
        app.tap("btnPositive", 0);
        // Saved on the profile; the confirm dialog shows the points the coupon costs.
        assertTrue(app.show().contains("tvPointRedeem"));
        app.tap("btnOk", 0);
        return app;
    }

    @Test
    public void cpsCouponAsksForAThaiIdThenCollects() {
        // malee has 800 points.
        AppDriver app = collectCps("malee@example.com", "malee2024");
        myCouponsTab(app);
        String mine = myList(app.show());
        assertTrue(mine, mine.contains("tvDescriptionCPS"));
    }

    @Test
    public void cpsCouponNeedsThePointsItCosts() {
        // somchai has 120 points.
        AppDriver app = collectCps("somchai@example.com", "password123");
        assertTrue(app.show().contains("You need 500 points for this coupon; you have 120."));
        myCouponsTab(app);
        assertFalse(myList(app.show()).contains("tvDescriptionCPS"));
    }

    @Test
    public void thaiIdChecks() {
        AppDriver app = loginToCoupons();
        app.tap("btnCollectCouponCPS", 0);
        app.tap("btnPositive", 0);
        assertEquals("Please enter your ID card number", text(app, "tvError", 0));
        app.type("edtIDCardCPS", "110170020345");
        app.tap("btnPositive", 0);
        assertEquals("The ID card number must have 13 digits", text(app, "tvError", 0));
        // 13 digits pass the app's own check; the backend refuses a wrong check digit.
        app.type("edtIDCardCPS", "1101700203451");
        app.tap("btnPositive", 0);
        assertTrue(app.show().contains("The Thai ID number is not valid."));
    }

    @Test
    public void myCouponsFromTheMeTab() {
        AppDriver app = login();
        app.tap("btnMe", 0);
        app.tap("btnMyCoupon", 0);
        assertEquals(MyCouponActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("WELCOME50"));
        app.back();
        // The Coupons tab after the Me tab still shows its own pages.
        app.tap("btnCoupon", 0);
        assertEquals("FLASH20", text(app, "tvCodeECom", 0));
    }
}
