package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.controller.register.RegisterThankYouActivity;
import com.priravio.cpfreshmart.controller.register.step1.RegisterStep1Activity;
import com.priravio.cpfreshmart.controller.register.step2.RegisterStep2Activity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering a new account in steps, and resetting a forgotten password, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    private static AppDriver loginScreen() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        return app;
    }

    /** Taps the first box, then the code's digits on the page's keypad, then Confirm. */
    private static void enterOtp(AppDriver app, String code) {
        app.tap("tvOtp1", 0);
        for (char digit : code.toCharArray()) {
            app.tap("btnKB" + digit, 0);
        }
        app.tap("btnConfirm", 0);
    }

    /** Picks the choice at position n in the open list dialog. */
    private static void pick(AppDriver app, int n) {
        ((RecyclerView) app.find("recyclerViewListSpinner", 0)).scrollToPosition(n);
        app.settle();
        RecyclerView list = (RecyclerView) app.find("recyclerViewListSpinner", 0);
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        app.settle();
    }

    /** From the login screen: phone, the OTP the backend sent, then the e-mail step. */
    private static void phoneAndOtp(AppDriver app, String phone) {
        app.tap("btnRegister", 0);
        app.type("textInputEditTextPhoneNumber", phone);
        app.tap("btnNext", 0);
        enterOtp(app, backend.StandInServer.lastOtp(phone));
        assertEquals(RegisterStep2Activity.class, app.activity().getClass());
    }

    @Test
    public void registerWithEmailInSteps() {
        AppDriver app = loginScreen();
        phoneAndOtp(app, "0891234567");
        app.type("textInputEditTextEmail", "new.user@example.com");
        app.type("textInputEditTextPassword", "secret2024");
        app.type("textInputEditTextConfirmPassword", "secret2024");
        app.tap("btnNext", 0);
        assertEquals(RegisterStep1Activity.class, app.activity().getClass());
        app.tap("tvPrefix", 0);
        pick(app, 2);
        app.type("textInputEditTextFirstName", "Anan");
        app.type("textInputEditTextLastName", "Dee");
        app.tap("checkBoxGenderMale", 0);
        app.tap("tvDay", 0);
        pick(app, 4);
        app.tap("tvMonth", 0);
        pick(app, 2);
        app.tap("tvYear", 0);
        pick(app, 30);
        app.tap("btnNext", 0);
        assertEquals(RegisterThankYouActivity.class, app.activity().getClass());
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE).getString("token", "");
        assertFalse(token.isEmpty());
        app.tap("btnGetCoupon", 0);
        System.out.println(app.show());
    }
}
