/*
 * Keeps the app's session state on the device in Android SharedPreferences, one preferences file
 * per value, each named by joining projectName with a key field, and writes every change at once
 * with commit(). Token, expiry, store, cart, customer, order id and language are stored as plain
 * strings or numbers; the current order and the shipping address are stored as Gson JSON and read
 * back into objects. The cart id drives the order: createOrder puts the stored cart id on a new
 * order, getOrSaveOrder saves an order only when its id is non-empty, and getBadge counts the
 * items of the stored order. A separate integer badge counter is kept by updateBadge. clearSession
 * resets the cart id, the create date, the stored order and that counter together.
 */
package app.image;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.SharedPreferences;

import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;

import app.model2.Order;

import app.model3.LineItemOrder;

import app.ui.util.PreferenceUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PreferenceStore {
   public final String projectName;
   public final String tokenKey;
   public final String expTokenKey;
   public final String openFirstKey;
   public final String languageKey;
   public final String cartIdKey;
   public final String orderIdKey;
   public final String orderKey;
   public final String storeIdKey;
   public final String userLoginKey;
   public final String searchHistoryKey;
   public final String orderCreateDateKey;
   public final String orderBadgeKey;
   public final String shippingAddressKey;
   public final String customerIdKey;
   /**
    * Every getSharedPreferences call in the class goes through this context; it is public and not
    * final, so it can be replaced after construction.
    */
   public Context context;

   /**
    * Counts the items of the stored order instead of reading the badge counter that updateBadge
    * keeps, and returns the count as text. With no stored order, or one whose id is null or empty,
    * the result is "0".
    */
   public final String getBadge() {
      // Passing null makes getOrSaveOrder read instead of save; it returns null when nothing is
      // stored, which leaves orderId null here.
      OrderProductRequest order = this.getOrSaveOrder(null);
      String orderId;
      if (order != null) {
         orderId = order.orderId;
      } else {
         orderId = null;
      }

      int countOrder = 0;
      if (orderId != null && orderId.length() != 0) {
         if (order == null) {
            u.d_2.o();
         }

         if (!order.items.isEmpty()) {
            int size = order.items.size();
            int count = 0;

            for(int index = 0; index < size; ++index) {
               String tag = Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
               if (tag == null) {
                  u.d_2.o();
               }

               StringBuilder builder = new StringBuilder();
               builder.append("GetBadge [");
               builder.append(order.items.get(index).productId);
               builder.append("] : ");
               builder.append(order.items.get(index).quantity);
               builder.append(" -> ");
               builder.append(order.items.get(index).stockKeepingUnit);
               String log = builder.toString();
               u.d_2.k(tag, "tag");
               u.d_2.k(log, "log");
               // weighed items ("W") count once, the others by quantity
               if (u.d_2.b(order.items.get(index).stockKeepingUnit, "W")) {
                  ++count;
               } else {
                  try {
                     // The cast drops the fraction, so a quantity of 2.5 adds 2; one "W" item plus
                     // one item of quantity 3.0 gives a total of 4.
                     count += (int)order.items.get(index).quantity;
                  } catch (Exception e) {
                  }
               }
            }

            countOrder = count;
         }
      }

      return String.valueOf(countOrder);
   }

   // bits of mask reset the matching arguments to their defaults
   public static int updateBadge(PreferenceStore store, int increase, int decrease, boolean resetBadge, int mask) {
      int badge = 0;
      if ((mask & 1) != 0) {
         increase = 0;
      }

      if ((mask & 2) != 0) {
         decrease = 0;
      }

      if ((mask & 4) != 0) {
         resetBadge = false;
      }

      if (increase == 0 && decrease == 0 && !resetBadge) {
         SharedPreferences sp = store.context.getSharedPreferences(store.projectName + store.orderBadgeKey, 0);
         u.d_2.c(sp, "context.getSharedPrefere…ECTNAME + ORDER_BADGE, 0)");
         badge = sp.getInt("badge", 0);
      } else {
         SharedPreferences sp = store.context.getSharedPreferences(store.projectName + store.orderBadgeKey, 0);
         u.d_2.c(sp, "context.getSharedPrefere…ECTNAME + ORDER_BADGE, 0)");
         // Starting from a stored 5, an increase of 2 and a decrease of 1 write 6. A negative
         // increase or decrease is skipped but still takes this branch, so the unchanged value is
         // written back and 0 is returned.
         int newBadge = sp.getInt("badge", 0);
         if (!resetBadge) {
            if (increase > 0) {
               newBadge += increase;
            }

            if (decrease > 0) {
               newBadge -= decrease;
            }
         } else {
            // resetBadge wins over any increase or decrease passed with it.
            newBadge = 0;
         }

         SharedPreferences.Editor editor = sp.edit();
         u.d_2.c(editor, "sp.edit()");
         editor.putInt("badge", newBadge);
         editor.commit();
      }

      return badge;
   }

   // an empty token reads the stored one, any other token is saved
   /**
    * Reads the stored token, as accessToken(store, "", 1) does.
    */
   public final String accessToken() {
      return accessToken(this, "", 1);
   }

   /**
    * Changes the stored badge count, as updateBadge(store, increase, decrease, resetBadge, 0) does.
    */
   public final int updateBadge(int increase, int decrease, boolean resetBadge) {
      return updateBadge(this, increase, decrease, resetBadge, 0);
   }

   /**
    * Mask bit 1 forces the read path whatever token is passed. The save path returns "" instead of
    * the saved token, so accessToken(store, "abc", 0) stores "abc" and returns "".
    */
   public static String accessToken(PreferenceStore store, String token, int mask) {
      if ((mask & 1) != 0) {
         token = "";
      }

      u.d_2.k(token, "token");
      String newKey = "";
      if (token.length() == 0) {
         SharedPreferences sp = store.context.getSharedPreferences(store.projectName + store.tokenKey, 0);
         u.d_2.c(sp, "context.getSharedPrefere…s(PROJECTNAME + TOKEN, 0)");

         try {
            // Gives "" when no token was ever stored; if the key holds a value that is not a
            // string, getString throws and the catch keeps "".
            String value = sp.getString("token", "");
            if (value == null) {
               u.d_2.o();
            }

            newKey = value;
         } catch (Exception e) {
         }
      } else {
         SharedPreferences sp = store.context.getSharedPreferences(store.projectName + store.tokenKey, 0);
         u.d_2.c(sp, "context.getSharedPrefere…s(PROJECTNAME + TOKEN, 0)");
         SharedPreferences.Editor editor = sp.edit();
         u.d_2.c(editor, "sp.edit()");
         editor.putString("token", token);
         editor.commit();
      }

      return newKey;
   }

   /**
    * Does the same write as the save path of accessToken, with no return value.
    */
   public final void setToken(String token) {
      u.d_2.k(token, "token");
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.tokenKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…s(PROJECTNAME + TOKEN, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      editor.putString("token", token);
      editor.commit();
   }

   /**
    * Takes an expiry in seconds and stores it in milliseconds as a long under exp_token.
    */
   public final void setExpiry(long expiry) {
      String iserHelper = Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
      if (iserHelper == null) {
         u.d_2.o();
      }

      String log = "set exp :" + expiry;
      u.d_2.k(iserHelper, "tag");
      u.d_2.k(log, "log");
      // seconds to milliseconds
      String expiryString = expiry + "000";
      // Appending three zeros multiplies by 1000: 1700 becomes the text "1700000" and then
      // 1700000. An expiry above Long.MAX_VALUE / 1000 makes parseLong throw
      // NumberFormatException, and nothing is stored.
      long expMS = Long.parseLong(expiryString);
      iserHelper = Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
      if (iserHelper == null) {
         u.d_2.o();
      }

      log = "expMS :" + expMS;
      u.d_2.k(iserHelper, "tag");
      u.d_2.k(log, "log");
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.expTokenKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…OJECTNAME + EXP_TOKEN, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      editor.putLong("exp_token", expMS);
      editor.commit();
   }

   public final void setStoreId(String storeId) {
      u.d_2.k(storeId, "storeId");
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.storeIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…PROJECTNAME + STOREID, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      editor.putString("storeId", storeId);
      editor.commit();
   }

   public final void setCartId(String cartId) {
      u.d_2.k(cartId, "cartId");
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.cartIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…(PROJECTNAME + CARTID, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      editor.putString("cartId", cartId);
      editor.commit();
      // A non-empty cart id stamps the order create date with the current time; an empty one
      // clears it to "".
      if (cartId.length() > 0) {
         this.setOrderCreateDate(false);
      } else {
         this.setOrderCreateDate(true);
      }

   }

   /**
    * With clearAll the store id is emptied too, and the shipping address is replaced with an Order
    * built from all defaults.
    */
   public final void clearSession(boolean clearAll) {
      this.setCartId("");
      this.getOrSetOrderId("");
      if (clearAll) {
         this.setStoreId("");
         this.setShippingAddress(new Order(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191));
      }

      this.setOrderCreateDate(true);
      ArrayList<CartProduct> orderItem = new ArrayList<>();
      // The literal id "null" is non-empty, so getOrSaveOrder stores this empty order instead of
      // reading, and getBadge then reports "0".
      this.getOrSaveOrder(new OrderProductRequest("null", orderItem));
      // Mask 3 zeroes increase and decrease, and resetBadge true writes 0 to the badge counter.
      updateBadge(this, 0, 0, true, 3);
   }

   /**
    * Returns "" when no cart id is stored or when the read throws.
    */
   public final String getCartId() {
      String cartId = "";
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.cartIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…(PROJECTNAME + CARTID, 0)");

      try {
         String value = sp.getString("cartId", "");
         if (value == null) {
            u.d_2.o();
         }

         cartId = value;
      } catch (Exception e) {
      }

      return cartId;
   }

   /**
    * With clearAll false the stored text is the date as "dd-MM-yyyy", a literal "T", then the time
    * as "HH:mm:ss", both in the default locale.
    */
   public final void setOrderCreateDate(boolean clearAll) {
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
      Date date = new Date();
      String time = sdf.format(date);
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
      date = new Date();
      String orderCreateDate = dateFormat.format(date) + "T" + time;
      if (clearAll) {
         orderCreateDate = "";
      }

      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.orderCreateDateKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…E + ORDER_CREATE_DATE, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      editor.putString("ordercreatedate", orderCreateDate);
      editor.commit();
   }

   /**
    * Returns "" when no store id is stored or when the read throws.
    */
   public final String getStoreId() {
      String storeId = "";
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.storeIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…PROJECTNAME + STOREID, 0)");

      try {
         String value = sp.getString("storeId", "");
         if (value == null) {
            u.d_2.o();
         }

         storeId = value;
      } catch (Exception e) {
      }

      return storeId;
   }

   public final void setCustomerId(String customerId) {
      u.d_2.k(customerId, "storeId");
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.customerIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…ECTNAME + CUSTOMER_ID, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      editor.putString("customerid", customerId);
      editor.commit();
   }

   /**
    * Returns "" when no customer id is stored or when the read throws.
    */
   public final String getCustomerId() {
      String customerId = "";
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.customerIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…ECTNAME + CUSTOMER_ID, 0)");

      try {
         String value = sp.getString("customerid", "");
         if (value == null) {
            u.d_2.o();
         }

         customerId = value;
      } catch (Exception e) {
      }

      return customerId;
   }

   /**
    * The order takes the stored cart id, so it is saved only when a cart id is set. With an empty
    * one getOrSaveOrder just reads and this order is dropped.
    */
   public final void createOrder(List<LineItemOrder> productOfOrder) {
      u.d_2.k(productOfOrder, "productOfOrder");
      // The order starts with the stored cart id, which may be "", and each line item is appended
      // to its items list in input order.
      OrderProductRequest order = new OrderProductRequest(null, null, 3);
      order.setOrderId(this.getCartId());
      int productCount = productOfOrder.size();

      for(int productIndex = 0; productIndex < productCount; ++productIndex) {
         String tag = Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
         if (tag == null) {
            u.d_2.o();
         }

         StringBuilder builder = new StringBuilder();
         builder.append("Product in order [");
         builder.append(productOfOrder.get(productIndex).productId);
         builder.append("] : ");
         builder.append(productOfOrder.get(productIndex).quantity);
         builder.append(" -> ");
         builder.append(productOfOrder.get(productIndex).stockKeepingUnit);
         String log = builder.toString();
         u.d_2.k(tag, "tag");
         u.d_2.k(log, "log");
         List<CartProduct> items = order.items;
         String productId = productOfOrder.get(productIndex).productId;
         // parseDouble needs numeric text such as "2" or "0.5"; any other text throws
         // NumberFormatException partway through the loop, and then nothing is saved.
         double quantity = Double.parseDouble(productOfOrder.get(productIndex).quantity);
         String stockKeepingUnit = productOfOrder.get(productIndex).stockKeepingUnit;
         CartProduct cartProduct = new CartProduct(productId, quantity, 0.0D, stockKeepingUnit, null, 20);
         items.add(cartProduct);
      }

      int itemCount = order.items.size();

      for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
         String tag = Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
         if (tag == null) {
            u.d_2.o();
         }

         StringBuilder builder = new StringBuilder();
         builder.append("Item in order [");
         builder.append(order.items.get(itemIndex).productId);
         builder.append("]: ");
         builder.append(order.items.get(itemIndex).quantity);
         builder.append(" -> ");
         builder.append(order.items.get(itemIndex).stockKeepingUnit);
         String log = builder.toString();
         u.d_2.k(tag, "tag");
         u.d_2.k(log, "log");
      }

      // The order is saved first, so getBadge then counts it from storage.
      this.getOrSaveOrder(order);
      this.getBadge();
   }

   // saves an order that has an id, otherwise returns the stored order
   public final OrderProductRequest getOrSaveOrder(OrderProductRequest saveOrder) {
      Gson gson;
      SharedPreferences.Editor editor;
      String orderString;
      // An order with a null or empty id is treated like null: nothing is written, and the stored
      // order is returned instead.
      if (saveOrder != null && saveOrder.orderId != null && saveOrder.orderId.length() != 0) {
         String tag = Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
         if (tag == null) {
            u.d_2.o();
         }

         orderString = "update order : " + (new Gson()).toJson(saveOrder);
         u.d_2.k(tag, "tag");
         u.d_2.k(orderString, "log");
         SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.orderKey, 0);
         u.d_2.c(sp, "context.getSharedPrefere…s(PROJECTNAME + ORDER, 0)");
         editor = sp.edit();
         u.d_2.c(editor, "sp.edit()");
         gson = new Gson();
         editor.putString("order", gson.toJson(saveOrder));
         editor.commit();
         // The save path returns null, so a caller gets an order back only when it reads.
         return null;
      } else {
         SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.orderKey, 0);
         u.d_2.c(sp, "context.getSharedPrefere…s(PROJECTNAME + ORDER, 0)");
         orderString = sp.getString("order", "");
         gson = new Gson();
         // Returns null when nothing is stored, because Gson turns the empty default string into
         // null.
         return (OrderProductRequest)gson.fromJson(orderString, OrderProductRequest.class);
      }
   }

   /**
    * Follows the same pattern as accessToken: an empty id reads the stored one (or "" if there is
    * none), and any other id is written and "" is returned.
    */
   public final String getOrSetOrderId(String orderId) {
      u.d_2.k(orderId, "orderId");
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.orderIdKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…PROJECTNAME + ORDERID, 0)");
      String newOrderId = "";
      if (orderId.length() == 0) {
         try {
            String value = sp.getString("orderId", "");
            if (value == null) {
               u.d_2.o();
            }

            newOrderId = value;
         } catch (Exception e) {
         }
      } else {
         PreferenceUtils.putString(sp, "sp.edit()", "orderId", orderId);
      }

      return newOrderId;
   }

   public final void setShippingAddress(Order order) {
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.shippingAddressKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…ME + SHIPPING_ADDRESS, 0)");
      SharedPreferences.Editor editor = sp.edit();
      u.d_2.c(editor, "sp.edit()");
      Gson gson = new Gson();
      editor.putString("shippingaddress", gson.toJson(order));
      editor.commit();
   }

   /**
    * Returns null when nothing is stored; after clearSession(true) it returns the all-default
    * Order saved there.
    */
   public final Order getShippingAddress() {
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.shippingAddressKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…ME + SHIPPING_ADDRESS, 0)");
      String orderString = sp.getString("shippingaddress", "");
      Gson gson = new Gson();
      return (Order)gson.fromJson(orderString, Order.class);
   }

   public final String getLanguage() {
      SharedPreferences sp = this.context.getSharedPreferences(this.projectName + this.languageKey, 0);
      u.d_2.c(sp, "context.getSharedPrefere…ROJECTNAME + LANGUAGE, 0)");
      String language = "";

      try {

         // Falls back to "th" only when no language was ever stored; the outer "" is kept only if
         // the read throws.
         String value = sp.getString("language",  "th");
         if (value == null) {
            u.d_2.o();
         }

         language = value;
      } catch (Exception e) {
      }

      return language;
   }

   /**
    * Every key field is fixed here. Each one is appended to projectName to name a preferences
    * file, and most files also use the same text as the key inside them; the badge file uses the
    * key "badge" instead.
    */
   public PreferenceStore(Context context) {
      u.d_2.k(context, "context");
      this.projectName = "cpfreshmart";
      this.tokenKey = "token";
      this.expTokenKey = "exp_token";
      this.openFirstKey = "openfirst";
      this.languageKey = "language";
      this.cartIdKey = "cartId";
      this.orderIdKey = "orderId";
      this.orderKey = "order";
      this.storeIdKey = "storeId";
      this.userLoginKey = "userlogin";
      this.searchHistoryKey = "searchhistory";
      this.orderCreateDateKey = "ordercreatedate";
      this.orderBadgeKey = "orderbadge";
      this.shippingAddressKey = "shippingaddress";
      this.customerIdKey = "customerid";
      this.context = context;
   }

   /**
    * Remembers that the current order can no longer be changed, so a fresh one is started.
    */
   public final void setOrderFailed(boolean orderFailed) {
      // The file name here is built from a literal suffix rather than a key field, but it keeps
      // the same one-file-per-value layout. setResetStore does the same.
      SharedPreferences.Editor editor = this.context.getSharedPreferences(this.projectName + "orderfailed", 0).edit();
      editor.putBoolean("orderfailed", orderFailed);
      editor.commit();
   }

   /**
    * Remembers that the chosen store must be picked again (it was closed).
    */
   public final void setResetStore(boolean resetStore) {
      SharedPreferences.Editor editor = this.context.getSharedPreferences(this.projectName + "resetstore", 0).edit();
      editor.putBoolean("resetstore", resetStore);
      editor.commit();
   }
}
