package com.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's sign-in screen. The SDK (facebook-common, served) is used as it is,
 * but its FacebookActivity signs in through the Facebook app, a browser or facebook.com, none of which
 * is here; this class takes its place under the same name (the build compiles it over the AAR's class).
 * The user says who they are at Facebook: a Facebook user id; "Continue" hands the SDK a signed-in
 * access token for that id with the permissions asked for, as Facebook's page would; Back cancels.
 * Nothing is checked: the app's backend decides what the Facebook id may do. There is no Graph API
 * here either: from the sign-in on, the SDK's background requests (the "me" profile, settings, events)
 * are parked and never answered, as on a connection that never comes back.
 */
public class FacebookActivity extends FragmentActivity {
    public static String PASS_THROUGH_CANCEL_ACTION = "PassThrough";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText userId = new EditText(this);
        userId.setId(getResources().getIdentifier("facebookUserId", "id", getPackageName()));
        userId.setHint("Facebook user id");
        page.addView(userId);
        Button signIn = new Button(this);
        signIn.setId(getResources().getIdentifier("btnFacebookSignIn", "id", getPackageName()));
        signIn.setText("Continue");
        signIn.setOnClickListener(v -> signIn(userId.getText().toString()));
        page.addView(signIn);
        setContentView(page);
        setResult(RESULT_CANCELED);
    }

    private void signIn(String userId) {
        Bundle extras = getIntent().getBundleExtra("com.facebook.LoginFragment:Request");
        Object request = extras == null ? null : extras.getParcelable("request");
        if (request == null) {
            finish();
            return;
        }
        try {
            java.util.Set<?> permissions = (java.util.Set<?>) permissions(request);
            ArrayList<String> granted = new ArrayList<>();
            for (Object permission : permissions) {
                granted.add(String.valueOf(permission));
            }
            long now = System.currentTimeMillis();
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.getApplicationId(), userId,
                    granted, new ArrayList<>(), new ArrayList<>(), AccessTokenSource.WEB_VIEW,
                    new Date(now + 60L * 24 * 3600 * 1000), new Date(now), new Date(now + 90L * 24 * 3600 * 1000));
            // LoginClient.Result.createTokenResult(request, token): the SDK's own outcome of a sign-in.
            java.lang.reflect.Method create = Class.forName("com.facebook.login.LoginClient$Result")
                    .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
            create.setAccessible(true);
            android.os.Parcelable result = (android.os.Parcelable) create.invoke(null, request, token);
            setResult(RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", result));
            FacebookSdk.setExecutor(parked -> { });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }

    private static java.util.Set<?> permissions(Object request) throws ReflectiveOperationException {
        java.lang.reflect.Method get = request.getClass().getDeclaredMethod("getPermissions");
        get.setAccessible(true);
        return (java.util.Set<?>) get.invoke(request);
    }

    public Fragment getCurrentFragment() {
        return null;
    }
}
