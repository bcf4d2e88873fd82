/*
 * Copies the Facebook profile returned by a Graph request into the orderData of the LoginActivity,
 * reached through the FacebookLoginCallback that created this callback. Each field is read in its
 * own try block, so a missing or malformed field leaves that value as an empty string instead of
 * stopping the rest. Exceptions outside those blocks, such as failing to copy the JSON, are
 * rethrown unchecked through rethrow.
 */
package app.facebooklogin;

import kotlin.jvm.internal.Reflection;
import com.priravio.cpfreshmart.controller.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import org.json.JSONObject;

import u.d_2;

import wh.j_2;
import wh.o_2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class FacebookProfileCallback
       implements GraphRequest.GraphJSONObjectCallback {

    public final FacebookLoginCallback loginHandler;

    public FacebookProfileCallback(FacebookLoginCallback loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
        // A null object writes nothing to orderData.
        if (jsonObject == null) {
            return;
        }
        try {
            // Works on a copy of the response. A null jsonObject has already returned above.
            JSONObject jsonObj = new JSONObject(jsonObject.toString());
            LoginActivity loginActivity = loginHandler.activity;
            Objects.requireNonNull(loginActivity);
            String pictureUrl = "";
            String id;
            try {
                id = jsonObj.getString("id");
                d_2.c(id, "jsonObj.getString(\"id\")");
            } catch (Exception e) {
                id = "";
            }
            List nameParts = new ArrayList<>();
            try {
                String name = jsonObj.getString("name");
                d_2.c(name, "jsonObj.getString(\"name\")");
                // Only elements 0 and 1 of the returned list are used: none leaves both names
                // empty, one leaves lastName empty, and any after the second are dropped.
                nameParts = (List) o_2.P(name, new String[]{" "}, false, 0, 6);
            } catch (Exception ignored) {
            }
            String lastName = "";
            String firstName = !nameParts.isEmpty() ? (String) nameParts.get(0) : lastName;
            if (nameParts.size() > 1) {
                lastName = (String) nameParts.get(1);
            }
            String email;
            try {
                email = jsonObj.getString("email");
                d_2.c(email, "jsonObj.getString(\"email\")");
            } catch (Exception e) {
                email = "";
            }
            try {
                // The picture address is built from id even when id fell back to an empty string.
                pictureUrl =  ("https://graph.facebook.com/"+id+"/picture?height=250&width=250");
            } catch (Exception e) {
            }

            // The birthday parts are reordered into day/month/year below
            String day = "";
            String month = "";
            String year = "";
            // A missing birthday or a list with fewer than three parts throws inside this block,
            // leaving all three parts empty.
            try {
                String birthdayStr = jsonObj.getString("birthday");
                d_2.c(birthdayStr, "birthdayStr");
                birthdayStr = j_2.u(birthdayStr, "\\", day, false, 4);
                if (!o_2.P(birthdayStr, new String[]{"/"}, false, 0, 6).isEmpty()) {
                    List list = o_2.P(birthdayStr, new String[]{"/"}, false, 0, 6);
                    day = (String) list.get(1);
                    month = (String) list.get(0);
                    year = (String) list.get(2);
                }

            } catch(Exception ex){

            }
            if (Reflection.getOrCreateKotlinClass(LoginActivity.class).getSimpleName() == null) {
                d_2.o();
                throw null;
            }
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("facebook email:");
            logBuilder.append(email);
            String logMessage = logBuilder.toString();
            d_2.k(logMessage, "log");
            // Both names are always written, even when they are empty strings.
            loginActivity.orderData.setFirstName(firstName);

                loginActivity.orderData.setLastName(lastName);
            // The birth date is written only when all three parts are non-empty, so a failed parse
            // keeps any earlier value in orderData.
            if(day.length() > 0 && month.length() > 0 && year.length() > 0) {
                loginActivity.orderData.setBirthDate(day + "/" + month + "/" + year);
            }

            // Picture URL and email are written unconditionally, so a missing email overwrites
            // orderData's email with an empty string.
            loginActivity.orderData.setProfilePictureUrl(pictureUrl);
            loginActivity.orderData.setEmail(email);

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
