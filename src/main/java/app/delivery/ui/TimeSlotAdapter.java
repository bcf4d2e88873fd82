/*
 * Shows a list of time-slot strings as selectable rows, with one row highlighted at a time.
 * setItems replaces the list, moves the highlight back to the first row and refreshes. A tap on a
 * row stores that row's position, reports its text to the optional listener, and rebinds every row
 * so the highlight moves.
 */
package app.delivery.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.bannerview.BannerView;
import app.chat.ChatLineIcons;
import app.product.grid.ViewInflater;
import app.ref.MutableProductRef;

import java.util.ArrayList;
import java.util.List;

import util.Intrinsics;

public final class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BannerView.BannerViewListener listener;
    public List<String> items;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition;

    public TimeSlotAdapter(@Nullable BannerView.BannerViewListener bannerViewListener) {
        this.listener = bannerViewListener;
        this.items = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflateView = ViewInflater.inflateView(viewGroup, R.layout.item_delivery_time, viewGroup, false, "LayoutInflater.from(pare…      false\n            )");
        return new TimeSlotViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = ((TimeSlotViewHolder) holder).itemView;
        // Holds this row's text so the click listener below reports the string bound to this row.
        MutableProductRef<String> objectRef = new MutableProductRef<>();
        objectRef.value = (String) this.items.get(i);
        Intrinsics.checkExpressionValueIsNotNull(view, "vhItemView");
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "vhItemView.tvTime");
        appCompatTextView.setText(objectRef.value);
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the other state's look.
        if (this.selectedPosition == i) {
            LinearLayout container = (LinearLayout) view.findViewById(R.id.containItemDeliveryTime);
            Intrinsics.checkExpressionValueIsNotNull(container, "vhItemView.containItemDeliveryTime");
            Context context = view.getContext();
            Object icon = ChatLineIcons.icon;
            container.setBackground(context.getDrawable(R.drawable.bg_green_gradient_radius8));
            ((AppCompatTextView) view.findViewById(R.id.tvTime)).setTextColor(view.getContext().getColor(R.color.colorWhite));
            ((AppCompatTextView) view.findViewById(R.id.tvTimeUnit)).setTextColor(view.getContext().getColor(R.color.colorWhite));
        } else {
            LinearLayout container = (LinearLayout) view.findViewById(R.id.containItemDeliveryTime);
            Intrinsics.checkExpressionValueIsNotNull(container, "vhItemView.containItemDeliveryTime");
            Context context = view.getContext();
            Object icon = ChatLineIcons.icon;
            container.setBackground(context.getDrawable(R.drawable.bg_white_radius8));
            ((AppCompatTextView) view.findViewById(R.id.tvTime)).setTextColor(view.getContext().getColor(R.color.colorBlack));
            ((AppCompatTextView) view.findViewById(R.id.tvTimeUnit)).setTextColor(view.getContext().getColor(R.color.colorBlack));
        }
        // Example: with items 09:00 and 10:00, tapping the second row sets selectedPosition to 1
        // and sends 10:00 to onTitleChanged. After the full refresh, row 0 is white and row 1 is
        // green.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TimeSlotAdapter.this.selectedPosition = i;
                BannerView.BannerViewListener listener = TimeSlotAdapter.this.listener;
                if (listener != null) {
                    listener.onTitleChanged(objectRef.value);
                }
                // A full refresh is needed because the previously highlighted row must also be
                // rebound to lose its green style.
                TimeSlotAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as its size.
        List<String> list = this.items;
        if (!list.isEmpty()) {
            return this.items.size();
        }
        return 0;
    }

    public static final class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        public TimeSlotViewHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Keeps the given list itself, not a copy, and moves the highlight back to row 0 before
     * refreshing.
     */
    public final void setItems(List<String> list) {
        this.items = list;
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }
}
