/*
 * Launches the app through AppDriver to check what happens at start: the splash, opening a shared
 * product link, and the Android version record the backend returns, which can prompt an update or
 * announce maintenance. androidVersion rewrites the first app_versions entry in a copy of the
 * backend's data and must run before start, which reads it. stopBackend drops that copy after each
 * test.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.maintenance.MaintenanceActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.priravio.cpfreshmart.controller.splashscreen.SplashScreenActivity;

import host.AppDriver;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start jobs: splash, version check, shared links, the update prompt and the maintenance notice. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    private static void androidVersion(String storeVersion, boolean forceUpdate, boolean maintenance) throws IOException {
        // Only the three fields passed change; the rest of the entry keeps its seeded values.
        AppDriver.useData(data -> {
            JsonObject android = data.getAsJsonArray("app_versions").get(0).getAsJsonObject();
            android.addProperty("store_version", storeVersion);
            android.addProperty("force_update", forceUpdate);
            android.addProperty("is_maintenance", maintenance);
        });
    }

    @Test
    public void launcherShowsTheSplashThenTheMainScreen() {
        // open doesn't settle, so the splash and its loading image are still up until the settle
        // below.
        AppDriver app = AppDriver.open("");
        assertEquals(SplashScreenActivity.class, app.activity().getClass());
        assertTrue(app.find("imgLoading", 0).isShown());
        app.settle();
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void sharedProductLinkOpensTheProduct() {
        // start settles, so the splash has handed over to the product page by the time the
        // assertion runs.
        AppDriver app = AppDriver.start("https://shop.example/share?product_id=1001");
        assertEquals(ProductDetailActivity.class, app.activity().getClass());
        // The product page asks for the product without a language: the backend's Thai name shows.
        assertEquals("กล้วยหอมทอง", ((android.widget.TextView) app.find("tvProductName", 0)).getText().toString());
    }

    @Test
    public void sharedLinkWithMoreParametersOpensTheProduct() {
        // An extra query parameter after product_id must not stop the link from opening the
        // product.
        AppDriver app = AppDriver.start("https://shop.example/share?product_id=1001&utm_source=line");
        assertEquals("กล้วยหอมทอง", ((android.widget.TextView) app.find("tvProductName", 0)).getText().toString());
    }

    @Test
    public void storeVersionWrittenWithFewerPartsIsNoUpdate() throws IOException {
        // The installed 1.0.0 against a forced store 1.0: the same version, so the app opens.
        androidVersion("1.0", true, false);
        AppDriver app = AppDriver.start("");
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void newerStoreVersionAsksToUpdate() throws IOException {
        // A higher store version without force_update prompts on the splash, and btnPositive then
        // lets the app go on to the main screen.
        androidVersion("9.0.0", false, false);
        AppDriver app = AppDriver.start("");
        assertEquals(SplashScreenActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("A new version of the app is available"));
        app.tap("btnPositive", 0);
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void maintenanceNoticeLeadsToTheMaintenanceScreen() throws IOException {
        // The store version 1.0.0 matches the installed one, so only the maintenance flag acts.
        androidVersion("1.0.0", false, true);
        AppDriver app = AppDriver.start("");
        assertTrue(app.show().contains("The shop is being updated"));
        // btnNegative on the notice leads to the maintenance screen rather than the main one.
        app.tap("btnNegative", 0);
        assertEquals(MaintenanceActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("Under maintenance"));
    }
}
