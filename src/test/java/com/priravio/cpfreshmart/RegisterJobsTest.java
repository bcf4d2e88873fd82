package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.controller.forgotpassword.createpassword.ForgotPasswordCreatePasswordActivity;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.register.RegisterThankYouActivity;
import com.priravio.cpfreshmart.controller.register.step1.RegisterStep1Activity;
import com.priravio.cpfreshmart.controller.register.step2.RegisterStep2Activity;
import com.priravio.cpfreshmart.controller.register.step4.RegisterStep4Activity;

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
        // Also clears the data file property and the session singletons, so state from one test
        // can't leak into the next.
        AppDriver.stop();
    }

    private static AppDriver loginScreen() {
        // An empty string launches without a link; start settles, so the three taps below find
        // views on a quiet screen, and each tap settles before the next one looks.
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        return app;
    }

    private static String token() {
        // The session token the app saved, or an empty string when none is stored; the tests check
        // only isEmpty.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE).getString("token", "");
    }

    /** The code in the last SMS the backend sent to this phone. */
    private static String otp(String phone) {
        // Takes the six digits after "OTP is" in the message: "... OTP is 482913 ..." gives
        // "482913".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP is (\\d{6})").matcher(backend.StandInServer.lastMessage(phone));
        // Fails the test when no code arrived for this phone, before group would throw.
        assertTrue(m.find());
        return m.group(1);
    }

    /** Taps the first box, then the code's digits on the page's keypad, then Confirm. */
    private static void enterOtp(AppDriver app, String code) {
        app.tap("tvOtp1", 0);
        for (char digit : code.toCharArray()) {
            // Each digit selects a key by id name, so "07" taps btnKB0 then btnKB7.
            app.tap("btnKB" + digit, 0);
        }
        app.tap("btnConfirm", 0);
    }

    /** Picks the choice at position n in the open list dialog. */
    private static void pick(AppDriver app, int n) {
        ((RecyclerView) app.find("recyclerViewListSpinner", 0)).scrollToPosition(n);
        // A row is bound only once it is scrolled into view; without settling,
        // findViewHolderForAdapterPosition returns null for a far position such as 30.
        app.settle();
        RecyclerView list = (RecyclerView) app.find("recyclerViewListSpinner", 0);
        // Positions count from 0, so pick(app, 2) clicks the third choice.
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        app.settle();
    }

    /** From the login screen: phone, the OTP the backend sent, then the e-mail step. */
    private static void phoneAndOtp(AppDriver app, String phone) {
        app.tap("btnRegister", 0);
        app.type("textInputEditTextPhoneNumber", phone);
        app.tap("btnNext", 0);
        enterOtp(app, otp(phone));
        // After the phone and code, the e-mail and password step comes next; landing on any other
        // screen fails here.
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
        // The steps run out of number order: the OTP screen is step 4, e-mail and password step 2,
        // personal details step 1.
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
        // Finishing the details step stores a session token, so the user is signed in before
        // taking the coupon.
        assertFalse(token().isEmpty());
        app.tap("btnGetCoupon", 0);
        assertEquals(MainActivity.class, app.activity().getClass());
        // show lists every visible view's id name, so this checks that a view named tvCodeECom is
        // on screen after taking the coupon.
        assertTrue(app.show().contains("tvCodeECom"));
    }

    @Test
    public void registerAfterALineLoginFindsNoAccount() {
        AppDriver app = loginScreen();
        // With no account for this LINE user, the app sends them on to the phone step of
        // registration.
        app.tap("btnLoginLine", 0);
        // A LINE user with no account, and an e-mail no account uses.
        app.type("lineUserId", "Unew0003");
        app.type("lineDisplayName", "Nok");
        app.type("lineEmail", "nok@example.com");
        app.tap("btnLineSignIn", 0);
        app.type("textInputEditTextPhoneNumber", "0861112222");
        app.tap("btnNext", 0);
        enterOtp(app, otp("0861112222"));
        assertEquals(RegisterStep2Activity.class, app.activity().getClass());
        // No password for a LINE account.
        assertFalse(app.show().contains("textInputEditTextConfirmPassword"));
        app.type("textInputEditTextEmail", "nok@example.com");
        app.tap("btnNext", 0);
        // The first name comes filled in with the LINE display name typed above, so the test types
        // only the last name.
        assertEquals("Nok", ((TextView) app.find("textInputEditTextFirstName", 0)).getText().toString());
        app.tap("tvPrefix", 0);
        pick(app, 1);
        app.type("textInputEditTextLastName", "Saeng");
        app.tap("checkBoxGenderFeMale", 0);
        app.tap("tvDay", 0);
        pick(app, 0);
        app.tap("tvMonth", 0);
        pick(app, 0);
        app.tap("tvYear", 0);
        pick(app, 3);
        app.tap("btnNext", 0);
        assertEquals(RegisterThankYouActivity.class, app.activity().getClass());
        app.tap("btnClose", 0);
        // btnClose leaves the thank-you screen for the main screen without taking the coupon.
        assertEquals(MainActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("btnHome"));
    }

    @Test
    public void resetAForgottenPasswordByPhone() {
        AppDriver app = loginScreen();
        app.tap("btnForgotPassword", 0);
        app.type("textInputEditTextEmailOrPhoneNumber", "0812345678");
        app.tap("btnNext", 0);
        String code = otp("0812345678");
        // The reset screen has one text field per digit, unlike registration's keypad: code
        // "482913" puts "4" in textInputEditTextOTP1 and "3" in textInputEditTextOTP6.
        for (int i = 0; i < 6; i++) {
            app.type("textInputEditTextOTP" + (i + 1), code.substring(i, i + 1));
        }
        app.tap("btnConfirm", 0);
        assertEquals(ForgotPasswordCreatePasswordActivity.class, app.activity().getClass());
        app.type("textInputEditTextPassword", "newpass2025");
        app.type("textInputEditTextConfirmPassword", "newpass2025");
        app.tap("btnResetPassword", 0);
        // btnNegative on the dialog after the reset leads back to login, as the next assertion
        // confirms.
        app.tap("btnNegative", 0);
        assertEquals(LoginActivity.class, app.activity().getClass());
        // The reset was asked for by phone but the login uses an e-mail, so the test relies on the
        // backend data tying both to one account.
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "newpass2025");
        app.tap("btnLogin", 0);
        assertFalse(token().isEmpty());
    }

    @Test
    public void resetAForgottenPasswordFromTheEmailLink() {
        AppDriver app = loginScreen();
        app.tap("btnForgotPassword", 0);
        app.type("textInputEditTextEmailOrPhoneNumber", "malee@example.com");
        app.tap("btnNext", 0);
        String mail = backend.StandInServer.lastMessage("malee@example.com");
        String link = mail.substring(mail.indexOf("https://"));
        // The mail app opens the link; the app's new-password screen is one that takes it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.activity().getPackageName());
        boolean taken = false;
        for (ResolveInfo info : app.activity().getPackageManager().queryIntentActivities(view, 0)) {
            // OR-accumulating keeps taken true once any resolved activity is the new-password
            // screen, whatever order the matches come in.
            taken |= info.activityInfo.name.equals(ForgotPasswordCreatePasswordActivity.class.getName());
        }
        assertTrue(taken);
        // The driver launches only intents naming an activity of the app, so the resolved class is
        // set before starting; settle then picks the start up from the instrumentation.
        app.activity().startActivity(view.setClass(app.activity(), ForgotPasswordCreatePasswordActivity.class));
        app.settle();
        assertEquals(ForgotPasswordCreatePasswordActivity.class, app.activity().getClass());
        app.type("textInputEditTextPassword", "malee2025!");
        app.type("textInputEditTextConfirmPassword", "malee2025!");
        app.tap("btnResetPassword", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "malee@example.com");
        app.type("textInputEditTextPassword", "malee2025!");
        app.tap("btnLogin", 0);
        assertFalse(token().isEmpty());
    }

    @Test
    public void registrationRefusesAKnownPhoneAWrongOtpBadPasswordsAKnownEmailAndTheUnderFifteens() {
        AppDriver app = loginScreen();
        app.tap("btnRegister", 0);
        app.type("textInputEditTextPhoneNumber", "0812345678");
        app.tap("btnNext", 0);
        // A known phone keeps the user on the same screen with the error, so the field can be
        // retyped.
        assertTrue(app.show().contains("This mobile number is already registered."));
        app.type("textInputEditTextPhoneNumber", "0870000001");
        app.tap("btnNext", 0);
        String code = otp("0870000001");
        // A six-digit code sure to differ from the real one: 000000, or 111111 when the real code
        // is 000000.
        enterOtp(app, code.equals("000000") ? "111111" : "000000");
        assertTrue(app.show().contains("The OTP is incorrect or has expired."));
        assertEquals(RegisterStep4Activity.class, app.activity().getClass());
        enterOtp(app, code);
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("Please enter your e-mail"));
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "short");
        app.type("textInputEditTextConfirmPassword", "short");
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("The password needs at least 8 characters"));
        // Confirm is set first so the pair differ: shorter2 against shorter1, both 8 characters,
        // so the length rule passes.
        app.type("textInputEditTextConfirmPassword", "shorter1");
        app.type("textInputEditTextPassword", "shorter2");
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("The passwords do not match"));
        // Now both read shorter1, leaving only the already-registered e-mail to refuse.
        app.type("textInputEditTextPassword", "shorter1");
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("This e-mail is already registered."));
        assertEquals(RegisterStep2Activity.class, app.activity().getClass());
        app.type("textInputEditTextEmail", "young@example.com");
        app.tap("btnNext", 0);
        app.type("textInputEditTextFirstName", "Ploy");
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("Please choose a title"));
        app.tap("tvPrefix", 0);
        pick(app, 1);
        app.type("textInputEditTextLastName", "Dee");
        app.tap("checkBoxGenderFeMale", 0);
        app.tap("tvDay", 0);
        pick(app, 0);
        app.tap("tvMonth", 0);
        pick(app, 0);
        app.tap("tvYear", 0);
        // Position 14 in the year list is a birth year the app counts as under 15.
        pick(app, 14);
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("You must be at least 15 years old to register."));
        assertEquals(RegisterStep1Activity.class, app.activity().getClass());
        // No session was stored, since every attempt above was refused.
        assertTrue(token().isEmpty());
    }

    @Test
    public void passwordResetRefusesAnUnknownAccountAWrongOtpAndBadPasswords() {
        AppDriver app = loginScreen();
        app.tap("btnForgotPassword", 0);
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("Please enter your e-mail or phone number"));
        app.type("textInputEditTextEmailOrPhoneNumber", "nobody@example.com");
        app.tap("btnNext", 0);
        assertTrue(app.show().contains("No account uses nobody@example.com."));
        app.type("textInputEditTextEmailOrPhoneNumber", "0898765432");
        app.tap("btnNext", 0);
        String code = otp("0898765432");
        String wrong = code.equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 6; i++) {
            app.type("textInputEditTextOTP" + (i + 1), wrong.substring(i, i + 1));
        }
        app.tap("btnConfirm", 0);
        assertTrue(app.show().contains("The OTP is incorrect or has expired."));
        for (int i = 0; i < 6; i++) {
            app.type("textInputEditTextOTP" + (i + 1), code.substring(i, i + 1));
        }
        app.tap("btnConfirm", 0);
        app.type("textInputEditTextPassword", "short");
        app.type("textInputEditTextConfirmPassword", "short");
        app.tap("btnResetPassword", 0);
        assertTrue(app.show().contains("The password needs at least 8 characters"));
        app.type("textInputEditTextPassword", "malee2025a");
        // Both pass the 8-character rule and differ only in the last letter, so only the match
        // check can refuse them.
        app.type("textInputEditTextConfirmPassword", "malee2025b");
        app.tap("btnResetPassword", 0);
        assertTrue(app.show().contains("The passwords do not match"));
        assertEquals(ForgotPasswordCreatePasswordActivity.class, app.activity().getClass());
    }
}
