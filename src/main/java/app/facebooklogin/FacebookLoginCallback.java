/*
 * Receives the outcome of a Facebook login started from LoginActivity. Cancel and error only show
 * a snackbar on the activity's login view. Success stores the Facebook user id as both the
 * activity's userName and orderData.facebookId. It then starts an asynchronous Graph "me" request,
 * whose response FacebookProfileCallback copies into orderData, and finally either reports failure
 * or submits a login request built from the activity's current fields.
 */
package app.facebooklogin;

import android.os.Bundle;
import android.view.View;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.login.LoginActivity;

import app.checkout.model.LoginRequest;
import data.RegisterData;
import app.image.SnackbarHelper;

import java.util.Objects;

import com.facebook.login.LoginResult;

import u.d_2;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

public final class FacebookLoginCallback
       implements FacebookCallback<LoginResult> {

    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCancel()  {
        SnackbarHelper.Companion snackbarHelper = SnackbarHelper.Companion;
        View view = LoginActivity.getLoginView(activity).getView();
        String message = activity.getString(R.string.text_cancel_login);
        d_2.c(message, "getString(R.string.text_cancel_login)");
        snackbarHelper.showSnackbar(view, message);
    }

    @Override
    public void onError(FacebookException facebookRequestError)  {
        // String.valueOf turns a null exception message into the text "null" instead of throwing.
        SnackbarHelper.Companion.showSnackbar(LoginActivity.getLoginView(activity).getView(), String.valueOf(facebookRequestError.getMessage()));
    }

    @Override
    public void onSuccess(LoginResult result)  {
        LoginResult loginResult = (LoginResult) result;
        d_2.k(loginResult, "loginResult");
        AccessToken accessToken = loginResult.getAccessToken();
        d_2.c(accessToken, "loginResult.accessToken");
        String userId = accessToken.getUserId();
        d_2.c(userId, "loginResult.accessToken.userId");
        this.activity.userName = userId;
        RegisterData orderData = activity.orderData;
        String userName = activity.userName;
        // Fails with a NullPointerException before any field is written if the activity has no
        // orderData.
        Objects.requireNonNull(orderData);
        d_2.k(userName, "<set-?>");
        orderData.facebookId = userName;
        GraphRequest.GraphJSONObjectCallback callback = new FacebookProfileCallback(this);
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), callback);
        Bundle bundle = new Bundle();
        // Limits the Graph response to these fields; FacebookProfileCallback reads name, email, id
        // and birthday from it.
        bundle.putString("fields", "name,email,id,birthday,picture.type(large)");
        request.setParameters(bundle);
        // executeAsync returns without waiting, so the code below runs before the profile callback
        // does.
        request.executeAsync();
        // userName holds the id just taken from the access token; an empty id shows the failure
        // snackbar instead of logging in.
        if (activity.userName == null || activity.userName.length() == 0  ) {
            SnackbarHelper.Companion snackbarHelper = SnackbarHelper.Companion;
            View view = LoginActivity.getLoginView(activity).getView();
            String message = activity.getString(R.string.text_facebook_login_fail);
            d_2.c(message, "getString(R.string.text_facebook_login_fail)");
            snackbarHelper.showSnackbar(view, message);
        } else {
            LoginActivity loginActivity = activity;
            loginActivity.submitLogin(new LoginRequest(loginActivity.loginType, loginActivity.orderData.email, null, loginActivity.userName, false, "android", 20), true);
        }
    }
}
