/*
 * Drives the app through choosing how orders arrive: door delivery by province, by place search or
 * by a dragged map point; pick-up at a shop; refused points; favourite shops; and a cart kept from
 * an earlier session. Most tests begin with logIn, which leaves the delivery-method picker on
 * screen. They then tap and type by view id and check the screen dump, the current activity and
 * the stored preferences. storedCart edits the backend's data through useData and is always called
 * before logIn. The backend is stopped after every test.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.priravio.cpfreshmart.controller.main.MainActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Delivery-method jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest {
    @After
    public void stopBackend() {
        // Runs after each test, whether it passes or fails, so no backend outlives the test that
        // started it.
        AppDriver.stop();
    }

    /** Logs in from the Me tab; the app then asks for the delivery method. */
    private static AppDriver logIn() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        return app;
    }

    /**
     * Preferences live in files named "cpfreshmart" plus the given suffix. A missing key reads as
     * an empty string, which the refusal and closed-shop tests use to show that no shop was saved.
     */
    private static String pref(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cpfreshmart" + file, Context.MODE_PRIVATE).getString(key, "");
    }

    /** The delivery screen reads the map's point 1.5 s after the camera stops (its own timer). */
    private static void mapSettles(AppDriver app) {
        try {
            // 1600 ms gives the screen's 1.5 s timer 100 ms of slack. Real time has to pass
            // because the timer belongs to the app; settle then lets the app handle what became
            // due.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            // Catching the exception cleared the interrupt flag, so it is set again rather than
            // lost.
            Thread.currentThread().interrupt();
        }
        app.settle();
    }

    @Test
    public void deliveryToTheDoorFromAProvince() {
        AppDriver app = logIn();
        app.tap("btnDeliveryToYourDoor", 0);
        app.tap("btnPositive", 0);
        app.tap("containerSelectProvince", 0);
        // Province item 0 leads to a served shop; items 1 and 2 are used in the refusal test for
        // an unserved area and a closed shop.
        app.tap("containerProvinceItem", 0);
        // The province's point is read once before the drag, so the later check sees the dragged
        // point and not the province's.
        mapSettles(app);
        // The user drags the map to put the pin on the house.
        app.drag(13.729, 100.534);
        mapSettles(app);
        // The dragged coordinates come back formatted to five decimals, so 13.729 shows as
        // 13.72900.
        assertTrue(app.show().contains("13.72900,100.53400"));
        app.tap("btnConfirm", 0);
        app.type("textInputEditTextHouseNo", "99/1");
        app.type("textInputEditTextVillageSoiBuildingRoad", "Soi Silom 3");
        // btnNext leads to a review that joins the house number and the road with a space.
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("99/1 Soi Silom 3"));
        app.tap("btnConfirm", 0);
        // After the final confirm the picker is gone and MainActivity is in front.
        assertEquals(MainActivity.class, app.activity().getClass());
        // The review showed the typed house number; Home keeps the chosen shop (no cart yet, so nothing to restore).
        assertEquals("101", pref("storeId", "storeId"));
    }

    @Test
    public void deliveryToTheDoorFromAPlaceSearch() {
        AppDriver app = logIn();
        app.tap("btnDeliveryToYourDoor", 0);
        app.tap("btnPositive", 0);
        app.tap("groupSelectPlace", 0);
        app.type("placeQuery", "กรุงเทพมหานคร");
        app.tap("btnPlaceSearch", 0);
        // The place name must mention Bangkok even though the query was typed in Thai.
        assertTrue(((android.widget.TextView) app.find("tvNameAddress", 0)).getText().toString().contains("Bangkok"));
        mapSettles(app);
        app.tap("btnConfirm", 0);
        // Confirming a searched place opens the house-number form, which is detected by its field
        // id in the dump.
        assertTrue(app.show().contains("textInputEditTextHouseNo"));
    }

    @Test
    public void changeToPickUpAtAShopFromHomeEmptiesTheCart() {
        AppDriver app = logIn();
        app.tap("btnDeliveryToYourDoor", 0);
        app.tap("btnPositive", 0);
        mapSettles(app);
        ProductJobsTest.doorAddress(app, "99/1", "Soi Silom 3");
        app.tap("btnClose", 0);
        app.tap("btnAddToCart", 0);
        // One add gives one item, so the badge reads 1.
        assertTrue(app.show().contains("tvBadge [AppCompatTextView] \"1\""));
        // The address strip on Home reopens the delivery choice; btnNegative takes the pick-up
        // branch, and the helper picks the shop whose id 102 is then stored.
        app.tap("containerDeliveryOrCollectAddress", 0);
        app.tap("btnNegative", 0);
        ProductJobsTest.pickUpAtAri(app);
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("102", pref("storeId", "storeId"));
        // Changing the method emptied the cart (carts/update, then carts/clear-items): no badge.
        assertFalse(app.show().contains("tvBadge"));
        assertTrue(app.show().contains("#102 Ari shop"));
    }

    /** Door delivery chosen at log-in, then, before the first add (no cart yet), the Me tab's change to another point. */
    @Test
    public void changeTheDoorPointFromTheMeTabBeforeTheFirstAdd() throws Exception {
        AppDriver app = logIn();
        ProductJobsTest.doorDelivery(app);
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnDeliveryToYouDoor", 0);
        app.tap("btnPositive", 0);
        // Two prompts are confirmed in turn before the map opens for the new point.
        app.tap("btnPositive", 0);
        mapSettles(app);
        ProductJobsTest.doorAddress(app, "77/8", "Soi Phahon 5");
        // No refusal and no loading dialog left over the Me tab; the cart made for the change holds the new point.
        String screen = app.show();
        assertFalse(screen.contains("Invalid ID."));
        // A "window 1:" entry in the dump would mean a second window, such as a dialog, is still
        // open.
        assertFalse(screen.contains("window 1:"));
        // The cart id stored by the change is used to fetch that order straight from the backend.
        // The raw JSON must hold the new house number and the shop's phone in its meta. The JSON
        // itself is the failure message.
        String cart = ProductJobsTest.backend("/wp-json/wc/v3/orders/" + pref("cartId", "cartId"));
        assertTrue(cart, cart.contains("77/8") && cart.contains("\"cpfm_store_tel\",\"value\":\"020000101\""));
    }

    @Test
    public void aPointNoShopServesOrAClosedShopIsRefused() {
        AppDriver app = logIn();
        app.tap("btnDeliveryToYourDoor", 0);
        app.tap("btnPositive", 0);
        app.tap("containerSelectProvince", 0);
        app.tap("containerProvinceItem", 1);
        mapSettles(app);
        app.tap("btnConfirm", 0);
        // A refused point leaves the picker on screen, so the province list can be reopened for
        // the next try.
        assertTrue(app.show().contains("We do not deliver to this area yet."));
        app.tap("containerSelectProvince", 0);
        app.tap("containerProvinceItem", 2);
        mapSettles(app);
        app.tap("btnConfirm", 0);
        assertTrue(app.show().contains("Sorry, this shop is closed today."));
        assertEquals("", pref("storeId", "storeId"));
    }

    @Test
    public void addAFavouritePickupStore() {
        AppDriver app = logIn();
        // Back leaves the delivery-method picker without choosing.
        app.back();
        app.tap("btnMe", 0);
        app.tap("btnFavoriteStore", 0);
        // With no favourites yet, the empty-state container is the way into the shop picker.
        app.tap("containerEmptyData", 0);
        ProductJobsTest.chooseShop(app, "Silom");
        assertTrue(app.show().contains("Silom shop"));
    }

    /** Somchai has a cart kept from an earlier session: two items for pick-up at the given shop. */
    private static void storedCart(String storeId) throws java.io.IOException {
        // Appends one pending order before the app starts. Its single-quoted JSON is accepted
        // because parseString reads leniently. The meta marks the order as pick-up at storeId, and
        // its one line has quantity 2, which is why the restored badge reads 2.
        AppDriver.useData(data -> data.getAsJsonArray("orders").add(com.google.gson.JsonParser.parseString(
                "{'id':'45001','customer_id':'1','status':'pending','created':1796428800,'items':[{'product_id':'1001','quantity':2,'personalize':''}],"
                        + "'coupons':[],'meta':{'cpfm_delivery_type':'collect','cpfm_store_id':'" + storeId + "','cpfm_store_name':'Shop'},'shipping':{},'billing':{},'payment_method':''}")));
    }

    @Test
    public void logInRestoresTheStoredCartAndItsShop() throws Exception {
        storedCart("102");
        AppDriver app = logIn();
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("102", pref("storeId", "storeId"));
        assertTrue(app.show().contains("tvBadge [AppCompatTextView] \"2\""));
        assertTrue(app.show().contains("#102 Shop"));
    }

    @Test
    public void aStoredCartAtAClosedShopSendsTheUserToThePicker() throws Exception {
        storedCart("104");
        AppDriver app = logIn();
        // Shop 104 is refused at restore, so the picker stays in front instead of Home, and no
        // shop is stored.
        assertEquals(com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity.class, app.activity().getClass());
        assertEquals("", pref("storeId", "storeId"));
    }
}
