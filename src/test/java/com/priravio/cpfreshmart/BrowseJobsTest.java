package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main screen jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    @Test
    public void tabsShowTheBackendsCategoriesAndTheCoupons() {
        AppDriver app = AppDriver.start("");
        assertTrue(app.show().contains("กล้วยหอมทอง"));
        app.tap("btnClose", 0);
        app.tap("btnCategories", 0);
        // The categories list starts with the built-in "All products" row, then the backend's categories.
        assertEquals("ผลไม้", ((TextView) app.find("tvCategories", 1)).getText().toString());
        app.tap("btnCoupon", 0);
        assertEquals("Coupons", ((TextView) app.find("tvToolbarTitle", 0)).getText().toString());
    }
}
