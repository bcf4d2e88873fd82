/*
 * Shows the line items of an order in a RecyclerView, one row per item, all from the
 * item_summary_order layout. setItems replaces the list and redraws every row. onBindViewHolder
 * then fills the image, name, price and amount of a row from the LineItemOrder at that position.
 * Numeric strings from the model are parsed only to format them, and any parse failure falls back
 * to the raw text so that malformed values still appear. The amount takes one of two forms, a
 * weight with one decimal or a whole count, chosen by the item's stock keeping unit value.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;
import app.model3.LineItemOrder;
import app.product.grid.ViewContextHelper;
import app.product.grid.ViewInflater;

import views.OrderListContract;

import util.Intrinsics;

public final class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OrderListContract.OrderItemListener listener;
    /**
     * The list starts empty. setItems keeps the caller's list object itself, so later changes to
     * that list show only after another notify call.
     */
    public List<LineItemOrder> items;

    public OrderItemAdapter(OrderListContract.OrderItemListener orderItemListener) {
        this.listener = orderItemListener;
        this.items = new ArrayList<>();
    }

    public final void setItems(List<LineItemOrder> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        // This rebinds every visible row, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as size() would.
        return !this.items.isEmpty() ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every position uses the same row layout, so the view type argument is ignored.
        return new OrderItemViewHolder(ViewInflater.inflateView(parent, R.layout.item_summary_order, parent, false, "LayoutInflater.from(pare…      false\n            )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // This cast holds because onCreateViewHolder only creates OrderItemViewHolder.
        View itemView = ((OrderItemViewHolder) holder).itemView;
        LineItemOrder lineItemOrder = this.items.get(i);
        ImageLoader.Loader imageLoader = ImageLoader.instance;
        Context imageContext = ViewContextHelper.getContext(itemView, "vhItemView", "vhItemView.context");
        String featuredImage = lineItemOrder.featuredImage;
        AppCompatImageView imgProduct = (AppCompatImageView) itemView.findViewById(R.id.imgProduct);
        Intrinsics.checkNotNullExpressionValue(imgProduct, "vhItemView.imgProduct");
        imageLoader.loadImage(imageContext, featuredImage, imgProduct);
        AppCompatTextView doApplyChanges = (AppCompatTextView) itemView.findViewById(R.id.tvProductName);
        Intrinsics.checkNotNullExpressionValue(doApplyChanges, "vhItemView.tvProductName");
        doApplyChanges.setText(lineItemOrder.name);
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tvProductVolume);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "vhItemView.tvProductVolume");
        // Value 8 is View.GONE, so the volume line takes no space in any row.
        appCompatTextView.setVisibility(8);
        try {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(R.id.tvProductPrice);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "vhItemView.tvProductPrice");
            // The total is a string that is parsed and shown with two decimals, for example "12.5"
            // becomes "12.50". The decimal separator follows the default locale. If parsing fails,
            // the raw string is shown instead.
            Object[] objArr = {Double.valueOf(Double.parseDouble(lineItemOrder.total))};
            String format = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            appCompatTextView2.setText(format);
        } catch (Exception unused) {
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView.findViewById(R.id.tvProductPrice);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "vhItemView.tvProductPrice");
            appCompatTextView3.setText(String.valueOf(lineItemOrder.total));
        }
        // The default "Q" remains only if the read throws. Any value other than "W", including
        // null, takes the count branch.
        String str = "Q";
        try {
            str = lineItemOrder.stockKeepingUnit;
        } catch (Exception unused2) {
        }
        // "W" marks items sold by weight, everything else is counted in units
        if (Intrinsics.areEqual(str, "W")) {
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProductUnit);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "vhItemView.tvAmountProductUnit");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "vhItemView.context");
            // Weighed items get the weight unit label. The count branch below uses the piece unit
            // label instead.
            appCompatTextView4.setText(context.getResources().getString(R.string.text_amount_product_weight_unit));
            try {
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "vhItemView.tvAmountProduct");
                Object[] objArr2 = {Double.valueOf(Double.parseDouble(lineItemOrder.quantity))};
                // The weight is rounded to one decimal, for example "2" shows as "2.0" and "1.25"
                // as "1.3".
                String format2 = String.format("%.1f", Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                appCompatTextView5.setText(format2);
            } catch (Exception unused3) {
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "vhItemView.tvAmountProduct");
                String format3 = String.valueOf(lineItemOrder.quantity);
                // Here a null quantity appears as the text "null".
                Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
                appCompatTextView6.setText(format3);
            }
        } else {
            AppCompatTextView appCompatTextView7 = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProductUnit);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "vhItemView.tvAmountProductUnit");
            Context context2 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "vhItemView.context");
            appCompatTextView7.setText(context2.getResources().getString(R.string.text_product_amount_unit));
            try {
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "vhItemView.tvAmountProduct");
                // Integer.parseInt accepts only whole numbers, so "02" shows as "2" while "2.0"
                // fails and falls back to the raw string.
                appCompatTextView8.setText(String.valueOf(Integer.parseInt(lineItemOrder.quantity)));
            } catch (Exception unused4) {
                AppCompatTextView appCompatTextView9 = (AppCompatTextView) itemView.findViewById(R.id.tvAmountProduct);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView9, "vhItemView.tvAmountProduct");
                appCompatTextView9.setText(String.valueOf(lineItemOrder.quantity));
            }
        }
    }

    /**
     * The holder stores no view references, so onBindViewHolder looks up each view by id on every
     * bind.
     */
    public static final class OrderItemViewHolder extends RecyclerView.ViewHolder {
        public OrderItemViewHolder(View view) {
            super(view);
        }
    }
}
