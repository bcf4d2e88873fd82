package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.priravio.cpfreshmart.controller.cart.CartActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.OrderHistoryActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order jobs from the Me tab, on the past orders seeded for somchai (39001 on hold ... 40004 processing). */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Logs in from the Me tab, leaves the delivery-method screen and opens Me again. */
    private static AppDriver loginToMe() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        app.back();
        app.tap("btnMe", 0);
        return app;
    }

    private static String text(AppDriver app, String id, int n) {
        return ((TextView) app.find(id, n)).getText().toString();
    }

    @Test
    public void meOverviewShowsProfileAndOrderCounts() {
        AppDriver app = loginToMe();
        String screen = app.show();
        assertEquals("Somchai", text(app, "tvName", 0));
        // Badges follow the backend's order_history/total: one each processing, on hold, ready to pick up, delivering.
        assertEquals(screen, 5, screen.split("tvBadge \\[AppCompatTextView\\] \"1\"").length);
    }

    @Test
    public void historyByStatusListsOnlyThatStatus() {
        AppDriver app = loginToMe();
        app.tap("containerOrderStatusItem", 3);
        String screen = app.show();
        assertEquals("40003", text(app, "tvOrderNumber", 0));
        assertTrue(screen, !screen.contains("40004"));
        app.tap("btnBack", 0);
        app.tap("btnSeeAll", 0);
        screen = app.show();
        assertEquals("40004", text(app, "tvOrderNumber", 0));
        assertEquals("40003", text(app, "tvOrderNumber", 1));
    }

    @Test
    public void orderDetailShowsItemsTotalsAndAddressAndNoCancelPastProcessing() {
        AppDriver app = loginToMe();
        app.tap("btnSeeAll", 0);
        app.tap("containerOrderItem", 1);
        String screen = app.show();
        assertEquals("40003", text(app, "tvOrderNumber", 0));
        assertEquals("Delivering", text(app, "tvStatusOrder", 0));
        // Pork belly 199.00 (sold by weight: one line) + 6 x water 14.00 + delivery 60.00.
        assertEquals("7", text(app, "tvAmountOrder", 0));
        assertEquals("343.00", text(app, "tvTotalPrice", 0));
        assertTrue(screen, text(app, "tvDeliveryDestination", 0).contains("99/1 Soi Sathorn 7"));
        assertTrue(screen, screen.contains("หมูสามชั้น"));
        // An order past processing offers no cancel.
        assertFalse(screen, screen.contains("btnCancelOrder"));
    }

    @Test
    public void cancelAProcessingOrderWithAReason() {
        AppDriver app = loginToMe();
        app.tap("btnSeeAll", 0);
        assertTrue(app.show().contains("tvStatusOrder [AppCompatTextView] \"Processing\""));
        app.tap("containerOrderItem", 0);
        assertEquals("40004", text(app, "tvOrderNumber", 0));
        app.tap("btnCancelOrder", 0);
        app.tap("radioChoice", 1);
        app.tap("btnPositive", 0);
        // The detail closes and the history reloads from the backend, where 40004 is now cancelled.
        assertEquals(OrderHistoryActivity.class, app.activity().getClass());
        assertEquals("40004", text(app, "tvOrderNumber", 0));
        assertFalse(app.show().contains("tvStatusOrder [AppCompatTextView] \"Processing\""));
    }

    /** Delivery to the door from a province, as DeliveryJobsTest chooses it: the app then has a store. */
    private static void deliveryToTheDoor(AppDriver app) throws InterruptedException {
        app.tap("btnDeliveryToYourDoor", 0);
        app.tap("btnPositive", 0);
        app.tap("containerSelectProvince", 0);
        app.tap("containerProvinceItem", 0);
        Thread.sleep(1600);
        app.settle();
        app.tap("btnConfirm", 0);
        app.type("textInputEditTextHouseNo", "99/1");
        app.type("textInputEditTextVillageSoiBuildingRoad", "Soi Silom 3");
        app.tap("btnNext", 0);
        app.tap("btnConfirm", 0);
    }

    @Test
    public void reorderAPastOrderIntoTheCart() throws Exception {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        deliveryToTheDoor(app);
        // The first add makes the session's cart at the chosen shop.
        app.tap("btnClose", 0);
        app.tap("btnAddToCart", 0);
        app.tap("btnMe", 0);
        app.tap("btnSeeAll", 0);
        app.tap("containerOrderItem", 1);
        // The shop of the order (101) is open and the session has a cart there.
        app.tap("btnReOrder", 0);
        assertEquals("The items have been added to your cart.", text(app, "tvMessage", 0));
        app.tap("btnNegative", 0);
        assertEquals(CartActivity.class, app.activity().getClass());
        String cart = app.show();
        assertTrue(cart, cart.contains("หมูสามชั้น"));
        assertTrue(cart, cart.contains("น้ำดื่ม 1.5 ลิตร"));
    }
}
