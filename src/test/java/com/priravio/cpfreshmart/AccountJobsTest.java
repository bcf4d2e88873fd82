package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.linecorp.linesdk.auth.LineAuthenticationActivity;
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.register.step3.RegisterStep3Activity;

import com.google.gson.JsonObject;

import app.model.singleton.SingletonWishListResponseModel;

import host.AppDriver;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account jobs, from the app's start: log in (e-mail, Facebook, LINE), the call centre, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Start, then the Me tab's "Log in" dialog: the login screen. */
    private static AppDriver loginScreen() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        assertEquals(LoginActivity.class, app.activity().getClass());
        return app;
    }

    private static String token() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE).getString("token", "");
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    @Test
    public void logInWithEmailAndPasswordFromTheMeTab() {
        AppDriver app = loginScreen();
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        assertFalse(token().isEmpty());
        // A new session has no store yet, so the app asks for the delivery method next.
        assertEquals(DeliveryMethodActivity.class, app.activity().getClass());
    }

    @Test
    public void loginFormRefusesEmptyFieldsAndShowsTheServersMessage() {
        AppDriver app = loginScreen();
        app.tap("btnLogin", 0);
        assertTrue(app.show().contains("Please enter your e-mail"));
        assertTrue(app.show().contains("Please enter your password"));
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "wrong-password");
        app.tap("btnLogin", 0);
        assertEquals("The e-mail or password is incorrect.", text(app, "tvErrorEmail"));
        assertEquals(LoginActivity.class, app.activity().getClass());
        assertTrue(token().isEmpty());
    }

    @Test
    public void logInWithLine() {
        AppDriver app = loginScreen();
        app.tap("btnLoginLine", 0);
        assertEquals(LineAuthenticationActivity.class, app.activity().getClass());
        // Malee's account is linked to this LINE user.
        app.type("lineUserId", "Uline0002");
        app.tap("btnLineSignIn", 0);
        assertEquals(DeliveryMethodActivity.class, app.activity().getClass());
        app.back();
        app.tap("btnMe", 0);
        assertEquals("Malee", text(app, "tvName"));
    }

    @Test
    public void logInWithFacebook() {
        AppDriver app = loginScreen();
        app.tap("btnLoginFacebook", 0);
        assertEquals(FacebookActivity.class, app.activity().getClass());
        // Malee's account is linked to this Facebook user.
        app.type("facebookUserId", "10001");
        app.tap("btnFacebookSignIn", 0);
        assertEquals(DeliveryMethodActivity.class, app.activity().getClass());
        app.back();
        app.tap("btnMe", 0);
        assertEquals("Malee", text(app, "tvName"));
    }

    @Test
    public void lineLoginCancelledOrWithNoAccount() {
        AppDriver app = loginScreen();
        app.tap("btnLoginLine", 0);
        app.back();
        assertTrue(app.show().contains("LINE Login Canceled by user!!"));
        // A LINE user with no account and a new e-mail goes on to registration.
        app.tap("btnLoginLine", 0);
        app.type("lineUserId", "Unew0003");
        app.type("lineDisplayName", "Nok");
        app.type("lineEmail", "nok@example.com");
        app.tap("btnLineSignIn", 0);
        assertEquals(RegisterStep3Activity.class, app.activity().getClass());
        assertTrue(token().isEmpty());
    }

    @Test
    public void callCentreOpensTheDialler() {
        AppDriver app = loginScreen();
        app.tap("btnCallCenter", 0);
        assertTrue(app.log().contains("intent leaves the app: tel:5550100#Intent;action=android.intent.action.DIAL;"));
    }

    @Test
    public void logOutFromSettingsThenLogInAgainRemembered() throws IOException {
        // Somchai has a cart from an earlier session at store 101, which is open.
        AppDriver.useData(data -> {
            JsonObject cart = data.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
            cart.addProperty("id", "40900");
            cart.addProperty("status", "pending");
            data.getAsJsonArray("orders").add(cart);
        });
        AppDriver app = loginScreen();
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("checkBoxSaveUser", 0);
        app.tap("btnLogin", 0);
        // The last order's store is open, so no delivery picker: back on the main screen.
        assertEquals(MainActivity.class, app.activity().getClass());
        // A new launch keeps the stored login: the splash refreshes the session and loads the wish list.
        app.relaunch();
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("1", SingletonWishListResponseModel.getInstance().responseModel.userId);
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnSetting", 0);
        app.tap("btnLogout", 0);
        app.tap("btnNegative", 0);
        assertTrue(token().isEmpty());
        assertEquals(LoginActivity.class, app.activity().getClass());
        // "Remember me" filled the form in; the new login lands on home.
        assertEquals("somchai@example.com", text(app, "textInputEditTextEmail"));
        app.tap("btnLogin", 0);
        assertFalse(token().isEmpty());
        assertEquals(MainActivity.class, app.activity().getClass());
    }
}
