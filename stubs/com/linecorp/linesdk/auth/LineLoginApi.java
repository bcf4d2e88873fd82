package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import com.linecorp.linesdk.LineApiResponseCode;

/**
 * Stand-in for the LINE SDK (not served). There is no LINE app or LINE server here: the sign-in
 * intent opens the stand-in sign-in screen (LineAuthenticationActivity), and a result intent without a
 * sign-in outcome reads as an internal error.
 */
public final class LineLoginApi {
    static final String EXTRA_RESULT = "com.linecorp.linesdk.LOGIN_RESULT";

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class).putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        Object result = intent == null ? null : intent.getSerializableExtra(EXTRA_RESULT);
        if (result instanceof LineLoginResult) {
            return (LineLoginResult) result;
        }
        return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null);
    }
}
