/*
 * Inflates the flash-sale layout and turns taps on its cart and back buttons into
 * FlashSaleListener calls. setListener both stores the listener and attaches this object as the
 * click handler, so no click reaches onClick before a listener is set. onClick then looks the two
 * buttons up again by ID and dispatches to onCartClicked or onBackClicked.
 */
package app.flashsale.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class FlashSaleViewImpl implements FlashSaleView, View.OnClickListener {

    public View view;
    public FlashSaleListener listener;

    public FlashSaleViewImpl(LayoutInflater inflater) {
        this.view = inflater.inflate(R.layout.activity_all_product_flash_sale, null);
    }

    @Override
    public void setListener(FlashSaleListener listener) {
        this.listener = listener;

        /*binding events here*/
        View it = view;
        d_2.c(it, "it");
        ((FrameLayout) it.findViewById(R.id.btnMyCart)).setOnClickListener(this);
        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        View root = view;
        // A null view gives a null ID, which matches neither button, so that click is dropped.
        Integer clickedId = v != null ? v.getId() : null;
        d_2.c(root, "it");
        FrameLayout cartButton = (FrameLayout) root.findViewById(R.id.btnMyCart);
        d_2.c(cartButton, "it.btnMyCart");
        int targetId = cartButton.getId();
        // An ID that belongs to neither button falls through both checks and triggers no callback.
        if (clickedId != null && clickedId == targetId) {
            listener.onCartClicked();
        } else {
            ImageView backButton = (ImageView) root.findViewById(R.id.btnBack);
            d_2.c(backButton, "it.btnBack");
            targetId = backButton.getId();
            if (clickedId != null && clickedId == targetId) {
                listener.onBackClicked();
            }
        }
    }
}
