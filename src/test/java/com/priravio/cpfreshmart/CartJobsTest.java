/*
 * Runs the cart screen end to end under Robolectric. Products are added through ProductJobsTest
 * helpers, then the cart is opened from a product card's btnMyCart. Checks read the screen's
 * totals and, through cartQuantity, the backend cart's quantities keyed by product id: 1004 the
 * pomelo, 3001 the pork belly and 4001 the water. @After stops the backend between tests.
 */
package com.priravio.cpfreshmart;

import static com.priravio.cpfreshmart.ProductJobsTest.addFirstProduct;
import static com.priravio.cpfreshmart.ProductJobsTest.cartQuantity;
import static com.priravio.cpfreshmart.ProductJobsTest.openCard;
import static com.priravio.cpfreshmart.ProductJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priravio.cpfreshmart.controller.cart.CartActivity;
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;

import android.widget.TextView;

import host.AppDriver;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart screen's jobs, from the app's start: a logged-in customer with door delivery from shop 101. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Pomelo (95.00) and 1 kg of pork belly (199.00) in the cart, then the cart screen. */
    private static AppDriver twoItemsInTheCart() {
        AppDriver app = addFirstProduct("Pomelo");
        // back() leaves the screen addFirstProduct ends on, so the next card can be opened.
        app.back();
        openCard(app, "Pork belly");
        app.tap("btnAddToCart", 0);
        app.tap("btnMyCart", 0);
        // The card's btnMyCart lands on the cart screen.
        assertEquals(CartActivity.class, app.activity().getClass());
        return app;
    }

    @Test
    public void cartShowsItsItemsAndTheBackendsTotals() {
        AppDriver app = twoItemsInTheCart();
        assertEquals("ส้มโอ", text(app, "tvProductName", 0));
        // tvProductWeigh 0 belongs to the pork belly, the weighed line; the 0.5 kg step in the
        // next test changes this same view.
        assertEquals("1 kg", text(app, "tvProductWeigh", 0));
        // 294.00 is 95.00 + 199.00; adding 60.00 delivery gives 354.00.
        assertEquals("294.00", text(app, "tvTotalPriceProduct", 0));
        assertEquals("60.00", text(app, "tvDeliveryCostNormal", 0));
        assertEquals("354.00", text(app, "tvTotalPrice", 0));
    }

    @Test
    public void quantityWeightAndRemove() throws IOException {
        AppDriver app = twoItemsInTheCart();
        // Row 0's plus raises the pomelo to 2: 2 × 95.00 + 199.00 = 389.00.
        app.tap("btnAddProduct", 0);
        assertEquals("2", cartQuantity("1004"));
        assertEquals("389.00", text(app, "tvTotalPriceProduct", 0));
        app.tap("containerAddMinusProductWeight", 0);
        // radioChoice 0 is the 0.5 kg weight for the pork belly line.
        app.tap("radioChoice", 0);
        assertEquals("0.5", cartQuantity("3001"));
        assertEquals("0.5 kg", text(app, "tvProductWeigh", 0));
        // Removing asks first; the confirm dialog's button takes the line out.
        app.tap("btnDeleteProduct", 0);
        assertTrue(app.show().contains("Remove this item from the cart?"));
        app.tap("btnNegative", 0);
        // With the pomelo gone only the half kilo remains: 199.00 × 0.5 = 99.50.
        assertNull(cartQuantity("1004"));
        assertEquals("99.50", text(app, "tvTotalPriceProduct", 0));
    }

    @Test
    public void amountsTypedInTwoRowsWithinASecondBothReachTheCart() throws IOException {
        AppDriver app = addFirstProduct("Pomelo");
        app.back();
        openCard(app, "Drinking water 1.5 L");
        app.tap("btnAddToCart", 0);
        app.tap("btnMyCart", 0);
        // The second row is typed in before the first row's pause after typing has run out.
        ((TextView) app.find("edtAmountProduct", 0)).setText("3");
        ((TextView) app.find("edtAmountProduct", 1)).setText("2");
        // A single settle after both edits runs each row's pending update, and both quantities
        // must then be on the server.
        app.settle();
        assertEquals("3", cartQuantity("1004"));
        assertEquals("2", cartQuantity("4001"));
    }

    @Test
    public void myCouponAppliesAndAnUnknownCodeShowsTheServersMessage() {
        AppDriver app = twoItemsInTheCart();
        // 294.00 of products is below the coupon's minimum spend: the dialog shows the server's refusal.
        app.tap("btnMyCoupon", 0);
        assertEquals("WELCOME50", text(app, "tvCodeECom", 0));
        app.tap("btnCollectCouponECom", 0);
        assertTrue(app.show().contains("This coupon needs an order of at least 300.00 Baht."));
        app.tap("btnClose", 0);
        // One more pomelo lifts the products to 389.00, above the 300.00 minimum, so the coupon is
        // accepted this time.
        app.tap("btnAddProduct", 0);
        app.tap("btnMyCoupon", 0);
        app.tap("btnCollectCouponECom", 0);
        app.tap("btnOk", 0);
        // 399.00 equals 389.00 of products plus 60.00 delivery less 50.00.
        assertEquals("399.00", text(app, "tvTotalPrice", 0));
        app.tap("btnMyCoupon", 0);
        app.type("textInputEditSearchCoupon", "NOPE99");
        // enter submits the typed code at once.
        app.enter("textInputEditSearchCoupon");
        assertEquals("No coupon has this code.", text(app, "tvError", 0));
    }

    @Test
    public void checkoutThenEmptyTheCartAndGoBackToShopping() {
        AppDriver app = twoItemsInTheCart();
        app.tap("btnCheckout", 0);
        assertEquals(CheckOutActivity.class, app.activity().getClass());
        app.back();
        // Checkout is left with back() so the cart can be cleared, and btnNegative confirms the
        // clear.
        app.tap("btnClearCart", 0);
        app.tap("btnNegative", 0);
        assertTrue(app.find("containerEmptyCart", 0).isShown());
        // From the empty cart, continue shopping returns to the main screen.
        app.tap("btnContinueShopping", 0);
        assertEquals(MainActivity.class, app.activity().getClass());
    }
}
