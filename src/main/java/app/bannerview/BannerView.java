package app.bannerview;

import android.view.View;

import app.model3.AddressItem;

/**
 * Exposes a root view and a single listener.
 */
public interface BannerView {
  View getView();

  /**
   * Checkbox changes reach the listener's onToggled through BannerCheckListener.
   */
  void setListener(BannerViewListener listener);

  public interface BannerViewListener {
    /**
     * Billing rows carry their AddressItem: a tap or the select button picks it, edit and delete
     * act on it, the empty slot adds one.
     */
    void onProductAdded(AddressItem item);

    void onEditBillingAddress(AddressItem item);

    void onProductSelected(AddressItem item);

    void onAddBillingAddress();

    void onTitleChanged(String text);

    void onBackClick();

    void onConfirmOrderClick();

    void onDeliveryDaySelected(boolean isToday);

    void onDeliveryDateClick();

    void onLoadStarted();

    void onToggled(boolean checked);

    void onSaveShippingClick();

    void onRefresh();

    void onReload();

    void onShopSelected();
  }
}
