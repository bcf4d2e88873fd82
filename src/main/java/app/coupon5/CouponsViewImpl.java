/*
 * Inflates the all-coupons layout and exposes it as the root view; setListener only stores the
 * listener.
 */
package app.coupon5;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

public final class CouponsViewImpl implements CouponsView, View.OnClickListener {
    public View rootView;

    public CouponsListener listener;

    public CouponsViewImpl(LayoutInflater inflater) {
        // With a null parent, the caller must attach rootView to its container itself.
        this.rootView = inflater.inflate(R.layout.fragment_coupons_all, null);
    }

    @Override
    public void setListener(CouponsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // no clicks are handled here
    }

    @Override
    public View getRootView() {
        return rootView;
    }
}
