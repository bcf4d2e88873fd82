/*
 * Shows order line items as RecyclerView rows with image, name, price and amount. setItems swaps
 * in the whole list and refreshes all rows. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills its views by id. Prices use two decimals. Amounts use one decimal with a
 * weight unit when the sku is "W", or a whole number with a count unit otherwise. Any value that
 * fails to parse is shown as its raw string.
 */
package app.summary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.summaryview.SummaryView;
import app.image.ImageLoader;
import app.model3.LineItemOrder;
import app.product.grid.ViewContextHelper;
import app.product.grid.ViewInflater;
import u.d_2;

public final class OrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LineItemOrder> items;
    public final SummaryView.ItemClickListener listener;

    public OrderSummaryAdapter(SummaryView.ItemClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * The caller's list is stored as is, not copied, so later edits to it show up after the next
     * bind.
     */
    public final void setItems(List<LineItemOrder> data) {
        d_2.k(data, "data");
        this.items = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Gives the same result as size(), since an empty list yields 0 either way.
        return !this.items.isEmpty() ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d_2.k(parent, "parent");
        return new ItemViewHolder(ViewInflater.inflateView(parent, R.layout.item_summary_order, parent, false,
                "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        d_2.k(holder, "holder");
        // Only ItemViewHolder is ever created, so this cast holds for every holder passed in.
        View itemView = ((ItemViewHolder) holder).itemView;

        LineItemOrder item = this.items.get(position);
        ImageLoader.Loader imageLoader = ImageLoader.instance;
        Context context = ViewContextHelper.getContext(itemView, "vhItemView", "vhItemView.context");
        String url = item.featuredImage;
        AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.imgProduct);
        d_2.c(imageView, "vhItemView.imgProduct");
        imageLoader.loadImage(context, url, imageView);

        TextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tvProductName);
        d_2.c(nameView, "vhItemView.tvProductName");
        nameView.setText(item.name);

        TextView textView = (AppCompatTextView) itemView.findViewById(R.id.tvProductVolume);
        d_2.c(textView, "vhItemView.tvProductVolume");
        // Hides the volume view (8 is View.GONE). Its text is still set below, but it stays
        // hidden.
        textView.setVisibility(8);

        textView = (AppCompatTextView) itemView.findViewById(R.id.tvProductVolume);
        d_2.c(textView, "vhItemView.tvProductVolume");
        textView.setText(item.weight);

        try {
            TextView priceView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPrice);
            d_2.c(priceView, "vhItemView.tvProductPrice");
            // The default locale decides the decimal separator; for example, a total of "12.5"
            // shows as "12.50".
            String price = String.format("%.2f",
                    Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(item.total))}, 1));
            d_2.h(price, "java.lang.String.format(format, *args)");
            priceView.setText(price);
        } catch (Exception e) {
            // A null or non-numeric total is shown as the raw string.
            AppCompatTextView priceView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPrice);
            d_2.c(priceView, "vhItemView.tvProductPrice");
            priceView.setText(String.valueOf(item.total));
        }

        // "W" marks items sold by weight, anything else is counted by quantity
        String sku = "Q";
        try {
            sku = item.sku;
        } catch (Exception e) {}

        TextView amountView;
        String amount;
        // The weight branch is taken only when d_2.b(sku, "W") is true; any other sku uses the
        // count unit.
        if (d_2.b(sku, "W")) {
            TextView unitView = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProductUnit);
            d_2.c(unitView, "vhItemView.tvAmountProductUnit");
            Context unitContext = itemView.getContext();
            d_2.c(unitContext, "vhItemView.context");
            unitView.setText(unitContext.getResources().getString(R.string.text_amount_product_weight_unit));
            try {
                TextView tView = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                d_2.c(tView, "vhItemView.tvAmountProduct");
                // A quantity of "2" shows as "2.0".
                String formatted = String.format("%.1f",
                        Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(item.quantity))}, 1));
                d_2.h(formatted, "java.lang.String.format(format, *args)");
                tView.setText(formatted);
                // Returning here skips the shared setText at the end, which only the failure
                // branches reach with the raw quantity.
                return;
            } catch (Exception e) {
                amountView = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                d_2.c(amountView, "vhItemView.tvAmountProduct");
                amount = String.valueOf(item.quantity);
                d_2.h(amount, "java.lang.String.format(format, *args)");
            }
        } else {
            TextView unitView = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProductUnit);
            d_2.c(unitView, "vhItemView.tvAmountProductUnit");
            Context unitContext = itemView.getContext();
            d_2.c(unitContext, "vhItemView.context");
            unitView.setText(unitContext.getResources().getString(R.string.text_product_amount_unit));
            try {
                TextView tView = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                d_2.c(tView, "vhItemView.tvAmountProduct");
                // Only whole-number strings parse here; for example, "3" shows as "3", while "2.5"
                // fails and falls back to the raw "2.5".
                tView.setText(String.valueOf(Integer.parseInt(item.quantity)));
                return;
            } catch (Exception e) {
                amountView = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                d_2.c(amountView, "vhItemView.tvAmountProduct");
                amount = String.valueOf(item.quantity);
            }
        }
        // Both fallback branches end here, writing the raw quantity (or "null") into the amount
        // view.
        amountView.setText(amount);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
