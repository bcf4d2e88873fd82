/*
 * Inflates the all-products-by-category screen and turns taps on its toolbar navigation icon, cart
 * button and back button into listener calls. setListener stores the listener before it wires any
 * handler. The toolbar uses a separate NavigationClickListener, while the cart and back buttons go
 * through this object's onClick, which tells them apart by view id.
 */
package app.productcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class ProductCategoryViewImpl
        implements ProductCategoryView, View.OnClickListener {
    public ProductCategoryListener listener;
    public View rootView;

    public ProductCategoryViewImpl(LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(R.layout.activity_all_product_by_category, null);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setListener(ProductCategoryListener productCategoryListener) {
        listener = productCategoryListener;
        View rootView = this.rootView;
        d_2.c(rootView, "it");
        ((Toolbar) rootView.findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
        ((FrameLayout) rootView.findViewById(R.id.btnMyCart)).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R.id.btnBack)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        View rootView = this.rootView;
        d_2.c(rootView, "it");
        FrameLayout frameLayout = rootView.findViewById(R.id.btnMyCart);
        d_2.c(frameLayout, "it.btnMyCart");
        int buttonId = frameLayout.getId();
        // The cart is checked first; any other id falls through to the back-button test, and an id
        // that matches neither is ignored. Unlike the navigation handler, these calls do not
        // null-check the listener, which setListener assigns before wiring them.
        if (viewId != null && viewId.intValue() == buttonId) {
            listener.onCartClick();
        } else {
            ImageView imageView = rootView.findViewById(R.id.btnBack);
            d_2.c(imageView, "it.btnBack");
            int btnBackId = imageView.getId();
            if (viewId != null && viewId.intValue() == btnBackId) {
                listener.onBackClick();
            }
        }
    }
}
