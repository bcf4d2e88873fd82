/*
 * Inflates the all-product screen and forwards taps on its cart and back buttons to a
 * ProductListView.Listener. setListener both stores the listener and attaches the click handlers,
 * so no tap is handled before it is called. The other Listener callbacks are not invoked from this
 * class.
 */
package app.productlist2;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

public final class AllProductView implements ProductListView, View.OnClickListener {

    public View view;

    public ProductListView.Listener listener;

    public AllProductView(LayoutInflater inflater) {
        this.view = inflater.inflate(R.layout.activity_all_product, null);
    }

    @Override
    public View getRootView() {
        return view;
    }


    @Override
    public void setListener(ProductListView.Listener listener){
        this.listener = listener;

        View root = getRootView();
        root.findViewById(R.id.btnMyCart).setOnClickListener(this);
        root.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null view leaves id null, so neither branch runs.
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }


        View root = getRootView();

        if (id != null && id == root.findViewById(R.id.btnMyCart).getId()) {
            listener.onCartClicked();
        }

        else if (id != null && id == root.findViewById(R.id.btnBack).getId()) {
            listener.onBackClicked();
        }
    }
}
