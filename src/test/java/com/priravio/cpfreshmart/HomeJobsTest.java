/*
 * Checks Home and the tab bar end to end: switching tabs and going back, the log-in prompts of
 * gated tabs, the banner pager, the flash sale and the product grid, banners and shortcuts that
 * open screens or leave the app, the header's cart button, and a logged-in user's hearts and
 * buy-again section. Small helpers read views found by id and index: text reads a label, count
 * reads a RecyclerView adapter's size, and pause waits for the app's own timers. Backend data is
 * edited with useData before start, and the backend is stopped after each test.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.cart.CartActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.priravio.cpfreshmart.controller.showWeb.ShowWebActivity;

import host.AppDriver;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's jobs: tabs, the Home feed, banners, the header's cart button and Home's shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    private static String text(AppDriver app, String id, int n) {
        // Casts the nth view with this id to TextView; a ClassCastException here means the id
        // names another kind of view.
        return ((TextView) app.find(id, n)).getText().toString();
    }

    private static int count(AppDriver app, String id) {
        // Counts the adapter's items rather than the laid-out children, so rows off screen are
        // counted too.
        return ((RecyclerView) app.find(id, 0)).getAdapter().getItemCount();
    }

    private static void pause(AppDriver app, long ms) {
        try {
            // A real sleep followed by settle, because the timers being waited on belong to the
            // app and do not advance with the driver.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.settle();
    }

    @Test
    public void tabsSwitchAndBackReturnsHomeThenCloses() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnCategories", 0);
        assertEquals("All products", text(app, "tvToolbarTitle", 0));
        app.tap("btnCoupon", 0);
        assertEquals("Coupons", text(app, "tvToolbarTitle", 0));
        // Notifications need a login: without a token the app asks for one.
        app.tap("btnNotification", 0);
        assertEquals("Please log in to continue.", text(app, "tvMessage", 0));
        app.tap("btnPositive", 0);
        // Back from the log-in screen leads to a screen that has btnClose; closing it lands on
        // Home, where the grid shows.
        app.back();
        app.tap("btnClose", 0);
        assertTrue(app.find("recyclerViewAllProduct", 0).isShown());
        // Back on Home closes the app, so no activity remains.
        app.back();
        assertNull(app.activity());
    }

    @Test
    public void meTabAsksForLoginThenOpens() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        app.back();
        app.tap("btnMe", 0);
        // tabLayout is found only once the Me tab itself is open, not on the log-in prompt.
        assertTrue(app.find("tabLayout", 0).isShown());
    }

    @Test
    public void homeFeedShowsBannersDealsSectionsAndPagesTheGrid() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        ViewPager banners = (ViewPager) app.find("viewPagerTopBanner", 0);
        assertEquals(3, banners.getAdapter().getCount());
        // The page is remembered before the wait so that the move can be seen.
        int page = banners.getCurrentItem();
        // The pager moves on every 3 s (its own timer).
        pause(app, 3200);
        assertNotEquals(page, banners.getCurrentItem());
        // The flash sale: the backend's three deals and a running countdown.
        assertEquals(3, count(app, "recyclerViewDealBolt"));
        assertTrue(app.find("tvCountdownSecond", 0).isShown());
        assertEquals("Hot sale", text(app, "tvSectionName", 0));
        assertEquals("Organic", text(app, "tvSectionName", 2));
        // The grid holds the first page of 12, best rated first; scrolling to the end loads the 13th.
        assertEquals(12, count(app, "recyclerViewAllProduct"));
        RecyclerView grid = (RecyclerView) app.find("recyclerViewAllProduct", 0);
        assertEquals("Jasmine rice 5 kg", ((TextView) grid.getChildAt(0).findViewById(R.id.tvProductName)).getText().toString());
        NestedScrollView scroll = (NestedScrollView) app.find("containerPage", 0);
        // Scrolling the outer NestedScrollView by its child's full height reaches the end, which
        // asks for the next page; after settle the grid holds 12 + 1 = 13 items.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        app.settle();
        assertEquals(13, count(app, "recyclerViewAllProduct"));
    }

    @Test
    public void onlyPublishedProductsAndARunningFlashSaleShow() throws IOException {
        // Making the first product a draft drops it from the feed. The deals fall from three to 2,
        // while the grid still fills its page of 12 from the remaining products.
        AppDriver.useData(data -> data.getAsJsonArray("products").get(0).getAsJsonObject().addProperty("status", "draft"));
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        assertEquals(2, count(app, "recyclerViewDealBolt"));
        assertEquals(12, count(app, "recyclerViewAllProduct"));
        assertFalse(app.show().contains("Hom Thong banana"));
        // The first backend is stopped so that the next useData edit and start take effect.
        AppDriver.stop();
        // An end time in the past hides the whole flash-sale container.
        AppDriver.useData(data -> data.getAsJsonObject("flash_sale").addProperty("ends", "2020-01-01 00:00:00"));
        app = AppDriver.start("");
        // The first app's windows stay behind, so ask the new activity itself.
        assertEquals(View.GONE, app.activity().findViewById(R.id.containerFlashSale).getVisibility());
    }

    @Test
    public void bannersOpenWhatTheyName() throws IOException {
        AppDriver.useData(data -> {
            JsonObject banners = data.getAsJsonObject("banners");
            // banner_mobile_1 names a category and banner_mobile_2 names a product, so each opens
            // its own kind of screen.
            banners.add("banner_mobile_1", JsonParser.parseString("[{\"name\":\"Fruit week\",\"image\":\"banner-fruit.png\",\"category_id\":\"10\"}]"));
            banners.add("banner_mobile_2", JsonParser.parseString("[{\"name\":\"Pork\",\"image\":\"banner-pork.png\",\"product_id\":\"3001\"}]"));
        });
        AppDriver app = AppDriver.start("");
        // The popup names the hot-sale tag.
        app.tap("imgBannerPopup", 0);
        assertEquals(AllProductByTagActivity.class, app.activity().getClass());
        // Six products carry the hot-sale tag in the backend data.
        assertEquals(6, count(app, "recyclerViewProduct"));
        app.back();
        // The popup stays open over Home.
        app.tap("btnClose", 0);
        app.tap("imgBanner", 0);
        assertEquals(AllProductByCategoryActivity.class, app.activity().getClass());
        assertEquals("Fruit week", text(app, "tvTitlePage", 0));
        app.back();
        app.tap("imgMediumBanner", 0);
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        assertEquals("หมูสามชั้น", text(app, "tvProductName", 0));
        app.back();
        app.tap("imgBottomBanner", 0);
        // The bottom banner's link leaves the app, so the only trace of it is the driver's log
        // line.
        assertTrue(app.log().contains("intent leaves the app: https://shop.example/recipes"));
    }

    @Test
    public void cartButtonSaysTheCartIsEmptyThenOpensTheCart() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMyCart", 0);
        assertEquals("Your cart is empty.", text(app, "tvMessage", 0));
        // btnNegative dismisses the empty-cart message without opening the cart.
        app.tap("btnNegative", 0);
        // Log in and skip the delivery method: the first add on a card of the grid asks for it, then goes in.
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "malee@example.com");
        app.type("textInputEditTextPassword", "malee2024");
        app.tap("btnLogin", 0);
        app.back();
        // Taps the add button with index 12 among all add buttons on Home, counted in view order.
        app.tap("btnAddToCart", 12);
        // No method has been chosen yet, so the add opens the picker; choosing pick-up at Ari
        // completes the add, and the badge reads 1.
        ProductJobsTest.pickUpAtAri(app);
        assertEquals("1", text(app, "tvBadge", 0));
        // The card now shows its quantity stepper, on this visit and the next.
        assertEquals("1", text(app, "edtAmountProduct", 0));
        app.tap("btnCategories", 0);
        app.tap("btnHome", 0);
        app.tap("btnClose", 0);
        // After the tab round trip the stepper still reads 1, so the quantity is shown again on
        // the next visit.
        assertEquals("1", text(app, "edtAmountProduct", 0));
        app.tap("btnMyCart", 0);
        assertEquals(CartActivity.class, app.activity().getClass());
    }

    @Test
    public void loggedInHomeShowsLikedHeartsAndBuyAgain() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        app.back();
        // The liked heart is tinted with the app's red in SRC_ATOP mode. PorterDuffColorFilter
        // compares by colour and mode, so a new filter can be compared with the view's own filter.
        PorterDuffColorFilter red = new PorterDuffColorFilter(app.activity().getColor(R.color.colorRedCPFM), PorterDuff.Mode.SRC_ATOP);
        assertNotEquals(red, ((ImageView) app.find("btnWishList", 0)).getColorFilter());
        app.tap("btnWishList", 0);
        assertEquals(red, ((ImageView) app.find("btnWishList", 0)).getColorFilter());
        app.tap("btnCategories", 0);
        app.tap("btnHome", 0);
        app.tap("btnClose", 0);
        // The heart is still red after Home is rebuilt by the tab round trip, so the like is kept.
        assertEquals(red, ((ImageView) app.find("btnWishList", 0)).getColorFilter());
        // The seeded past orders give this user a "buy again" section.
        assertEquals("Buy again", text(app, "tvSectionName", 3));
    }

    @Test
    public void lineChatAndRecipesShortcuts() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnLine", 0);
        // The chat link leaves the app, so the test checks the driver's log line for it.
        assertTrue(app.log().contains("intent leaves the app: http://line.me/ti/p/@shopaccount"));
        app.tap("btnCookingTip", 0);
        assertEquals(ShowWebActivity.class, app.activity().getClass());
        // shadowOf gives the last URL the WebView was asked to load.
        assertEquals("https://shop.example/recipes", shadowOf((WebView) app.find("webView", 0)).getLastLoadedUrl());
    }
}
