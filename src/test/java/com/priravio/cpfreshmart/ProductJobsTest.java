package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;

import host.AppDriver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product detail, likes and the wish list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /** The app keeps the session and the wish list in static singletons, which outlive one test. */
    @Before
    @After
    public void stopBackend() {
        AppDriver.stop();
        app.model.singleton.SingletonTokenResponseModel.getInstance().responseModel = new app.model3.TokenModel(null, null, null, 7);
        app.model.singleton.SingletonWishListResponseModel.getInstance().setResponseModel(new app.model3.CartData());
    }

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

    /** Taps the first product card (a list row, clicked as a whole) that shows this name. */
    static void openCard(AppDriver app, String name) {
        for (int i = 0; ; i++) {
            View v = app.find("tvProductName", i);
            if (((TextView) v).getText().toString().equals(name)) {
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                v.performClick();
                app.settle();
                return;
            }
        }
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
        openCard(app, "ส้มโอ");
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        assertEquals("ส้มโอ", text(app, "tvProductName", 0));
        assertEquals("฿95.00", text(app, "tvProductPriceDiscount", 0));
        assertEquals("฿110.00", text(app, "tvProductPriceOld", 0));
        assertEquals("FR-1004", text(app, "tvProductID", 0));
        // The suggestions row holds what the backend's personalization picked.
        assertTrue(app.show().contains("You may also like"));
        assertEquals("น้ำดื่ม 1.5 ลิตร", text(app, "tvProductName", 1));
    }

    @Test
    public void heartOnTheDetailLikesAndUnlikes() throws IOException {
        AppDriver app = logIn();
        app.back();
        openCard(app, "ส้มโอ");
        app.tap("btnFavourite", 0);
        assertTrue(backend("/wp-json/shop/v2/customer/wishlist").contains("\"1004\""));
        app.tap("btnFavourite", 0);
        assertFalse(backend("/wp-json/shop/v2/customer/wishlist").contains("\"1004\""));
    }

    @Test
    public void favouritesTabListsAndRemovesLikedProducts() throws IOException {
        AppDriver app = logIn();
        app.back();
        openCard(app, "ส้มโอ");
        app.tap("btnFavourite", 0);
        app.back();
        app.tap("btnMe", 0);
        ((TabLayout) app.find("tabLayout", 0)).getTabAt(1).select();
        app.settle();
        assertEquals("ส้มโอ", text(app, "tvProductName", 0));
        app.tap("btnWishList", 0);
        assertFalse(backend("/wp-json/shop/v2/customer/wishlist").contains("\"1004\""));
        assertFalse(app.show().contains("ส้มโอ"));
    }
}
