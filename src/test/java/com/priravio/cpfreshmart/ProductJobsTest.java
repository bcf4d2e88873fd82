package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;

import host.AppDriver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product detail, likes and the wish list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    static AppDriver logIn() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        return app;
    }

    /** From the delivery-method screen: delivery to the door in Bangkok, 99/1 Soi Silom 3 (shop 101). */
    static void doorDelivery(AppDriver app) {
        app.tap("btnDeliveryToYourDoor", 0);
        app.tap("btnPositive", 0);
        app.tap("containerSelectProvince", 0);
        app.tap("containerProvinceItem", 0);
        try {
            Thread.sleep(1600); // the screen reads the map's point 1.5 s after the camera stops
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.settle();
        doorAddress(app, "99/1", "Soi Silom 3");
    }

    /** From the door delivery's map: confirms the point, types the house number and road, then confirms the review. */
    static void doorAddress(AppDriver app, String houseNo, String road) {
        app.tap("btnConfirm", 0);
        app.type("textInputEditTextHouseNo", houseNo);
        app.type("textInputEditTextVillageSoiBuildingRoad", road);
        app.tap("btnNext", 0);
        app.tap("btnConfirm", 0);
    }

    /** From the delivery-method screen: pick-up at the Ari shop (102), found by the shop search. */
    static void pickUpAtAri(AppDriver app) {
        app.tap("btnPickupAtShop", 0);
        chooseShop(app, "Ari");
    }

    /** From a screen with a shop to choose: searches for the shop, takes the first found and confirms both screens. */
    static void chooseShop(AppDriver app, String search) {
        app.tap("groupSelectPlace", 0);
        app.type("textInputEditTextSearch", search);
        app.tap("containerStoreItem", 0);
        app.tap("btnConfirm", 0);
        app.tap("btnConfirm", 0);
    }

    /** Logs in, skips the delivery method, opens the product and adds it, choosing door delivery when asked. */
    static AppDriver addFirstProduct(String name) {
        AppDriver app = logIn();
        app.back();
        openCard(app, name);
        app.tap("btnAddToCart", 0);
        doorDelivery(app);
        app.tap("btnAddToCart", 0);
        return app;
    }

    /** The backend's cart line of the product: its quantity, or null when the cart has none. */
    static String cartQuantity(String productId) throws IOException {
        String cart = backend("/wp-json/wc/v3/orders/"
                + new app.image.PreferenceStore(RuntimeEnvironment.getApplication()).getCartId());
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\"product_id\":\"" + productId + "\",\"variation_id\":\"0\",\"quantity\":\"([0-9.]+)\"").matcher(cart);
        return m.find() ? m.group(1) : null;
    }

    /** Taps the first product card that shows this name. */
    static void openCard(AppDriver app, String name) {
        app.tap('"' + name + '"', 0);
    }

    static String text(AppDriver app, String id, int n) {
        return ((TextView) app.find(id, n)).getText().toString();
    }

    /** What the stand-in backend answers to the logged-in customer's GET of path. */
    static String backend(String path) throws IOException {
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE).getString("token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.api.base") + path).openConnection();
        c.setRequestProperty("Token", token);
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void productCardOpensItsDetails() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        openCard(app, "Pomelo");
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        assertEquals("ส้มโอ", text(app, "tvProductName", 0));
        assertEquals("฿95.00", text(app, "tvProductPriceDiscount", 0));
        assertEquals("฿110.00", text(app, "tvProductPriceOld", 0));
        assertEquals("FR-1004", text(app, "tvProductID", 0));
        assertEquals("18 x 18 x 16", text(app, "tvProductSize", 0));
        // The suggestions row holds the shown product's related products (the same category).
        assertTrue(app.show().contains("You may also like"));
        assertEquals("Hom Thong banana", text(app, "tvProductName", 1));
    }

    @Test
    public void heartOnTheDetailLikesAndUnlikes() throws IOException {
        AppDriver app = logIn();
        app.back();
        openCard(app, "Pomelo");
        app.tap("btnFavourite", 0);
        assertTrue(backend("/wp-json/shop/v2/customer/wishlist").contains("\"1004\""));
        app.tap("btnFavourite", 0);
        assertFalse(backend("/wp-json/shop/v2/customer/wishlist").contains("\"1004\""));
    }

    @Test
    public void favouritesTabListsRemovesAndAddsToTheCart() throws IOException {
        AppDriver app = addFirstProduct("Pomelo");
        app.tap("btnFavourite", 0);
        app.back();
        openCard(app, "Hom Thong banana");
        app.tap("btnFavourite", 0);
        app.back();
        app.tap("btnMe", 0);
        app.tap("\"Favourites\"", 0);
        assertEquals("ส้มโอ", text(app, "tvProductName", 0));
        assertEquals("กล้วยหอมทอง", text(app, "tvProductName", 1));
        assertEquals("฿95.00", text(app, "tvProductPriceDiscount", 0));
        assertEquals("฿110.00", text(app, "tvProductPriceOld", 0));
        app.tap("btnWishList", 0);
        assertFalse(backend("/wp-json/shop/v2/customer/wishlist").contains("\"1004\""));
        assertFalse(app.show().contains("ส้มโอ"));
        app.tap("btnAddToCart", 0);
        assertEquals("1", cartQuantity("1001"));
    }

    @Test
    public void addToCartAsksForTheDeliveryMethodThenTheStepperChangesTheQuantity() throws IOException {
        AppDriver app = logIn();
        app.back();
        openCard(app, "Pomelo");
        app.tap("btnAddToCart", 0);
        assertEquals(DeliveryMethodActivity.class, app.activity().getClass());
        doorDelivery(app);
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        app.tap("btnAddToCart", 0);
        assertEquals("1", cartQuantity("1004"));
        assertEquals("1", text(app, "tvBadge", 0));
        app.tap("imgAdd", 0);
        assertEquals("2", cartQuantity("1004"));
        app.tap("imgMinus", 0);
        assertEquals("1", cartQuantity("1004"));
    }

    @Test
    public void amountAndWeightRules() throws IOException {
        AppDriver app = addFirstProduct("Pomelo");
        // A typed amount above the shop's stock (12) is cut to the stock.
        app.type("edtAmountProduct", "50");
        assertEquals("12", text(app, "edtAmountProduct", 0));
        assertEquals("12", cartQuantity("1004"));
        // Minus at 1 takes the product out of the cart, and the add button comes back.
        app.type("edtAmountProduct", "1");
        app.tap("imgMinus", 0);
        assertNull(cartQuantity("1004"));
        assertTrue(app.find("btnAddToCart", 0).isShown());
        // A product sold by weight goes in at the second weight choice (1 kg); the weight box picks another.
        app.back();
        openCard(app, "Pork belly");
        app.tap("btnAddToCart", 0);
        assertEquals("1", cartQuantity("3001"));
        app.tap("containerAddCartWeigh", 0);
        assertEquals("500 g", text(app, "tvChoice", 0));
        app.tap("radioChoice", 0);
        assertEquals("0.5", cartQuantity("3001"));
    }
}
