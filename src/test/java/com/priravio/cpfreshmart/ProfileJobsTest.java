/*
 * Drives the profile and settings screens under Robolectric. Each test logs in through the Me tab
 * with loggedIn and then opens one row, btnProfile or btnSetting. Assertions read shown text,
 * enabled state, switch state and the current activity. The picture test also fetches the stored
 * avatar over HTTP and checks its pixel size. Permission prompts, the camera and the up arrow are
 * driven through AppDriver calls.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.priravio.cpfreshmart.controller.main.me.overview.profile.ProfileActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.setting.SettingActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.setting.changepassword.ChangePasswordActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.setting.settingnotification.SettingNotificationActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import host.AppDriver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Profile jobs, from the app's start: view, picture, linked accounts, password, notification settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * JUnit runs this after every test, passed or failed, so the backend AppDriver started is
     * always stopped.
     */
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Start, log in as Somchai from the Me tab (leaving the delivery picker), then open the row. */
    private static AppDriver loggedIn(String row) {
        // row is a view id tapped at index 0 on the Me overview, so callers pass btnProfile or
        // btnSetting. Before login, btnNegative on the dialog leads to the login form.
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        app.back();
        app.tap("btnMe", 0);
        app.tap(row, 0);
        return app;
    }

    /**
     * Reads only the first view with the id; a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    @Test
    public void viewTheProfile() {
        AppDriver app = loggedIn("btnProfile");
        assertEquals(ProfileActivity.class, app.activity().getClass());
        assertEquals("Somchai Jaidee", text(app, "tvName"));
        assertEquals("somchai@example.com", text(app, "tvEmail"));
        assertEquals("0812345678", text(app, "tvPhoneNumber"));
        assertEquals("15/04/1990", text(app, "tvBirthDay"));
        // btnSyncLine starts enabled. linkALineAccount relies on this before it links an account
        // and sees the button disabled.
        assertTrue(app.find("btnSyncLine", 0).isEnabled());
    }

    @Test
    public void changeTheProfilePictureWithTheCamera() throws IOException {
        AppDriver app = loggedIn("btnProfile");
        // The activity is held here so getAvatarUrl can still be read from this instance after the
        // camera and crop screens have come and gone.
        ProfileActivity profile = (ProfileActivity) app.activity();
        app.tap("btnChangeAvatar", 0);
        app.tap("text1", 0); // "Camera"
        // The device's permission prompt, first refused, then allowed; the camera then takes a 400x300 photo.
        app.answerPermissions(false);
        assertTrue(app.show().contains("Sorry, Permission Denied"));
        app.tap("btnChangeAvatar", 0);
        app.tap("text1", 0);
        app.answerPermissions(true);
        // After the prompt is allowed, the driver's log must show an IMAGE_CAPTURE intent, and the
        // crop screen must be open.
        assertTrue(app.log().contains("action=android.media.action.IMAGE_CAPTURE"));
        assertEquals(CropImageActivity.class, app.activity().getClass());
        app.tap("crop_image_menu_crop", 0);
        assertEquals(ProfileActivity.class, app.activity().getClass());
        assertTrue(app.find("btnChangeAvatar", 0).isEnabled());
        // The backend now serves the cropped picture: the default crop window leaves 10% off each side.
        java.awt.image.BufferedImage stored = ImageIO.read(new URL(profile.getAvatarUrl()));
        assertEquals(320, stored.getWidth());
        assertEquals(240, stored.getHeight());
    }

    @Test
    public void linkALineAccount() {
        AppDriver app = loggedIn("btnProfile");
        // Malee's LINE login can't be linked to Somchai's account too.
        app.tap("btnSyncLine", 0);
        // Uline0002 is refused as linked to another account, and the button stays enabled for a
        // second try.
        app.type("lineUserId", "Uline0002");
        app.tap("btnLineSignIn", 0);
        assertTrue(app.show().contains("This line login is linked to another account."));
        assertTrue(app.find("btnSyncLine", 0).isEnabled());
        app.tap("btnSyncLine", 0);
        // Usomchai01 is the LINE id that links to this account.
        app.type("lineUserId", "Usomchai01");
        app.tap("btnLineSignIn", 0);
        assertEquals(ProfileActivity.class, app.activity().getClass());
        // The profile reloads with the LINE id set, so the button is greyed out and disabled.
        assertFalse(app.find("btnSyncLine", 0).isEnabled());
        // Linking LINE leaves the Facebook button untouched.
        assertTrue(app.find("btnSyncFacebook", 0).isEnabled());
    }

    @Test
    public void linkAFacebookAccount() {
        AppDriver app = loggedIn("btnProfile");
        app.tap("btnSyncFacebook", 0);
        app.type("facebookUserId", "20002");
        app.tap("btnFacebookSignIn", 0);
        assertEquals(ProfileActivity.class, app.activity().getClass());
        // Once linked, btnSyncFacebook is disabled, as btnSyncLine is in linkALineAccount.
        assertFalse(app.find("btnSyncFacebook", 0).isEnabled());
    }

    @Test
    public void changeThePassword() {
        AppDriver app = loggedIn("btnSetting");
        app.tap("btnChangePassword", 0);
        assertEquals(ChangePasswordActivity.class, app.activity().getClass());
        app.type("textInputEditTextOldPassword", "password123");
        // The new password has at least 8 characters and matches its confirmation, so it passes
        // the checks shown in the next test.
        app.type("textInputEditTextPassword", "newpass2026");
        app.type("textInputEditTextConfirmPassword", "newpass2026");
        app.tap("btnChangePassword", 0);
        assertTrue(app.show().contains("Your password has been changed."));
        app.tap("btnNegative", 0);
        assertEquals(SettingActivity.class, app.activity().getClass());
    }

    @Test
    public void changePasswordRefusesEmptyShortMismatchedAndWrongOldPassword() {
        AppDriver app = loggedIn("btnSetting");
        app.tap("btnChangePassword", 0);
        // Fields typed earlier stay filled, so each submit changes only what the next check needs:
        // first an empty form, then "short" (5 characters, under the 8 minimum), then a mismatch,
        // then a wrong current password.
        app.tap("btnChangePassword", 0);
        assertTrue(app.show().contains("Please enter your current password."));
        app.type("textInputEditTextOldPassword", "password123");
        app.type("textInputEditTextPassword", "short");
        app.type("textInputEditTextConfirmPassword", "short");
        app.tap("btnChangePassword", 0);
        assertTrue(app.show().contains("The password needs at least 8 characters"));
        app.type("textInputEditTextPassword", "newpass2026");
        app.type("textInputEditTextConfirmPassword", "newpass2027");
        app.tap("btnChangePassword", 0);
        assertTrue(app.show().contains("The passwords do not match"));
        app.type("textInputEditTextOldPassword", "not-my-password");
        // Confirm is set back to match newpass2026, so only the current password is wrong.
        app.type("textInputEditTextConfirmPassword", "newpass2026");
        app.tap("btnChangePassword", 0);
        assertTrue(app.show().contains("Your current password is incorrect."));
        assertEquals(ChangePasswordActivity.class, app.activity().getClass());
    }

    @Test
    public void notificationSettingsFromSettings() {
        AppDriver app = loggedIn("btnSetting");
        app.tap("btnNotification", 0);
        assertEquals(SettingNotificationActivity.class, app.activity().getClass());
        // The switch's start state is read first, so the test holds whichever way the seeded
        // setting starts.
        boolean deals = ((CompoundButton) app.find("scToggleDeal", 0)).isChecked();
        app.tap("scToggleDeal", 0);
        assertEquals(!deals, ((CompoundButton) app.find("scToggleDeal", 0)).isChecked());
        // The toolbar's up arrow is its one back control.
        assertNull(app.activity().findViewById(R.id.btnBack));
        // app.up presses the toolbar's up arrow, which returns to SettingActivity.
        app.up();
        assertEquals(SettingActivity.class, app.activity().getClass());
    }
}
