/*
 * Handles the three outcomes of a social login started from the profile screen. Cancel and error
 * each show a snackbar on the profile view's root. On success, it stores the provider's user id in
 * the shared SyncAccountRequestModel and sends a request for the user's details, whose reply goes
 * to ProfilePictureCallback. It then hands the same model to the activity's syncAccount. The model
 * sits in a ValueRef that ProfilePictureCallback also reads, so both callbacks write into one
 * object.
 */
package profile.login;

import android.os.Bundle;
import android.view.View;

import app.checkout.model.SyncAccountRequestModel;
import app.image.SnackbarHelper;

import auth.LoginOutcome;

import binding.ProfileView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.me.overview.profile.ProfileActivity;

import java.util.Objects;

import ref.ValueRef;

import social.ApiRequest;
import social.JsonCallbackWrapper;
import social.LoginCallback;
import social.LoginToken;
import social.SocialLoginException;

import util.Checks;

public final class ProfileLoginCallback implements LoginCallback {

    public final ProfileActivity activity;
    /**
     * Its value must hold a SyncAccountRequestModel before success: onSuccess casts it, and
     * ProfilePictureCallback casts and writes to it as well.
     */
    public final ValueRef viewModel;


    public ProfileLoginCallback(ProfileActivity act, ValueRef value) {
        this.activity = act;
        this.viewModel = value;
    }

    @Override
    public void onCancel() {
        SnackbarHelper.Companion companion = SnackbarHelper.companion;
        ProfileView profileView = activity.profileView;
        // If profileView is still unset, the helper throws; the throw null ends the branch with a
        // NullPointerException in case the helper returns.
        if (profileView == null) {
            Checks.throwUninitializedProperty("profileView");
            throw null;
        }
        View view = profileView.getRoot();
        String message = activity.getString(R.string.text_cancel_login);
        Checks.checkNotNullExpressionValue(message, "getString(R.string.text_cancel_login)");
        companion.showSnackbar(view, message);
    }

    @Override
    public void onSuccess(Object obj) {
        LoginOutcome loginResult = (LoginOutcome) obj;
        Checks.checkNotNullParameter(loginResult, "loginResult");
        // A ClassCastException here means the ref holds another type. A null model passes the cast
        // and is stopped by requireNonNull after the token checks.
        SyncAccountRequestModel model = (SyncAccountRequestModel) this.viewModel.value;
        LoginToken accToken = loginResult.accessToken;
        Checks.checkNotNullExpressionValue(accToken, "loginResult.accessToken");
        String userId = accToken.userId;
        Checks.checkNotNullExpressionValue(userId, "loginResult.accessToken.userId");
        Objects.requireNonNull(model);
        // providerId is set before the request is sent and before the sync runs.
        model.providerId = userId;
        LoginToken token = loginResult.accessToken;
        ProfilePictureCallback pictureCallback = new ProfilePictureCallback(this);
        JsonCallbackWrapper callbackWrapper = new JsonCallbackWrapper(pictureCallback);
        // Requests the me node with the login token; the JSON reply goes through the wrapper to
        // ProfilePictureCallback.
        ApiRequest request = new ApiRequest(token, "me", null, null, callbackWrapper);
        Bundle bundle = new Bundle();
        // Limits the reply to these fields, although ProfilePictureCallback reads only id from it.
        bundle.putString("fields", "name,email,id,picture.type(large)");
        // Parameters must be attached before send so the fields limit goes out with the request.
        request.parameters = bundle;
        request.send();
        ProfileActivity act = activity;
        ValueRef value = this.viewModel;
        SyncAccountRequestModel requestModel = (SyncAccountRequestModel) value.value;
        // The same model instance as above; providerPhoto appears on it only once
        // ProfilePictureCallback has run.
        act.syncAccount(requestModel);
    }

    @Override
    public void onError(SocialLoginException error) {
        SnackbarHelper.Companion companion = SnackbarHelper.companion;
        ProfileView profileView = activity.profileView;
        if (profileView == null) {
            Checks.throwUninitializedProperty("profileView");
            throw null;
        }
        // String.valueOf turns a null message into the text "null" instead of failing.
        companion.showSnackbar(profileView.getRoot(), String.valueOf(error.getMessage()));
    }



}
