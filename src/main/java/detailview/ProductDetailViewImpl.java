package detailview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_product_detail and sends its buttons to the listener: back, cart, add to cart,
 * plus and minus, a typed amount, favourite, the new-products link, and the weight picker.
 */
public final class ProductDetailViewImpl implements ProductDetailView {
    public final View rootView;

    public ProductDetailViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_product_detail, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bind(ProductDetailViewListener listener) {
        rootView.findViewById(R.id.btnBack).setOnClickListener(v -> listener.onBackClick());
        rootView.findViewById(R.id.btnMyCart).setOnClickListener(v -> listener.onCartClick());
        rootView.findViewById(R.id.btnAddToCart).setOnClickListener(v -> listener.onAddToCartClick());
        rootView.findViewById(R.id.imgAdd).setOnClickListener(v -> listener.increaseAmount());
        rootView.findViewById(R.id.imgMinus).setOnClickListener(v -> listener.decreaseAmount());
        rootView.findViewById(R.id.btnFavourite).setOnClickListener(v -> listener.onFavouriteClicked());
        rootView.findViewById(R.id.btnNewProduct).setOnClickListener(v -> listener.openNewProductList());
        rootView.findViewById(R.id.containerAddCartWeigh).setOnClickListener(v -> listener.showDetailWeightPicker());
        ((TextView) rootView.findViewById(R.id.edtAmountProduct)).setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString();
            if (!text.isEmpty()) {
                listener.onAmountEntered(Integer.parseInt(text));
            }
            return false;
        });
    }
}
