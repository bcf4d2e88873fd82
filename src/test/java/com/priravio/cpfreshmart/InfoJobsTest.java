/*
 * Walks the information screens reached from Home and the Me tab: the privacy policy, the FAQ, the
 * recipes web page, the contact links, settings with a language change, and a notification whose
 * link is a web page. Most tests start from meTab. Checks read view text by id, the screen dump,
 * the driver's log of intents that leave the app, and the stored language preference. The web
 * page's body is fetched directly from the backend's base address.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.priravio.cpfreshmart.controller.faq.FrequentlyActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.contact.ContactActivity;
import com.priravio.cpfreshmart.controller.main.notification.detail.NotificationDetailActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.setting.SettingActivity;
import com.priravio.cpfreshmart.controller.policy.PolicyActivity;
import com.priravio.cpfreshmart.controller.showWeb.ShowWebActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Information pages from the app's start: privacy policy, FAQ, in-app web page, contact, settings. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Start, log in from the Me tab, leave the delivery-method picker: the Me tab. */
    private static AppDriver meTab() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        app.back();
        // This second tap on btnMe opens the tab itself, because the user is now logged in.
        app.tap("btnMe", 0);
        return app;
    }

    private static String text(AppDriver app, String id, int n) {
        return ((TextView) app.find(id, n)).getText().toString();
    }

    @Test
    public void readThePrivacyPolicyInTheAppsLanguage() {
        AppDriver app = meTab();
        app.tap("btnFaqAndPolicy", 0);
        app.tap("btnPolicy", 0);
        assertEquals(PolicyActivity.class, app.activity().getClass());
        // The tests' stored language is English: the English page.
        assertEquals("Privacy policy", text(app, "tvToolbar", 0));
        // Only the opening words of the English text are checked, so later changes to the body do
        // not break the test.
        assertTrue(text(app, "tvMessage", 0).startsWith("We keep only the data needed to deliver your orders"));
    }

    @Test
    public void readTheFaqOneGroupOpenAtATime() {
        AppDriver app = meTab();
        app.tap("btnFaqAndPolicy", 0);
        app.tap("btnFaq", 0);
        assertEquals(FrequentlyActivity.class, app.activity().getClass());
        app.tap("cardViewItem", 1);
        // The dump nests a group's list under its header only while that group is open.
        assertTrue(app.show().contains("tvHeaderFaq [AppCompatTextView] \"Steps to buy\"\n          recyclerViewFaq"));
        // Opening the first group closes the second.
        app.tap("cardViewItem", 0);
        String page = app.show();
        assertTrue(page.contains("\"What is this app?\""));
        // Splitting the dump on "recyclerViewFaq [" and subtracting one from the piece count gives
        // the number of open lists; 1 means only the first group is open.
        assertEquals(1, page.split("recyclerViewFaq \\[").length - 1);
    }

    @Test
    public void viewTheRecipesPageInsideTheApp() throws java.io.IOException {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnCookingTip", 0);
        assertEquals(ShowWebActivity.class, app.activity().getClass());
        WebView web = (WebView) app.find("webView", 0);
        assertEquals("https://shop.example/recipes", shadowOf(web).getLastLoadedUrl());
        // The page at that address, as the stand-in backend serves it (the host's web view fetches nothing).
        String page = new String(new java.net.URL(System.getProperty("shop.api.base") + "/recipes").openStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("<h2>Stir-fried morning glory</h2>"));
        // Opened from Home without a title: close, not back.
        assertEquals(View.VISIBLE, app.find("btnClose", 0).getVisibility());
        app.tap("btnClose", 0);
        // Closing returns to MainActivity.
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void contactTheShop() {
        AppDriver app = meTab();
        app.tap("btnContact", 0);
        assertEquals(ContactActivity.class, app.activity().getClass());
        assertEquals("Call centre", text(app, "tvCall", 0));
        assertEquals("E-mail", text(app, "tvEmail", 0));
        app.tap("btnCall", 0);
        // btnPositive confirms the call prompt, after which the dial intent is logged.
        app.tap("btnPositive", 0);
        app.tap("btnLine", 0);
        app.tap("btnEmail", 0);
        app.tap("btnFacebook", 0);
        // All four links leave the app, so one read of the log checks them all. The e-mail link
        // goes through a chooser, so only the chooser action is checked.
        String log = app.log();
        assertTrue(log.contains("intent leaves the app: tel:5550100#Intent;action=android.intent.action.DIAL;"));
        assertTrue(log.contains("intent leaves the app: http://line.me/ti/p/@shop"));
        assertTrue(log.contains("action=android.intent.action.CHOOSER"));
        assertTrue(log.contains("intent leaves the app: fb://page/"));
    }

    @Test
    public void changeTheLanguageToThaiAndSeeTheVersion() {
        AppDriver app = meTab();
        // The app's own labels follow the stored language: English here.
        assertEquals("Home", text(app, "tvHome", 0));
        app.tap("btnSetting", 0);
        assertEquals(SettingActivity.class, app.activity().getClass());
        // The version label shows the app's version name.
        assertEquals("1.0.0", text(app, "tvVersion", 0));
        app.tap("btnLanguage", 0);
        // Picking Thai stores "th" under the language key and brings MainActivity back to the
        // front.
        app.tap("radioBtnSelectThLanguage", 0);
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("th", RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmart" + "language", Context.MODE_PRIVATE).getString("language", ""));
        // Home reloads its content and its labels in Thai, and so does the privacy policy.
        assertTrue(app.show().contains("\"น้ำปลา\""));
        assertEquals("หน้าแรก", text(app, "tvHome", 0));
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        // The layouts' own words too: my coupons' button.
        app.tap("btnMyCoupon", 0);
        assertEquals("เก็บคูปองเพิ่ม", text(app, "btnCollectCoupon", 0));
        app.back();
        app.tap("btnFaqAndPolicy", 0);
        app.tap("btnPolicy", 0);
        // The policy's toolbar title is now in Thai as well.
        assertEquals("นโยบายความเป็นส่วนตัว", text(app, "tvToolbar", 0));
    }

    @Test
    public void aLinkNotificationOpensItsPageWithItsTitleAndBack() {
        AppDriver app = meTab();
        app.tap("btnNotification", 0);
        // Notification 2 is the one whose link is a web page.
        app.tap("tvTitleNoti", 2);
        app.tap("btnOpenNoti", 0);
        assertEquals(ShowWebActivity.class, app.activity().getClass());
        assertEquals("https://shop.example/recipes", shadowOf((WebView) app.find("webView", 0)).getLastLoadedUrl());
        // Opened with a title, the page shows that title and offers back; the untitled page opened
        // from Home offers close instead.
        assertEquals("Recipes", text(app, "tvTitlePage", 0));
        app.tap("btnBack", 0);
        assertEquals(NotificationDetailActivity.class, app.activity().getClass());
    }
}
