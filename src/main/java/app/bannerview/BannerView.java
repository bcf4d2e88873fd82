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
     * Item callbacks carry an AddressItem. Text entry carries the raw string.
     */
    void onProductAdded(AddressItem item);

    void onProductRemoved(AddressItem item);

    void onProductSelected(AddressItem item);

    void onCancel();

    void onTextEntered(String text);

    void onDismiss();

    void onError();

    void onVisibilityChanged(boolean visible);

    void onLoaded();

    void onLoadStarted();

    void onToggled(boolean checked);

    void onReload();

    void onConfirm();

    void onBack();

    void onRetry();
  }
}
