/*
 * Inflates the fragment_coupons_myself layout without a parent view and exposes it as the screen
 * root. It stores the CouponsListener passed to setActionListener but registers no views for
 * clicks.
 */
package app.ui.coupons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravio.cpfreshmart.R;

public final class MyCouponsScreen implements CouponsScreen, View.OnClickListener {
    public View getRootView() {
        return rootView;
    }

    public void setActionListener(CouponsListener listener) {
        this.listener = listener;
    }

    public MyCouponsScreen(LayoutInflater inflater) {
        rootView = inflater.inflate(
                R.layout.fragment_coupons_myself, (ViewGroup) null);
    }

    public void onClick(View view) {

    }

   public View rootView;
   public CouponsListener listener;

}
