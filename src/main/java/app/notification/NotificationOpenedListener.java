/*
 * Handles a tap on a OneSignal push notification by opening a screen picked from the payload's
 * additional data. The target_type key chooses the screen. Order opens the order detail only when
 * a token is saved in shared preferences, while tag, category and product open their screen with
 * target_id. A missing, unknown or unreadable type opens the main screen. Every screen is started
 * from the application instance with FLAG_ACTIVITY_NEW_TASK, and a JSON copy of the payload is
 * also assembled for logging.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.priravio.cpfreshmart.MainApplication;
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.detail.OrderHistoryDetailActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationOpenedListener implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Stays empty unless a saved token is read in the order branch; an empty token keeps the
        // order screen from opening.
        String token = "";
        JSONObject jsonObj;
        if (result != null) {
            // Any failure reaching additionalData, such as a null notification or payload, leaves
            // jsonObj null, which leads to the main screen.
            try {
                jsonObj = result.notification.payload.additionalData;
            } catch (Exception exception) {
                jsonObj = null;
            }
        } else {
            jsonObj = null;
        }

        // Log message for the opened notification; it is built but not written anywhere.
        JSONObject payloadJson = null;
        // Each level is checked for null here, so building the log copy cannot fail on a missing
        // notification or payload.
        if (result != null && result.notification != null && result.notification.payload != null) {
            OSNotificationPayload payload = result.notification.payload;
            payloadJson = new JSONObject();
            try {
                payloadJson.put("notificationID", payload.notificationID);
                payloadJson.put("title", payload.title);
                payloadJson.put("body", payload.body);
                if (payload.additionalData != null) {
                    payloadJson.put("additionalData", payload.additionalData);
                }
                payloadJson.put("smallIcon", payload.smallIcon);
                payloadJson.put("largeIcon", payload.largeIcon);
                payloadJson.put("bigPicture", payload.bigPicture);
                payloadJson.put("smallIconAccentColor", payload.smallIconAccentColor);
                payloadJson.put("launchURL", payload.launchURL);
                payloadJson.put("sound", payload.sound);
                payloadJson.put("ledColor", payload.ledColor);
                payloadJson.put("lockScreenVisibility", payload.lockScreenVisibility);
                payloadJson.put("groupKey", payload.groupKey);
                payloadJson.put("groupMessage", payload.groupMessage);
                if (payload.actionButtons != null) {
                    JSONArray buttons = new JSONArray();
                    for (OSNotificationPayload.ActionButton button : payload.actionButtons) {
                        Objects.requireNonNull(button);
                        JSONObject buttonJson = new JSONObject();
                        // Each button has its own try, so a field that fails to serialize still
                        // lets that button and the remaining ones be added.
                        try {
                            buttonJson.put("id", button.id);
                            buttonJson.put("text", button.text);
                            buttonJson.put("icon", button.icon);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        buttons.put(buttonJson);
                    }
                    payloadJson.put("actionButtons", buttons);
                }
                payloadJson.put("fromProjectNumber", payload.fromProjectNumber);
                payloadJson.put("collapseId", payload.collapseId);
                payloadJson.put("priority", payload.priority);
                payloadJson.put("rawPayload", payload.rawPayload);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        String log = "result.notification.payload.toJSONObject().toString(): " + payloadJson;

        Intent intent;
        if (jsonObj != null) {
            try {
                jsonObj.getString("noti_type");
            } catch (Exception e) {
                // ignored
            }
            String targetType;
            // getString throws when the key is absent, so a missing target_type or target_id
            // becomes an empty string; an empty target_type matches no branch and ends at the main
            // screen.
            try {
                targetType = jsonObj.getString("target_type");
            } catch (Exception e) {
                targetType = "";
            }
            String targetId;
            try {
                targetId = jsonObj.getString("target_id");
            } catch (Exception e) {
                targetId = "";
            }

            if (Objects.equals(targetType, "order")) {
                Context context = MainApplication.Companion.getInstance();
                // Because this value is empty, the check below takes the read branch and loads the
                // saved token.
                String newToken = "";
                // An empty token reads the saved one, any other value is stored.
                if (newToken.length() == 0) {
                    // Mode 0 is Context.MODE_PRIVATE; the token is stored under the key token in
                    // the named preferences file, and an absent key gives an empty string.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmarttoken", 0);
                    try {
                        String savedToken = sharedPreferences.getString("token", "");
                        if (savedToken != null) {
                            token = savedToken;
                        }
                    } catch (Exception e) {
                        // keep the empty token
                    }
                } else {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmarttoken", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token", newToken);
                    editor.commit();
                }
                // Without a saved token the method returns with no screen opened, instead of
                // falling back to the main screen.
                if (token.length() > 0) {
                    Context detailContext = MainApplication.Companion.getInstance();
                    Intent detailIntent = new Intent(detailContext, OrderHistoryDetailActivity.class);
                    // The order id from target_id goes under the extra key AGRUMENT as spelled,
                    // and whatever reads the extra has to use that exact key.
                    detailIntent.putExtra("AGRUMENT", targetId);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                    // started from the application context, not from an activity.
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainApplication.Companion.getInstance().startActivity(detailIntent);
                }
                return;
            }

            if (Objects.equals(targetType, "tag")) {
                // The target id goes in as the second string argument, after an empty first string
                // and before false, as in the category branch below.
                Intent tagIntent = AllProductByTagActivity.companion.buildIntent(MainApplication.Companion.getInstance(), "", targetId, false);
                tagIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.Companion.getInstance().startActivity(tagIntent);
                return;
            }

            if (Objects.equals(targetType, "category")) {
                Intent categoryIntent = AllProductByCategoryActivity.Companion.createIntent(MainApplication.Companion.getInstance(), "", targetId, false);
                categoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.Companion.getInstance().startActivity(categoryIntent);
                return;
            }

            // Product ids open the product detail screen; each matched target returns early, so
            // the main-screen fallback below is skipped.
            if (Objects.equals(targetType, "product")) {
                Intent productIntent = ProductDetailActivity.IntentFactory.createIntent(MainApplication.Companion.getInstance(), targetId, false);
                productIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.Companion.getInstance().startActivity(productIntent);
                return;
            }

            // Any other target_type value, including the empty string from a missing key, lands
            // here and opens the main screen.
            intent = MainActivity.intentFactory.createIntent(MainApplication.Companion.getInstance(), "", false, false, false);
        } else {
            intent = MainActivity.intentFactory.createIntent(MainApplication.Companion.getInstance(), "", false, false, false);
        }
        // Both fallback paths share this flag and start call, for the same reason as in the order
        // branch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.Companion.getInstance().startActivity(intent);
    }
}
