/*
 * Drives the app under Robolectric through payment at checkout and checks both the screens and
 * what the backend then holds. Each test first picks its seeded data with AppDriver.useData, then
 * toPayment reaches the payment screen by way of CheckoutJobsTest.toCheckout, choosing tomorrow's
 * slot and confirming the order. The helpers call, get and getArray send HTTP requests straight to
 * the base URL in the shop.api.base system property, with the token the app stored after login.
 * Tests use them to read the cart, the order status and the saved cards the app's actions
 * produced.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.priravio.cpfreshmart.controller.managecreditcard.ManageCreditCardActivity;
import com.priravio.cpfreshmart.controller.summary.SummaryActivity;

import backend.StandInServer;
import host.AppDriver;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Payment jobs (issue 15), from the app's start: saved card with 3-D Secure, new card, TrueMoney wallet, saved cards. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * JUnit runs this after every test, passed or failed, so the backend AppDriver started is
     * always stopped.
     */
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** The saved cart, and two cards somchai saved before (the Visa is the primary one). */
    static void cartAndCards(JsonObject data) {
        // Builds on the saved cart, then gives the first account a two-entry saved_cards array:
        // card_1 marked primary and card_2 not. manageSavedCardsFromTheMeTab later checks that
        // these two flags swap.
        CheckoutJobsTest.savedCart(data);
        data.getAsJsonArray("accounts").get(0).getAsJsonObject().add("saved_cards", JsonParser.parseString(
                "[{\"id\": \"card_1\", \"brand\": \"VISA\", \"card_masking\": \"XXXX-XXXX-XXXX-1111\", \"expired\": \"12/30\", \"name\": \"Somchai\", \"primary_card\": \"yes\"},"
                + " {\"id\": \"card_2\", \"brand\": \"MASTERCARD\", \"card_masking\": \"XXXX-XXXX-XXXX-4444\", \"expired\": \"11/29\", \"name\": \"Somchai\", \"primary_card\": \"no\"}]"));
    }

    /**
     * Returns the parsed JSON body of a request to the shop.api.base URL plus path. For example,
     * "/wp-json/store/v2/payment/save-card" is appended to that base as it stands.
     */
    static JsonElement call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.api.base") + path).openConnection();
        c.setRequestMethod(method);
        // Sends the token the app saved under key "token" in the cpfreshmarttoken preferences, so
        // the backend answers for the logged-in customer. Before login the default empty string is
        // sent.
        c.setRequestProperty("Token", RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE).getString("token", ""));
        // getInputStream throws IOException on an error status, so a refused request fails the
        // test instead of parsing an error body.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    /**
     * Gson's getAsJsonObject throws IllegalStateException when the body is not an object, and
     * getAsJsonArray in getArray does the same for a non-array.
     */
    static JsonObject get(String path) throws Exception {
        return call("GET", path).getAsJsonObject();
    }

    static JsonArray getArray(String path) throws Exception {
        return call("GET", path).getAsJsonArray();
    }

    /**
     * Every test here calls AppDriver.useData before this, and it ends on the payment screen with
     * the order confirmed for tomorrow's slot.
     */
    static AppDriver toPayment() {
        AppDriver app = CheckoutJobsTest.toCheckout();
        app.tap("btnTomorrow", 0);
        app.tap("btnConfirmOrder", 0);
        return app;
    }

    @Test
    public void savedCardThroughThreeDSecureIsDeclined() throws Exception {
        AppDriver.useData(PaymentJobsTest::cartAndCards);
        AppDriver app = toPayment();
        assertTrue(app.show().contains("Pay before 08:00 to keep this delivery slot 09:00 - 12:00"));
        app.tap("containPayCredit", 0);
        app.tap("imgCheckCard", 1);
        app.tap("btnConfirmOrder", 0);
        assertTrue(app.show().contains("The payment did not go through"));
        // The serialized cart must hold the payment-status meta entry with value fail, which the
        // backend writes once the card is declined.
        assertTrue(CheckoutJobsTest.serverCart().toString().contains("\"cpfm_kasikorn_payment_status\",\"value\":\"fail\""));
        // The message put away with Back, a card chosen again for the order now placed: the server's refusal.
        app.back();
        // Picking the first card and confirming again reaches the backend for an order it has
        // already placed, and its refusal is the text asserted.
        app.tap("imgCheckCard", 0);
        app.tap("btnConfirmOrder", 0);
        assertTrue(app.show().contains("This order has already been placed and can no longer change."));
    }

    @Test
    public void newCardPaidAndSaved() throws Exception {
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toPayment();
        // approvePayments(true) is set before the card form is sent, so this charge goes through.
        // The order then reads processing, and the summary shows "45000".
        StandInServer.approvePayments(true);
        app.tap("containPayCredit", 0);
        app.tap("imgCheckCardOther", 0);
        app.tap("btnConfirmOrder", 0);
        app.type("textInputEditTextName", "Somchai Jaidee");
        app.type("textInputEditTextCardNumber", "4111111111111111");
        // The expiry is typed with its separator; newCardChecks shows "1230" without it being
        // refused.
        app.type("textInputEditTextCardExp", "12 / 30");
        app.type("textInputEditTextCardCVV", "123");
        app.tap("btnPayment", 0);
        assertEquals(SummaryActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("\"45000\""));
        assertEquals("processing", CheckoutJobsTest.serverCart().get("status").getAsString());
        // The typed number 4111111111111111 comes back from the saved-cards endpoint masked down
        // to its last four digits, 1111.
        assertTrue(getArray("/wp-json/store/v2/payment/save-card").toString().contains("XXXX-XXXX-XXXX-1111"));
    }

    @Test
    public void newCardChecks() throws Exception {
        // Each submit fixes one field and breaks another, so the messages are checked one at a
        // time in order: name, expiry, card number, then CVV.
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toPayment();
        app.tap("containPayCredit", 0);
        app.tap("imgCheckCardOther", 0);
        app.tap("btnConfirmOrder", 0);
        app.type("textInputEditTextCardNumber", "4111111111111111");
        // With only the number filled in, the message shown is the one for the missing name.
        app.tap("btnPayment", 0);
        assertTrue(app.show().contains("Please enter your first name"));
        app.type("textInputEditTextName", "Somchai Jaidee");
        app.type("textInputEditTextCardExp", "1230");
        app.type("textInputEditTextCardCVV", "123");
        app.tap("btnPayment", 0);
        assertTrue(app.show().contains("The expiry date is not valid"));
        app.type("textInputEditTextCardExp", "12 / 30");
        // This number differs from the accepted one only in its last digit, and it draws the
        // card-number message.
        app.type("textInputEditTextCardNumber", "4111111111111112");
        app.tap("btnPayment", 0);
        assertTrue(app.show().contains("The card number is not valid."));
        app.type("textInputEditTextCardNumber", "4111111111111111");
        app.type("textInputEditTextCardCVV", "12");
        app.tap("btnPayment", 0);
        assertTrue(app.show().contains("The security code (CVV) is not valid."));
    }

    /** The code in the last SMS the backend sent to this phone. */
    private static String sentOtp(String phone) {
        // Takes the first six digits after "OTP is " in the last message kept for the phone. The
        // assertion fails the test before group(1) could throw when no code is found.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP is (\\d{6})").matcher(StandInServer.lastMessage(phone));
        assertTrue(m.find());
        return m.group(1);
    }

    private static void walletOtp(AppDriver app, String code) {
        // The OTP screen has six one-digit fields, textInputEditTextOTP1 to textInputEditTextOTP6,
        // so digit i goes into field i + 1. code needs at least six characters or substring
        // throws.
        for (int i = 0; i < 6; i++) {
            app.type("textInputEditTextOTP" + (i + 1), code.substring(i, i + 1));
        }
        app.tap("btnConfirm", 0);
    }

    @Test
    public void trueMoneyWalletIsDeclined() throws Exception {
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toPayment();
        app.tap("containPayTrueWallet", 0);
        app.tap("btnConfirmOrder", 0);
        app.type("textInputEditTextPhoneNumber", "0812345678");
        app.tap("btnNext", 0);
        // The code actually sent is entered, so the message checked comes after the OTP is
        // accepted.
        walletOtp(app, sentOtp("0812345678"));
        assertTrue(app.show().contains("Your TrueMoney wallet balance is too low for this order."));
    }

    @Test
    public void wrongWalletOtpIsRefused() throws Exception {
        AppDriver.useData(CheckoutJobsTest::savedCart);
        AppDriver app = toPayment();
        app.tap("containPayTrueWallet", 0);
        app.tap("btnConfirmOrder", 0);
        app.type("textInputEditTextPhoneNumber", "0812345678");
        app.tap("btnNext", 0);
        String right = sentOtp("0812345678");
        // Picks a code sure to differ from the sent one: 111111 when 000000 was sent, otherwise
        // 000000.
        walletOtp(app, right.equals("000000") ? "111111" : "000000");
        assertTrue(app.show().contains("The OTP is incorrect or has expired."));
        // After the refused OTP the order stays wc-pending on the backend.
        assertEquals("wc-pending", CheckoutJobsTest.serverCart().get("status").getAsString());
    }

    @Test
    public void manageSavedCardsFromTheMeTab() throws Exception {
        AppDriver.useData(PaymentJobsTest::cartAndCards);
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        // Back leaves the delivery-method screen that login leads to, so btnMe can be tapped
        // again.
        app.back();
        app.tap("btnMe", 0);
        app.tap("btnCreditCard", 0);
        assertEquals(ManageCreditCardActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("XXXX-XXXX-XXXX-4444"));
        // Turning on the second card's switch makes card_2 primary on the backend. The loop below
        // then checks every listed card, so only card_2 may read yes.
        app.tap("scUsingDefault", 1);
        assertTrue(getArray("/wp-json/store/v2/payment/save-card").toString().contains("\"id\":\"card_2\",\"brand\":\"MASTERCARD\",\"card_masking\":\"XXXX-XXXX-XXXX-4444\",\"expired\":\"11/29\",\"name\":\"Somchai\",\"primary_card\":\"yes\""));
        // The card that was the default stays off once the list reloads.
        for (JsonElement card : getArray("/wp-json/store/v2/payment/save-card")) {
            assertEquals(card.getAsJsonObject().get("id").getAsString().equals("card_2") ? "yes" : "no", card.getAsJsonObject().get("primary_card").getAsString());
        }
        assertTrue(!((android.widget.CompoundButton) app.find("scUsingDefault", 0)).isChecked());
        // The first row, the former primary card ending in 1111, is deleted once the dialog is
        // answered with btnNegative. Afterwards both the list and the backend hold one card.
        app.tap("btnDelete", 0);
        app.tap("btnNegative", 0);
        String list = app.show();
        assertTrue(list.contains("XXXX-XXXX-XXXX-4444"));
        assertTrue(!list.contains("XXXX-XXXX-XXXX-1111"));
        assertEquals(1, getArray("/wp-json/store/v2/payment/save-card").size());
    }
}
