/*
 * Inflates the tag product list layout and turns taps on its back and cart buttons into Listener
 * calls. setListener stores the listener and registers this object as the click handler of both
 * buttons, so no click reaches onClick before setListener has run. onClick tells the two buttons
 * apart by comparing view ids.
 */
package app.producttag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class AllProductByTagViewImpl
       implements AllProductByTagView, View.OnClickListener {
    public View rootView;
    public AllProductByTagView.Listener listener;

    public AllProductByTagViewImpl(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the root has no parent and the caller must attach
        // getRootView itself.
        this.rootView = layoutInflater.inflate(R.layout.activity_all_product_by_tag, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View view) {
        View root = this.rootView;
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;
        d_2.c(root, "it");
        FrameLayout frameLayout = (FrameLayout) root.findViewById(R.id.btnMyCart);
        d_2.c(frameLayout, "it.btnMyCart");
        int myCartId = frameLayout.getId();
        // A null view or any id other than the cart button falls through to the back-button check;
        // a view that matches neither does nothing.
        if (clickedId == null || clickedId.intValue() != myCartId) {
            ImageView imageView = (ImageView) root.findViewById(R.id.btnBack);
            d_2.c(imageView, "it.btnBack");
            int backId = imageView.getId();
            if (clickedId != null && clickedId.intValue() == backId) {
                AllProductByTagView.Listener currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onBackClicked();
                } else {
                    // With no listener, either button ends in throw null, which raises a
                    // NullPointerException.
                    d_2.o();
                    throw null;
                }
            }
        } else {
            AllProductByTagView.Listener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onMyCartClicked();
            } else {
                d_2.o();
                throw null;
            }
        }
    }

    @Override
    public void setListener(AllProductByTagView.Listener listener) {
        this.listener = listener;
        View view = this.rootView;
        d_2.c(view, "it");
        ((FrameLayout) view.findViewById(R.id.btnMyCart)).setOnClickListener(this);

        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
    }
}
