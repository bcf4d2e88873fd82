package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

/**
 * Stand-in for the LINE SDK's sign-in screen (not served; there is no LINE app or LINE server here).
 * The user says who they are at LINE: a LINE user id, a display name and an e-mail; "Log in" hands that
 * profile back as a successful sign-in, Back as a cancelled one. Nothing is checked: the app's backend
 * decides what the LINE user id may do.
 */
public class LineAuthenticationActivity extends Activity {
    private EditText userId;
    private EditText displayName;
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        userId = field(page, "lineUserId", "LINE user id");
        displayName = field(page, "lineDisplayName", "Display name");
        email = field(page, "lineEmail", "E-mail");
        Button signIn = new Button(this);
        signIn.setId(id("btnLineSignIn"));
        signIn.setText("Log in");
        signIn.setOnClickListener(v -> {
            LineProfile profile = new LineProfile(userId.getText().toString(), displayName.getText().toString(), null, "");
            LineLoginResult result = new LineLoginResult(LineApiResponseCode.SUCCESS, profile,
                    new LineIdToken(email.getText().toString()));
            setResult(RESULT_OK, new Intent().putExtra(LineLoginApi.EXTRA_RESULT, result));
            finish();
        });
        page.addView(signIn);
        setContentView(page);
        setResult(RESULT_CANCELED, new Intent().putExtra(LineLoginApi.EXTRA_RESULT,
                new LineLoginResult(LineApiResponseCode.CANCEL, null, null)));
    }

    private EditText field(LinearLayout page, String name, String hint) {
        EditText field = new EditText(this);
        field.setId(id(name));
        field.setHint(hint);
        page.addView(field);
        return field;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}
