package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    @Test
    public void logInWithEmailAndPasswordFromTheMeTab() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        assertEquals(LoginActivity.class, app.activity().getClass());
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE).getString("token", "");
        assertFalse(token.isEmpty());
        // A new session has no store yet, so the app asks for the delivery method next.
        assertEquals(DeliveryMethodActivity.class, app.activity().getClass());
    }
}
