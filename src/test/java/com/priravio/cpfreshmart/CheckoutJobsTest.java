package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.payment.PaymentActivity;
import com.priravio.cpfreshmart.controller.summary.SummaryActivity;

import host.AppDriver;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout jobs (issue 14), from the app's start: review, time slot, tax invoice, delivery point, confirm, pay on delivery. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** somchai's cart kept on the server from an earlier visit: two bananas, to his door at 99/1 Soi Silom 3, from the Silom shop. */
    static void savedCart(JsonObject data) {
        data.getAsJsonArray("orders").add(JsonParser.parseString("{\"id\": \"45000\", \"customer_id\": \"1\", \"status\": \"pending\","
                + " \"created\": 1797300000, \"items\": [{\"product_id\": \"1001\", \"quantity\": 2, \"personalize\": \"\"}], \"coupons\": [],"
                + " \"meta\": {\"cpfm_delivery_type\": \"to-you-door\", \"cpfm_store_id\": \"101\", \"cpfm_store_name\": \"Silom shop\","
                + " \"cpfm_store_addr2_lat\": \"13.7262\", \"cpfm_store_addr2_lng\": \"100.5234\","
                + " \"cpfm_delivery_to_your_door_lat\": \"13.7290\", \"cpfm_delivery_to_your_door_lng\": \"100.5290\"},"
                + " \"shipping\": {\"house_no\": \"99/1\", \"address_1\": \"Soi Silom 3\", \"city\": \"Bang Rak\", \"state\": \"Bangkok\","
                + " \"postcode\": \"10500\", \"first_name\": \"Somchai\", \"last_name\": \"Jaidee\"}, \"billing\": {}, \"payment_method\": \"\"}"));
    }

    /** Log in (the saved cart brings its shop and delivery point), then Home's cart button and the cart's checkout. */
    static AppDriver toCheckout() {
        AppDriver app = ProductJobsTest.logIn();
        app.tap("btnClose", 0);
        app.tap("btnMyCart", 0);
        app.tap("btnCheckout", 0);
        return app;
    }

    /**
     * The date behind the second day's button: tomorrow, or the day after from 17:00 on, when today's last
     * slot (18:00) is past its payment deadline and the first day shown is tomorrow.
     */
    static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, day.get(Calendar.HOUR_OF_DAY) >= 17 ? 2 : 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** From the checkout: the second day's second slot, then pay on delivery (the order is placed). */
    static void payOnDeliveryTomorrow(AppDriver app) {
        app.tap("btnTomorrow", 0);
        app.tap("containItemDeliveryTime", 1);
        app.tap("btnConfirmOrder", 0);
        app.tap("containPayDestination", 0);
        app.tap("btnConfirmOrder", 0);
    }

    /** The server's copy of the cart (order 45000), read back through the app's API. */
    static JsonObject serverCart() throws Exception {
        return PaymentJobsTest.get("/wp-json/wc/v3/orders/45000");
    }

    @Test
    public void reviewPickATimeSlotAndConfirm() throws Exception {
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toCheckout();
        String screen = app.show();
        assertTrue(screen.contains("99/1 Soi Silom 3"));
        assertTrue(screen.contains("Somchai Jaidee"));
        app.tap("btnTomorrow", 0);
        assertTrue(app.show().contains(" 09:00 - 12:00"));
        app.tap("containItemDeliveryTime", 1);
        app.tap("btnConfirmOrder", 0);
        assertEquals(PaymentActivity.class, app.activity().getClass());
        assertTrue(serverCart().toString().contains(tomorrow() + " 12:00:00"));
    }

    @Test
    public void askForATaxInvoice() throws Exception {
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toCheckout();
        app.tap("scTaxInvoice", 0);
        app.tap("containerEmptyData", 0);
        app.type("textInputEditTextFirstName", "Somchai");
        app.type("textInputEditTextLastName", "Jaidee");
        app.type("textInputEditTextIDTax", "1103700012345");
        for (int i = 1; i <= 6; i++) {
            app.type("textInputEditTextAddress" + i, "Line " + i);
        }
        app.tap("btnPositive", 0);
        assertTrue(app.show().contains("Line 1 Line 2"));
        app.tap("btnConfirmOrder", 0);
        assertEquals(PaymentActivity.class, app.activity().getClass());
        JsonObject cart = serverCart();
        assertEquals("1103700012345", cart.getAsJsonObject("billing").get("tax_id").getAsString());
        assertTrue(cart.toString().contains("\"status_tax_receipt\",\"value\":\"1\""));
    }

    @Test
    public void saveThisDeliveryPoint() throws Exception {
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toCheckout();
        app.tap("containerSaveShippingAddress", 0);
        app.tap("btnConfirmOrder", 0);
        assertEquals(PaymentActivity.class, app.activity().getClass());
        JsonArray saved = PaymentJobsTest.getArray("/wp-json/store/v2/customer/shipping-address");
        assertTrue(saved.toString().contains("\"latitude\":\"13.7290\""));
    }

    /** Door delivery chosen at log-in, two deals added on Home, then checkout and pay on delivery (no saved cart). */
    @Test
    public void payOnDeliveryThenContinueShopping() throws Exception {
        AppDriver app = ProductJobsTest.logIn();
        ProductJobsTest.doorDelivery(app);
        app.tap("btnClose", 0);
        app.tap("btnAddToCart", 0);
        app.tap("btnAddToCart", 0);
        app.tap("btnMyCart", 0);
        app.tap("btnCheckout", 0);
        assertTrue(app.show().contains("99/1 Soi Silom 3   Bangkok"));
        payOnDeliveryTomorrow(app);
        assertEquals(SummaryActivity.class, app.activity().getClass());
        String summary = app.show();
        assertTrue(summary.contains("99/1 Soi Silom 3"));
        assertTrue(summary.contains("Pay on delivery"));
        JsonObject order = PaymentJobsTest.get("/wp-json/wc/v3/orders/" + ((android.widget.TextView) app.find("tvOrderNumber", 0)).getText());
        assertEquals("processing", order.get("status").getAsString());
        assertTrue(summary.contains("tvTotalPrice [AppCompatTextView] \"" + order.get("total").getAsString() + "\""));
        app.tap("btnBackToShopping", 0);
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    /** Pick-up at the Ari shop chosen at log-in, two deals, pay on delivery: the summary names the shop and its address. */
    @Test
    public void pickUpOrderSummaryNamesTheShop() {
        AppDriver app = ProductJobsTest.logIn();
        ProductJobsTest.pickUpAtAri(app);
        app.tap("btnClose", 0);
        app.tap("btnAddToCart", 0);
        app.tap("btnAddToCart", 1);
        app.tap("btnMyCart", 0);
        app.tap("btnCheckout", 0);
        payOnDeliveryTomorrow(app);
        assertEquals(SummaryActivity.class, app.activity().getClass());
        assertTrue(((android.widget.TextView) app.find("tvNameAddress", 0)).getText().toString().startsWith("Ari shop  48 Phahonyothin Road"));
    }

    @Test
    public void fullSlotsAndAMissingPhoneAreRefused() throws Exception {
        AppDriver.useData(data -> {
            savedCart(data);
            // One delivery per slot, and malee's order already holds tomorrow 12:00-15:00.
            data.addProperty("timeslot_capacity", 1);
            data.getAsJsonArray("orders").add(JsonParser.parseString("{\"id\": \"44000\", \"customer_id\": \"2\", \"status\": \"processing\","
                    + " \"created\": 1797300000, \"items\": [], \"coupons\": [], \"meta\": {\"delivery_time_start\": \"" + tomorrow() + " 12:00:00\"},"
                    + " \"shipping\": {}, \"billing\": {}, \"payment_method\": \"cod\"}"));
        });
        AppDriver app = toCheckout();
        app.tap("btnTomorrow", 0);
        String slots = app.show();
        assertFalse(slots.contains("12:00 - 15:00"));
        assertTrue(slots.contains("15:00 - 18:00"));
        app.type("textInputEditTextPhoneNumber", "");
        app.tap("btnConfirmOrder", 0);
        assertTrue(app.show().contains("Please enter your phone number"));
        assertEquals(com.priravio.cpfreshmart.controller.checkout.CheckOutActivity.class, app.activity().getClass());
    }
}
