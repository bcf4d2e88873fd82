package detailview;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_product_detail and sends its buttons to the listener: back, cart, add to cart,
 * plus and minus, the amount field's number after it settles, favourite, the new-products link, and the weight picker.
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
        // The shown amount field reports its number once it stops changing (the screen's own setText
        // calls come in pairs, and it skips the first report after them through its tagClicked
        // flag); a hidden field, reset to 1 behind the add button, reports nothing.
        final Handler handler = new Handler(Looper.getMainLooper());
        final TextView amount = rootView.findViewById(R.id.edtAmountProduct);
        final Runnable report = () -> {
            String text = amount.getText().toString();
            if (amount.isShown() && !text.isEmpty()) {
                listener.onAmountEntered(Integer.parseInt(text));
            }
        };
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(report);
                handler.postDelayed(report, 500);
            }
        });
    }
}
