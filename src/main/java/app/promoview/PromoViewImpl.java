/*
 * Inflates the promotion product screen and turns taps on its cart, back, filter and product-total
 * controls into listener calls or a view change. The constructor inflates the layout, setListener
 * stores the listener and registers this object as the click handler, and onClick compares the
 * tapped view's id with each control's id in turn.
 */
package app.promoview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class PromoViewImpl implements PromoView, View.OnClickListener {
    /**
     * Stays null until setListener runs; the cart, back and filter branches of onClick depend on
     * it being set.
     */
    public PromoView.PromoListener listener;
    public View rootView;

    @Override // PromoView
    public View getRootView() {
        return this.rootView;
    }

    @Override // PromoView
    public void setListener(PromoView.PromoListener promoListener) {
        this.listener = promoListener;
        View view = this.rootView;
        ((FrameLayout) view.findViewById(R.id.btnMyCart)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((FrameLayout) view.findViewById(R.id.btnSelectFilter)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.containerTotalProduct)).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View root = this.rootView;
        // A null view gives a null id, which matches none of the controls, so nothing happens.
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;
        int id = ((FrameLayout) root.findViewById(R.id.btnMyCart)).getId();
        if (clickedId != null && clickedId.intValue() == id) {
            PromoView.PromoListener promoListener = this.listener;
            if (promoListener != null) {
                promoListener.onCartClicked();
            } else {
                // With no listener, d_2.o() runs and then throw null raises a
                // NullPointerException; the back and filter branches do the same.
                d_2.o();
                throw null;
            }
        } else {
            int id2 = ((ImageView) root.findViewById(R.id.btnBack)).getId();
            if (clickedId != null && clickedId.intValue() == id2) {
                PromoView.PromoListener promoListener2 = this.listener;
                if (promoListener2 != null) {
                    promoListener2.onBackRequested();
                } else {
                    d_2.o();
                    throw null;
                }
            } else {
                int id3 = ((FrameLayout) root.findViewById(R.id.btnSelectFilter)).getId();
                if (clickedId != null && clickedId.intValue() == id3) {
                    PromoView.PromoListener promoListener3 = this.listener;
                    if (promoListener3 != null) {
                        promoListener3.toggleFilterVisibility();
                    } else {
                        d_2.o();
                        throw null;
                    }
                } else {
                    int id4 = ((LinearLayout) root.findViewById(R.id.containerTotalProduct)).getId();
                    // Tapping the product-total area only hides the filter card, and only when it
                    // is VISIBLE (0); it becomes GONE (8) and the listener is not called.
                    if (clickedId != null && clickedId.intValue() == id4 && ((CardView) root.findViewById(R.id.containerFilter)).getVisibility() == 0) {
                        ((CardView) root.findViewById(R.id.containerFilter)).setVisibility(8);
                    }
                }
            }
        }
    }

    public PromoViewImpl(LayoutInflater layoutInflater) {
        // With a null parent the view is not attached anywhere and the inflater creates no layout
        // params for its root; callers place it through getRootView.
        this.rootView = layoutInflater.inflate(R.layout.activity_all_product_promotion, (ViewGroup) null);
    }
}
