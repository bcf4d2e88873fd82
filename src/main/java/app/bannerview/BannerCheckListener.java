/*
 * Forwards a compound button's checked state to the owner's listener through onToggled.
 */
package app.bannerview;

import android.widget.CompoundButton;

public final class BannerCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final DeliveryPageView owner;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    // The owner's listener is read on each change, so a listener set later is still called, and a
    // null listener drops the event.
    BannerView.BannerViewListener listener = this.owner.listener;
    if (listener != null) {
      listener.onToggled(checked);
    }

  }

  public BannerCheckListener(DeliveryPageView owner) {
    this.owner = owner;
  }
}
