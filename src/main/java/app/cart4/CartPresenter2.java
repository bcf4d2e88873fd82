/*
 * Manages the cart screen's add, update, remove and clear actions, and receives the results of the
 * cart requests as a CartListener and LastOrderLoader callback. A product add starts in
 * fetchProductOfStore, which stores the requested count and personalization in fields and fetches
 * the product; onItemAdded then picks the weight or quantity path and calls addWeightProduct or
 * addProductWithQuantity. Those methods record the pending item in fields first, so that when no
 * cart id is stored yet, onLastOrderFound can rebuild and send the same request. Confirmed updates
 * come back in onProductQuantityUpdated, onWeightUpdated and onProductUpdated, which merge them
 * into the order kept in PreferenceStore. There getOrSaveOrder is called with null to read the
 * order and with an order to write it back. Clearing runs as a chain: onOrderLoaded deletes the
 * first coupon, each onCouponLoaded deletes the next one, and the items are cleared once no
 * coupons remain.
 */
package app.cart4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.priravio.cpfreshmart.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.CodeForwarder;
import app.api.ErrorBodyHandler;
import app.api.SubmitWithDataHandler;
import app.api.ErrorHandlerP;

import app.checkout.model.PersonalizedOrderItem;
import app.checkout.model.CouponDeleteInOrderRequest;
import app.checkout.model.OrderItem;
import app.checkout.model.CartProduct;
import app.checkout.model.OrderItemRequest;
import app.checkout.model.OrderItemsRequest;
import app.checkout.model.OrderProductRequest;

import app.model3.CouponDeleteInOrderResponseModel;
import app.model3.LineItemOrder;
import app.model3.OrderResponseModel;
import app.model3.RemoveOrderProductListResponseModel;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;
import app.model3.UpdateOrderProductListResponse;

import io.reactivex.Single;
import schedulers.BackgroundSchedulers;
import subscribers.SubscribeHelper;
import types.PriceTypes;
import uischeduler.MainThreadSchedulers;

import app.image.PreferenceStore;
import app.image.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CartPresenter2 implements CartListener, LastOrderLoader.LastOrderCallback {
  public final Context mContext;
  public final View mView;
  public final CartView cartView;

  /**
   * Set by the two add methods and read by onLastOrderFound, which sends a weight request only
   * when this equals "W".
   */
  public String cartItemType;
  /**
   * Passed as the listener to every cart request; each use checks it for null before sending.
   */
  public CartPresenter cartApi;
  public PreferenceStore mSharedPreferencesManager;

  /**
   * The pending quantity item, set by addProductWithQuantity and resent by onLastOrderFound.
   */
  public int quantity;
  /**
   * The order last passed to onOrderLoaded; onCouponLoaded removes coupons from it one at a time,
   * and onListLoaded rebuilds the cart from its line items.
   */
  public OrderResponseModel cart;
  public double totalPrice;
  public double weight;
  /**
   * Starts as the customer id from preferences and is replaced by the loaded order's customer id;
   * it fills the customer field of coupon deletion requests.
   */
  public String storeCode;
  public String selectedProductId;
  public String personalizationType;
  public boolean sendNow;
  /**
   * Stored by fetchOrders and handed to onCheckoutEnabled once onOrderSynced runs.
   */
  public boolean refreshOrders;

  /**
   * The count requested through fetchProductOfStore; onItemAdded treats zero or less as "add one",
   * or as "keep the stored quantity" when the product is already in the order.
   */
  public int maxQuantity;

  /**
   * The preference store must be built before storeCode is read from it, and cartApi gets this
   * instance as its listener so every request result comes back here.
   */
  public CartPresenter2(Context mContext, View mView, CartView cartView, FragmentManager activity, String tag) {
    this.mContext = mContext;
    this.mView = mView;
    this.cartView = cartView;
    storeCode = "";
    selectedProductId = "";
    sendNow = true;
    cartItemType = "";
    personalizationType = "";
    (mSharedPreferencesManager = new PreferenceStore(mContext)).getCartId();
    storeCode = mSharedPreferencesManager.getCustomerId();
    cartApi = new CartPresenter(mContext, mView, this);
  }

  /**
   * Hides the loading indicator for every failed request except product lookup, quantity update
   * and order fetch; for those three nothing happens here.
   */
  @Override public void onError(Throwable err, String requestCode) {
    if (!Objects.equals(requestCode, "GetSingleProductOfStoreApi") && !Objects.equals(
        requestCode, "UpdateProductToCartApi") && !Objects.equals(requestCode,
        "GetOrdersApi")) {
      cartView.hideLoading();
    }
  }

  @Override public void onEmpty(String requestCode) {
    if (!Objects.equals(requestCode, "GetSingleProductOfStoreApi") && !Objects.equals(
        requestCode, "UpdateProductToCartApi") && !Objects.equals(requestCode,
        "GetOrdersApi")) {
      cartView.hideLoading();
    }
  }

  /**
   * Routes server message keys by request. Product lookup messages are ignored. For both update
   * requests, a disallowed order status clears the session and shows a payment error, and a type
   * mismatch makes the view clear coupons. A fetched order with an invalid id does the same
   * session reset. Other keys on those requests do nothing, and any other request only hides
   * loading.
   */
  @Override public void onMessage(String msg, String key, String requestCode) {
    if (!Objects.equals(requestCode, "GetSingleProductOfStoreApi")) {
      if (Objects.equals(requestCode, "UpdateProductToCartApi")) {
        if (Objects.equals(key, "order_status_not_allow")) {
          mSharedPreferencesManager.clearSession(true);
          cartView.onPaymentError(msg);
        } else if (Objects.equals(key, "order_type_invalid") || Objects.equals(key,
            "item_and_order_type_mismatch")) {
          cartView.onCouponCleared();
        }
      } else if (Objects.equals(requestCode, "UpdateProductWeightToCartApi")) {
        if (Objects.equals(key, "order_status_not_allow")) {
          mSharedPreferencesManager.clearSession(true);
          cartView.onPaymentError(msg);
        } else if (Objects.equals(key, "order_type_invalid") || Objects.equals(key,
            "item_and_order_type_mismatch")) {
          cartView.onCouponCleared();
        }
      } else if (Objects.equals(requestCode, "GetOrdersApi")) {
        if (Objects.equals(key, "woocommerce_rest_shop_order_invalid_id")) {
          mSharedPreferencesManager.clearSession(true);
          cartView.onPaymentError(msg);
        }
      } else {
        cartView.hideLoading();
      }
    }
  }

  /**
   * Handles a fetched product: SKU "W" follows the weight path and any other SKU follows the
   * quantity path. Stock that is zero, negative or unparseable falls through to the out-of-stock
   * snackbar at the end. A null product does nothing at all.
   */
  @Override public void onItemAdded(SingleProductOfStoreResponseModel product, String requestCode) {
    if (product != null) {
      PreferenceStore preferences = mSharedPreferencesManager;
      OrderProductRequest orderRequest = preferences.getOrSaveOrder(null);
      // The default is replaced by the assignment even when stockKeepingUnit is null; a null SKU
      // then goes down the quantity path because it does not equal "W".
      String productType = "Q";
      try {
        productType = product.stockKeepingUnit;
      } catch (Exception ignored) {
      }
      if (Objects.equals(productType, "W")) {
        double price = 0.0D;
        double stockLeft = 0.0D;
        try {
          // Stock that cannot be parsed stays 0, so the product is shown as out of stock.
          stockLeft = Double.parseDouble(product.stockLeftInStore);
        } catch (Exception ignored) {
        }
        if (stockLeft > 0.0D) {
          List<UnitPricingMeasure> unitPricingMeasureList;
          try {
            unitPricingMeasureList = product.unitPricingMeasure;
          } catch (Exception e) {
            unitPricingMeasureList = new ArrayList<>();
          }
          double orderWeight;
          // The weight and price come from the second pricing entry, or from the only entry when
          // the list holds just one.
          int pricingIndex = Math.min(1, unitPricingMeasureList.size() - 1);
          // With size 0, pricingIndex is -1, and these isEmpty checks keep it from being used;
          // weight and price then stay 0.
          if (!unitPricingMeasureList.isEmpty()) {
            try {
              orderWeight = Double.parseDouble(unitPricingMeasureList.get(pricingIndex).unit);
            } catch (Exception e) {
              orderWeight = 0.0D;
            }
          } else {
            orderWeight = 0.0D;
          }
          if (!unitPricingMeasureList.isEmpty()) {
            try {
              price = Double.parseDouble(unitPricingMeasureList.get(pricingIndex).price);
            } catch (Exception ignored) {
            }
          }
          // If the product is already in the stored order, its stored weight is shown and nothing
          // is sent; otherwise it is added with the parsed weight and price. The loop keeps the
          // last matching index.
          if (orderRequest != null && !orderRequest.items.isEmpty()) {
            int count = orderRequest.items.size();
            int index = -1;
            for (int indexItem = 0; indexItem < count; indexItem++) {
              if (Objects.equals(orderRequest.items.get(indexItem).productId, product.productId)) {
                index = indexItem;
              }
            }
            if (index > -1) {
              orderWeight = orderRequest.items.get(index).quantity;
            } else {
              addWeightProduct(product.productId, orderWeight, true, price, personalizationType);
            }
          } else {
            addWeightProduct(product.productId, orderWeight, true, price, personalizationType);
          }
          cartView.onOrderSummary(stockLeft, product.productId, orderWeight, unitPricingMeasureList);
          return;
        }
      } else {
        // Stock is parsed as an int here, so a value such as "2.5" fails to parse and counts as
        // out of stock.
        int stockLeft = 0;
        try {
          stockLeft = Integer.parseInt(product.stockLeftInStore);
        } catch (Exception ignored) {
        }
        if (stockLeft > 0) {
          int requested;
          int quantityInOrder;
          if (orderRequest != null) {
            if (!orderRequest.items.isEmpty()) {
              int count = orderRequest.items.size();
              int index = -1;
              for (int indexItem = 0; indexItem < count; indexItem++) {
                if (Objects.equals(orderRequest.items.get(indexItem).productId, product.productId)) {
                  index = indexItem;
                }
              }
              // Rules across all three branches: a positive request sends min(requested,
              // stockLeft) and reports 0; a request of zero or less for a product already stored
              // sends nothing and reports the stored count; otherwise 1 is sent and reported.
              // Example: maxQuantity 5 with stock 3 sends 3 and reports 0.
              requested = maxQuantity;
              if (index > -1) {
                if (requested > 0) {
                  if (requested <= stockLeft) {
                    addProductWithQuantity(product.productId, requested, personalizationType, true);
                  } else {
                    addProductWithQuantity(product.productId, stockLeft, personalizationType, true);
                  }
                  quantityInOrder = 0;
                } else {
                  // The stored quantity is a double; the cast truncates it, so 2.0 becomes 2.
                  quantityInOrder = (int) orderRequest.items.get(index).quantity;
                }
              } else if (requested <= 0) {
                quantityInOrder = 1;
                addProductWithQuantity(product.productId, 1, personalizationType, true);
              } else {
                if (requested <= stockLeft) {
                  addProductWithQuantity(product.productId, requested, personalizationType, true);
                } else {
                  addProductWithQuantity(product.productId, stockLeft, personalizationType, true);
                }
                quantityInOrder = 0;
              }
            } else {
              requested = maxQuantity;
              if (requested <= 0) {
                quantityInOrder = 1;
                addProductWithQuantity(product.productId, 1, personalizationType, true);
              } else {
                if (requested <= stockLeft) {
                  addProductWithQuantity(product.productId, requested, personalizationType, true);
                } else {
                  addProductWithQuantity(product.productId, stockLeft, personalizationType, true);
                }
                quantityInOrder = 0;
              }
            }
          } else {
            requested = maxQuantity;
            if (requested <= 0) {
              quantityInOrder = 1;
              addProductWithQuantity(product.productId, 1, personalizationType, true);
            } else {
              if (requested > stockLeft) {
                addProductWithQuantity(product.productId, stockLeft, personalizationType, true);
              } else {
                addProductWithQuantity(product.productId, requested, personalizationType, true);
              }
              quantityInOrder = 0;
            }
          }
          cartView.onProductAdded(stockLeft, product.productId, quantityInOrder);
          return;
        }
      }
      // Reached for either product type when the parsed stock is not above zero.
      cartView.hideLoading();
      SnackbarHelper.Companion companion = SnackbarHelper.Companion;
      View view = mView;
      String message = mContext.getString(R.string.text_product_out_of_stock);
      companion.showSnackbar(view, message);
    }
  }

  /**
   * Starts clearing the cart and caches the order for the coupon chain. With no coupons, an empty
   * item list is sent to clear the products at once. Otherwise only the first coupon is deleted
   * here, and onCouponLoaded continues from there.
   */
  @Override public void onOrderLoaded(OrderResponseModel orderItem) {
    if (orderItem != null) {
      cart = orderItem;
      storeCode = orderItem.customerId;
      ArrayList<OrderItem> orderItemList = new ArrayList<>();
      String idValue = orderItem.id;
      OrderItemsRequest orderItemsRequest = new OrderItemsRequest(idValue, orderItemList);
      if (orderItem.couponLines.isEmpty()) {
        CartPresenter cart = cartApi;
        if (cart != null) {
          new ApiConnection(cart.context, "ClearProductOfCartApi").clearProductOfCart(cart.view, cart, orderItemsRequest);
        }
      } else {
        CartPresenter cart = cartApi;
        if (cart != null) {
          String customerId = storeCode;
          String id = orderItem.id;
          String couponCode = orderItem.couponLines.get(0).code;
          CouponDeleteInOrderRequest couponDeleteInOrderRequest = new CouponDeleteInOrderRequest(id, couponCode, customerId);
          new ApiConnection(cart.context, "ClearCouponOfCartApi").clearCouponOfCart(cart.view, cart, couponDeleteInOrderRequest);
        }
      }
    }
  }

  /**
   * Each coupon deletion result drops the first cached coupon, then deletes the next one or, once
   * the list is empty, clears the products. Example with two coupons: onOrderLoaded deletes the
   * first, this call removes it locally and deletes the second, and the next call sends the clear.
   * The response itself is not read; the method depends on cart having been set by onOrderLoaded.
   */
  @Override public void onCouponLoaded(CouponDeleteInOrderResponseModel response,
      String requestCode) {
    OrderResponseModel order = cart;
    if (order != null) {
      order.couponLines.remove(0);
      String orderNew = order.id;
      if (!order.couponLines.isEmpty()) {
        CartPresenter cart = cartApi;
        if (cart != null) {
          String customerIdNew = storeCode;
          String coupon = order.couponLines.get(0).code;
          CouponDeleteInOrderRequest couponModel = new CouponDeleteInOrderRequest(orderNew, coupon, customerIdNew);
          new ApiConnection(cart.context, "ClearCouponOfCartApi").clearCouponOfCart(cart.view, cart, couponModel);
        }
      } else {
        ArrayList<OrderItem> orderItems = new ArrayList<>();
        OrderItemsRequest model = new OrderItemsRequest(orderNew, orderItems);
        CartPresenter cart = cartApi;
        if (cart != null) {
          new ApiConnection(cart.context, "ClearProductOfCartApi").clearProductOfCart(cart.view, cart, model);
        }
      }
    }
  }

  @Override public void onNoLastOrder() {
  }

  /**
   * Called back after LastOrderLoader; it resends the pending item from the fields set by the add
   * methods, reading the cart id again from preferences.
   */
  @Override public void onLastOrderFound() {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    firebaseAnalytics.logEvent("add_to_cart", new Bundle());
    if (Objects.equals(cartItemType, "W")) {
      List<CartProduct> orderItems = new ArrayList<>();
      orderItems.add(new CartProduct(selectedProductId, weight, totalPrice, "W", personalizationType));
      String cartId = mSharedPreferencesManager.getCartId();
      OrderProductRequest request = new OrderProductRequest(cartId, orderItems);
      CartPresenter cart = cartApi;
      if (cart != null) {
        cart.updateProductWeightToCart(request, sendNow, selectedProductId, weight);
      }
    } else {
      List<PersonalizedOrderItem> orderItems = new ArrayList<>();
      orderItems.add(new PersonalizedOrderItem(selectedProductId, quantity, personalizationType));
      String cartId = mSharedPreferencesManager.getCartId();
      OrderItemRequest request = new OrderItemRequest(cartId, orderItems);
      CartPresenter cart = cartApi;
      if (cart != null) {
        cart.updateProductToCart(request, sendNow, selectedProductId, quantity);
      }
    }
  }

  /**
   * Resets the stored order to an empty item list under the current cart id, resets the badge, and
   * enables checkout with the flag saved by fetchOrders.
   */
  @Override public void onOrderSynced(OrderResponseModel order) {
    PreferenceStore preferences = mSharedPreferencesManager;
    ArrayList<CartProduct> items = new ArrayList<>();
    preferences.getOrSaveOrder(new OrderProductRequest(preferences.getCartId(), items));
    PreferenceStore.updateBadge(mSharedPreferencesManager, 0, 0, true, 3);
    cartView.onCheckoutEnabled(refreshOrders);
  }

  /**
   * Rebuilds the cart from the cached order. It keeps each line whose product appears in the list
   * with stock at least the ordered amount, then sends all kept lines in one weight-style request.
   * Example: a line for "3" against store stock "2" is dropped. When the cache is null or no line
   * survives, the out-of-stock snackbar is shown instead.
   */
  @Override public void onListLoaded(List<SingleProductOfStoreResponseModel> products, String requestCode) {
    if (products != null) {
      ArrayList<CartProduct> orderItems = new ArrayList<>();
      OrderResponseModel orderModel = cart;
      if (orderModel != null) {
        int count = orderModel.lineItems.size();
        for (int indexItem = 0; indexItem < count; ++indexItem) {
          LineItemOrder orderItem = orderModel.lineItems.get(indexItem);
          int countStore = products.size();
          boolean indexStore = false;

          for (int indexStoreItem = 0; indexStoreItem < countStore; ++indexStoreItem) {
            SingleProductOfStoreResponseModel store = products.get(indexStoreItem);
            // Unparseable amounts count as 0 on either side, so a line with an unreadable quantity
            // is kept whenever its product is listed with stock of 0 or more.
            double orderedQuantity = 0.0D;
            try {
              orderedQuantity = Double.parseDouble(orderItem.quantity);
            } catch (Exception ignored) {
            }

            double storeQuantity = 0.0D;
            try {
              storeQuantity = Double.parseDouble(store.stockLeftInStore);
            } catch (Exception ignored) {
            }

            // Keep the line only while the store still has enough stock for it
            if (Objects.equals(orderItem.productId, store.productId) && orderedQuantity <= storeQuantity) {
              indexStore = true;
            }
          }

          if (indexStore) {
            double orderedQuantity = 0.0D;
            try {
              orderedQuantity = Double.parseDouble(orderItem.quantity);
            } catch (Exception ignored) {
            }
            String productId = orderItem.productId;
            String itemType = orderItem.stockKeepingUnit;
            orderItems.add(new CartProduct(productId, orderedQuantity, 0.0D, itemType, null, 20));
          }
        }
      }

      if (!orderItems.isEmpty()) {
        String cartId = mSharedPreferencesManager.getCartId();
        OrderProductRequest orderRequest = new OrderProductRequest(cartId, orderItems);
        CartPresenter cart = cartApi;
        if (cart != null) {
          cart.updateProductWeightToCart(orderRequest, true, "", 0.0D);
        }

        cartView.onCartLoaded(products, orderItems);
      } else {
        cartView.hideLoading();
        SnackbarHelper.Companion companion = SnackbarHelper.Companion;
        View view = mView;
        String message = mContext.getString(R.string.text_product_out_of_stock);
        companion.showSnackbar(view, message);
      }
    }
  }

  /**
   * After a removal, drops the first stored item with this product id, but only when the stored
   * order has a non-empty id and items. It writes the order back, then adjusts the badge by the
   * count from the response callback.
   */
  @Override public void onProductUpdated(RemoveOrderProductListResponseModel response, int count, String productId) {
    PreferenceStore preferences = mSharedPreferencesManager;
    OrderProductRequest order = preferences.getOrSaveOrder(null);
    if (order != null) {
      String orderId = order.orderId;
      if (orderId != null && orderId.length() != 0 && !order.items.isEmpty()) {
        int size = order.items.size();
        for (int i = 0; i < size; i++) {
          if (Objects.equals(order.items.get(i).productId, productId)) {
            order.items.remove(i);
            break;
          }
        }
      }
    }

    preferences.getOrSaveOrder(order);
    PreferenceStore.updateBadge(mSharedPreferencesManager, 0, count, false, 5);
    cartView.onLoadingFinished();
  }

  /**
   * Merges a confirmed quantity into the stored order. A matching entry has its quantity
   * overwritten (the last match wins). When the list is non-empty, a missing entry is appended as
   * "Q" whatever isAdded says; an empty list, or an order with no id, gains the item only when
   * isAdded is true. An empty product id skips the local update, but the badge still moves, and a
   * null response skips everything except onCartCleared.
   */
  @Override public void onProductQuantityUpdated(UpdateOrderProductListResponse response, boolean isAdded, String productId, int quantity) {
    if (response != null) {
      if (productId.length() != 0) {
        PreferenceStore preferences = mSharedPreferencesManager;
        OrderProductRequest order = preferences.getOrSaveOrder(null);
        String orderId;
        if (order != null) {
          orderId = order.orderId;
        } else {
          orderId = null;
        }
        if (orderId != null && orderId.length() != 0) {
          if (!order.items.isEmpty()) {
            int count = order.items.size();
            int index = -1;
            for (int indexItem = 0; indexItem < count; indexItem++) {
              if (Objects.equals(order.items.get(indexItem).productId, productId)) {
                index = indexItem;
              }
            }

            if (index > -1) {
              order.items.get(index).quantity = quantity;
            } else {
              order.items.add(new CartProduct(productId, quantity, 0.0D, "Q", null, 20));
            }
          } else if (isAdded) {
            order.items.add(new CartProduct(productId, quantity, 0.0D, "Q", null, 20));
          }
        } else if (isAdded) {
          // With no stored order id, a new order is made, and it takes the cart id only after the
          // item is added.
          order = new OrderProductRequest(null, null, 3);
          order.items.add(new CartProduct(productId, quantity, 0.0D, "Q", null, 20));
          order.setOrderId(preferences.getCartId());
        }

        preferences.getOrSaveOrder(order);
      }

      if (isAdded) {
        PreferenceStore.updateBadge(mSharedPreferencesManager, 1, 0, false, 6);
      } else {
        PreferenceStore.updateBadge(mSharedPreferencesManager, 0, 1, false, 5);
      }
    }

    cartView.onCartCleared();
  }

  /**
   * The parameter named quantity holds the items that were sent. When the stored order has an id,
   * each sent item replaces every stored entry with the same product id or is appended; for
   * example, stored [A, B] and sent [B', C] become [A, B', C]. When the stored id is empty, the
   * sent request itself is saved, and with no stored order nothing new is written.
   */
  @Override public void onWeightUpdated(UpdateOrderProductListResponse response, boolean isAdded, String productId, double weight, OrderProductRequest quantity) {
    if (productId.length() != 0) {
      PreferenceStore preferences = mSharedPreferencesManager;
      OrderProductRequest order = preferences.getOrSaveOrder(null);
      if (order != null) {
        String orderId = order.orderId;
        if (orderId != null && orderId.length() != 0) {
          if (!order.items.isEmpty()) {
            int count = quantity.items.size();
            for (int var9 = 0; var9 < count; ++var9) {
              int var10 = order.items.size();
              boolean found = false;
              for (int var15 = 0; var15 < var10; ++var15) {
                if (Objects.equals(quantity.items.get(var9).productId, order.items.get(var15).productId)) {
                  order.items.set(var15, quantity.items.get(var9));
                  found = true;
                }
              }

              if (!found) {
                order.items.add(quantity.items.get(var9));
              }
            }
          } else {
            int count = quantity.items.size();
            for (int items = 0; items < count; ++items) {
              order.items.add(quantity.items.get(items));
            }
          }
          quantity = order;
        }
        order = quantity;
      }

      preferences.getOrSaveOrder(order);
    }

    cartView.onCartCleared();
  }

  /**
   * The flag is kept for onOrderSynced. The cart id is read straight from its own preferences file
   * and becomes "" if it is missing or the read throws.
   */
  public final void fetchOrders(boolean refreshOrders) {
    this.refreshOrders = refreshOrders;
    CartPresenter cart = cartApi;
    if (cart != null) {
      ApiConnection apiConnection = new ApiConnection(cart.context, "GetOrdersApi");
      View view = cart.view;
      Context context = cart.context;
      String cartId = "";
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmartcartId", 0);
      try {
        String string = sharedPreferences.getString("cartId", "");
        if (string != null) {
          cartId = string;
        }
      } catch (Exception ignored) {
      }

      apiConnection.getOrders(view, cart, cartId);
    }
  }

  /**
   * Removal is sent as the product with quantity 0. On success, CodeForwarder passes the product
   * id on to cart; offline, a snackbar is shown and the warning is reported under this request's
   * name.
   */
  public final void removeProduct(String productId) {
    mSharedPreferencesManager.getCartId();
    List<PersonalizedOrderItem> cartItemList = new ArrayList<>();
    cartItemList.add(new PersonalizedOrderItem(productId, 0, personalizationType));

    String cartId = mSharedPreferencesManager.getCartId();
    OrderItemRequest optionItemRequest = new OrderItemRequest(cartId, cartItemList);
    CartPresenter cart = cartApi;
    if (cart != null) {
      ApiConnection apiConnection = new ApiConnection(cart.context, "RemoveProductFromCartApi");
      View view = cart.view;
      if (apiConnection.isNetworkAvailable()) {
        // The request runs on the IO scheduler and delivers on the main thread, so the handlers
        // can touch the view.
        Single request = new ApiServiceFactory(apiConnection.context, "https://cart-api.example/api/v1/", false, 0)
            .getService().removeCartItems(optionItemRequest)
            .observeOn(MainThreadSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.IO);
        CodeForwarder onSuccess = new CodeForwarder(cart, 0, productId);
        SubscribeHelper.subscribe(request, new ErrorBodyHandler(apiConnection, cart, view), onSuccess);
      } else {
        SnackbarHelper.Companion companion = SnackbarHelper.Companion;
        companion.showSnackbar(view,
            apiConnection.context.getResources().getString(R.string.warning_text_network_connecting_failed));
        cart.reportWarning(apiConnection.apiName);
      }
    }
  }

  // Bits 2 and 4 of defaults make quantity and personalizationType fall back to 0 and ""
  /** The Kotlin callers' forms: quantity and personalization type left at their defaults. */
  public final void fetchProductOfStore(String productId) { fetchProductOfStore(this, productId, 0, null, 6); }

  public final void fetchProductOfStore(String productId, int quantity) { fetchProductOfStore(this, productId, quantity, null, 4); }

  /**
   * Static form that applies the default bits. Example: the two-argument overload passes 4, so the
   * given quantity is kept and only the personalization resets. Both values are stored on the
   * presenter before the request so onItemAdded can read them when the product arrives.
   */
  public static void fetchProductOfStore(CartPresenter2 presenter, String productId, int quantity,
      String personalizationType, int defaults) {
    if ((defaults & 2) != 0) {
      quantity = 0;
    }

    String storeId = "";
    if ((defaults & 4) != 0) {
      personalizationType = "";
    }

    presenter.maxQuantity = quantity;
    presenter.personalizationType = personalizationType;
    CartPresenter cart = presenter.cartApi;
    if (cart != null) {
      Context context = cart.context;
      // The store id comes from a separate preferences file and falls back to "" on a missing key
      // or a failed read.
      SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmartstoreId", 0);
      try {
        String string = sharedPreferences.getString("storeId", "");
        if (string != null) {
          storeId = string;
        }
      } catch (Exception ignored) {
      }

      ApiConnection apiConnection = new ApiConnection(cart.context, "GetSingleProductOfStoreApi");
      View view = cart.view;
      // Success goes to SubmitWithDataHandler and failure to ErrorHandlerP, both bound to cart;
      // offline, only the snackbar and warning happen.
      if (apiConnection.isNetworkAvailable()) {
        Single<SingleProductOfStoreResponseModel> request = new ApiServiceFactory(apiConnection.context,
            "https://shop-api.example/wp-json/wc/v3/", false, 0).getService()
            .getProductOfStore(apiConnection.getConsumerKey(), productId, storeId, apiConnection.getConsumerSecret());
        Single scheduled = request.observeOn(MainThreadSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.IO);
        SubmitWithDataHandler onSuccess = new SubmitWithDataHandler(apiConnection, cart);
        SubscribeHelper.subscribe(scheduled, new ErrorHandlerP(apiConnection, view, cart), onSuccess);
      } else {
        SnackbarHelper.Companion companion = SnackbarHelper.Companion;
        companion.showSnackbar(view,
            apiConnection.context.getResources().getString(R.string.warning_text_network_connecting_failed));
        cart.reportWarning(apiConnection.apiName);
      }
    }
  }

  /**
   * Records the pending weight item in fields before anything else so that onLastOrderFound can
   * rebuild it. Without a stored cart id, nothing is sent here and LastOrderLoader is started with
   * this as its callback. With a cart id, the add is logged and sent at once.
   */
  public final void addWeightProduct(String productId, double quantity, boolean sendNow, double totalPrice, String personalizationType) {
    selectedProductId = productId;
    this.sendNow = sendNow;
    weight = quantity;
    this.totalPrice = totalPrice;
    cartItemType = PriceTypes.nameOf(1);
    String cartId = mSharedPreferencesManager.getCartId();
    if (cartId == null || cartId.length() == 0) {
      // The loader is not kept; its result arrives through the LastOrderCallback methods on this
      // instance.
      new LastOrderLoader(mContext, mView, this);
    } else {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
      firebaseAnalytics.logEvent("add_to_cart", new Bundle());
      ArrayList<CartProduct> orderItems = new ArrayList<>();
      orderItems.add(new CartProduct(productId, quantity, totalPrice, "W", personalizationType));
      String orderId = mSharedPreferencesManager.getCartId();
      OrderProductRequest requestModel = new OrderProductRequest(orderId, orderItems);
      CartPresenter cart = cartApi;
      if (cart != null) {
        cart.updateProductWeightToCart(requestModel, sendNow, productId, quantity);
      }
    }
  }

  /**
   * Quantity counterpart of addWeightProduct with the same ordering: pending fields first, then
   * either LastOrderLoader when no cart id is stored, or an immediate logged update request.
   */
  public final void addProductWithQuantity(String productId, int quantity, String personalizationType, boolean sendNow) {
    selectedProductId = productId;
    this.quantity = quantity;
    this.sendNow = sendNow;
    cartItemType = PriceTypes.nameOf(2);
    String cartId = mSharedPreferencesManager.getCartId();
    if (cartId == null || cartId.length() == 0) {
      new LastOrderLoader(mContext, mView, this);
    } else {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
      firebaseAnalytics.logEvent("add_to_cart", new Bundle());
      ArrayList<PersonalizedOrderItem> orderItems = new ArrayList<>();
      orderItems.add(new PersonalizedOrderItem(productId, quantity, personalizationType));
      String orderId = mSharedPreferencesManager.getCartId();
      OrderItemRequest requestModel = new OrderItemRequest(orderId, orderItems);
      CartPresenter cart = cartApi;
      if (cart != null) {
        cart.updateProductToCart(requestModel, sendNow, productId, quantity);
      }
    }
  }

}
