package app.facebooklogin;

import android.os.Bundle;
import android.view.View;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.login.LoginActivity;

import app.checkout.model.LoginRequest;
import data.RegisterData;
import app.image.SnackbarHelper;

import java.util.Objects;

import t8.f_2;

import u.d_2;

import x7.a_2;
import x7.g_2;
import x7.i_2;
import x7.p_2;
import x7.q_2;

/**
 * Facebook login callbacks: a reports a cancelled login, c reports an error's message, and b
 * handles a successful login.
 */
public final class FacebookLoginCallback
       implements g_2 {

    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a()  {
        SnackbarHelper.Companion snackbarHelper = SnackbarHelper.Companion;
        View view = LoginActivity.getLoginView(activity).getRootView();
        String message = activity.getString(R.string.text_cancel_login);
        d_2.c(message, "getString(R.string.text_cancel_login)");
        snackbarHelper.showSnackbar(view, message);
    }

    @Override
    public void c(i_2 facebookRequestError)  {
        // String.valueOf makes a null error message show as the text "null".
        SnackbarHelper.Companion.showSnackbar(LoginActivity.getLoginView(activity).getRootView(), String.valueOf(facebookRequestError.getMessage()));
    }

    @Override
    public void b(Object result)  {
        f_2 loginResult = (f_2) result;
        d_2.k(loginResult, "loginResult");
        a_2 accessToken = loginResult.a;
        d_2.c(accessToken, "loginResult.accessToken");
        String userId = accessToken.k;
        d_2.c(userId, "loginResult.accessToken.userId");
        // The token's user id is stored both as activity.userName and as orderData.userId.
        this.activity.userName = userId;
        RegisterData orderData = activity.orderData;
        String userName = activity.userName;
        Objects.requireNonNull(orderData);
        d_2.k(userName, "<set-?>");
        orderData.userId = userName;
        // Requests "me" with the fields below. FacebookProfileCallback then fills orderData from
        // the response.
        p_2 callback = new p_2(new FacebookProfileCallback(this));
        q_2 request = new q_2(loginResult.a, "me", null, null, callback);
        Bundle bundle = new Bundle();
        bundle.putString("fields", "name,email,id,birthday,picture.type(large)");
        request.e = bundle;
        request.e();
        // An empty user id shows the failure message instead of submitting a login.
        if (activity.userName == null || activity.userName.length() == 0  ) {
            SnackbarHelper.Companion snackbarHelper = SnackbarHelper.Companion;
            View view = LoginActivity.getLoginView(activity).getRootView();
            String message = activity.getString(R.string.text_facebook_login_fail);
            d_2.c(message, "getString(R.string.text_facebook_login_fail)");
            snackbarHelper.showSnackbar(view, message);
        } else {
            LoginActivity loginActivity = activity;
            loginActivity.submitLogin(new LoginRequest(loginActivity.loginType, loginActivity.orderData.email, null, loginActivity.userName, false, "android", 20), true);
        }
    }
}
