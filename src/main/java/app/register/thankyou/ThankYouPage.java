/*
 * Shows the registration thank-you screen from activity_register_thank_you and routes taps on its
 * back, get-coupon and close controls to a ThankYouListener. bindListener stores the listener and
 * hands this object as click handler to the three controls. onClick tells the controls apart by
 * view id.
 */
package app.register.thankyou;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import app.click.ClickBinder;

public final class ThankYouPage implements ThankYouView, View.OnClickListener {
    public View rootView;
    public ThankYouListener listener;

    public ThankYouPage(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_register_thank_you,
            null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View view) {

        // Boxed so a null view gives null; checks run back, then get coupon, then close, and the
        // first match returns.
        Integer idOrNull = (view != null) ? view.getId() : null;
        View it = this.rootView;
        ImageView btnBack_ = it.findViewById(R.id.btnBack);
        int btnBack = btnBack_.getId();
        if (idOrNull != null && idOrNull == btnBack) {
            // Unlike the menu view, every callback here is guarded, so with a null listener a tap
            // does nothing.
            if (listener != null) {
                listener.onBackClick();
            }
            return;
        }
        View it1 = this.rootView;
        FrameLayout btnGetCoupon_ = it1.findViewById(R.id.btnGetCoupon);
        int btnGetCoupon = btnGetCoupon_.getId();
        if (idOrNull != null && idOrNull == btnGetCoupon) {
            if (listener != null) {
                listener.onGetCouponClick();
            }
            return;
        }
        View it2 = this.rootView;
        AppCompatImageView btnClose_ = it2.findViewById(R.id.btnClose);
        int btnClose = btnClose_.getId();
        // Close is the last check, so an id matching none of the three controls simply falls off
        // the end.
        if (idOrNull != null && idOrNull == btnClose) {
            if (listener != null) {
                listener.onCloseClick();
            }
        }
    }

    /**
     * Stores the listener before wiring any control, so onClick sees it once taps can arrive.
     */
    @Override
    public void bindListener(ThankYouListener listener) {
        this.listener = listener;
        View it = this.rootView;
        FrameLayout btnGetCoupon =
            (FrameLayout) it.findViewById(R.id.btnGetCoupon);
        btnGetCoupon.setOnClickListener(this);

        // adding listener for btnClose
        it = this.rootView;
        AppCompatImageView btnClose =
            (AppCompatImageView) it.findViewById(R.id.btnClose);
        // btnClose is handed to ClickBinder with this object, while the other two controls use
        // setOnClickListener directly.
        ClickBinder.of(btnClose).listen(this);

        it = this.rootView;
        ImageView btnBack =
            (ImageView) it.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }
}
