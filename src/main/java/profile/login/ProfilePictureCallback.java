/*
 * Receives the JSON reply about the logged-in user and builds a 250 by 250 picture address from
 * its id. It stores that address as providerPhoto on the login handler's shared
 * SyncAccountRequestModel; no other part of the reply is read.
 */
package profile.login;

import app.checkout.model.SyncAccountRequestModel;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import social.ApiRequest;
import social.ApiResponse;

import util.Checks;

public final class ProfilePictureCallback implements ApiRequest.JsonCallback {

    public final ProfileLoginCallback loginHandler;


    public ProfilePictureCallback(ProfileLoginCallback loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public final void onCompleted(JSONObject jsonObj, ApiResponse response) throws JSONException {
        String facebookID = "";
        // Copies the reply by reparsing its text; a null jsonObj throws here, outside any try.
        JSONObject JPPicture = new JSONObject(jsonObj.toString());

        try {
            // A missing id makes getString throw JSONException. That is caught below, so the id
            // stays empty and the address gets an empty path segment.
            facebookID = JPPicture.getString("id");
            Checks.checkNotNullExpressionValue(facebookID, "jsonObj.getString(\"id\")");
        } catch (Exception e) {
            facebookID = "";
        }

        String providerPhoto = "";
        try {
            String picUrl = "https://graph.facebook.com/" + facebookID + "/picture?height=250&width=250";
            providerPhoto = picUrl;
        } catch (Exception e) {
            // the photo stays empty
        }

        // The same model the login handler filled; a null value fails requireNonNull before the
        // write.
        SyncAccountRequestModel viewModel = (SyncAccountRequestModel) this.loginHandler.viewModel.value;
        Objects.requireNonNull(viewModel);
        Checks.checkNotNullParameter(providerPhoto, "<set-?>");
        viewModel.providerPhoto = providerPhoto;
    }
}
