/*
 * Covers notifications end to end: the list in the Notifications tab, one notification's detail
 * and what its open button leads to, and push payloads handed to the running app. login signs in
 * and backs out of the delivery-method picker, which leaves Home in front. push gives the driver a
 * JSON payload with target_type and target_id, and the test then checks which activity has come to
 * the front and what it shows.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.detail.OrderHistoryDetailActivity;
import com.priravio.cpfreshmart.controller.main.notification.detail.NotificationDetailActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.priravio.cpfreshmart.controller.showWeb.ShowWebActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notification jobs: the Notifications tab, one notification, and a push opened from outside. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    private static AppDriver login() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        // Back leaves the delivery-method picker without choosing, so Home is in front.
        app.back();
        return app;
    }

    private static String text(AppDriver app, String id, int n) {
        return ((TextView) app.find(id, n)).getText().toString();
    }

    @Test
    public void notificationsTabListsTheBackendsNotifications() {
        AppDriver app = login();
        app.tap("btnNotification", 0);
        assertEquals("Notifications", text(app, "tvToolbarTitle", 0));
        // The list keeps the backend's order; the later tests open item 0 as a tag, item 1 as a
        // product and item 2 as a web page.
        assertEquals("Hot sale this week", text(app, "tvTitleNoti", 0));
        assertEquals("Sweet Nam Dok Mai mango is back.", text(app, "tvDescriptionNoti", 1));
        assertEquals("Recipes", text(app, "tvTitleNoti", 2));
    }

    @Test
    public void oneNotificationShowsItsTextAndOpensItsTag() {
        AppDriver app = login();
        app.tap("btnNotification", 0);
        app.tap("containerNotificationItem", 0);
        assertEquals(NotificationDetailActivity.class, app.activity().getClass());
        assertEquals("Hot sale this week", text(app, "tvTitleNoti", 0));
        assertEquals("Up to 20% off fruit and rice.", text(app, "tvDescriptionNoti", 0));
        // This notification's link is a tag, so opening it lists that tag's products.
        app.tap("btnOpenNoti", 0);
        assertEquals(AllProductByTagActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("Hom Thong banana"));
    }

    @Test
    public void notificationLinksToAProductOrAWebPage() {
        AppDriver app = login();
        app.tap("btnNotification", 0);
        app.tap("containerNotificationItem", 1);
        app.tap("btnOpenNoti", 0);
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        app.back();
        // Two backs: out of the product, then out of the detail, returning to the list.
        app.back();
        app.tap("containerNotificationItem", 2);
        app.tap("btnOpenNoti", 0);
        assertEquals(ShowWebActivity.class, app.activity().getClass());
    }

    @Test
    public void pushOpenedFromOutsideOpensTheOrderItNames() {
        AppDriver app = login();
        // An order push for a logged-in user opens that order's detail screen.
        app.push("{\"target_type\": \"order\", \"target_id\": \"40003\"}");
        assertEquals(OrderHistoryDetailActivity.class, app.activity().getClass());
        assertEquals("40003", text(app, "tvOrderNumber", 0));
    }

    @Test
    public void pushTargets() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        // An order push needs a session: with no one logged in nothing opens.
        app.push("{\"target_type\": \"order\", \"target_id\": \"40003\"}");
        assertEquals(MainActivity.class, app.activity().getClass());
        // A product push needs no session, so it opens even with no one logged in.
        app.push("{\"target_type\": \"product\", \"target_id\": \"1002\"}");
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("Nam Dok Mai mango"));
    }
}
