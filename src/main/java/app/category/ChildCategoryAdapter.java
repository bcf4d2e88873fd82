/*
 * Binds child category names into rows whose background marks the one selected row, and reports
 * taps to the shared listener. Here a selectedPosition of -1 means nothing is highlighted, and
 * setItems restores that state whenever the list changes.
 */
package app.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.Child;

import app.view.CategoriesView.ProductActionListener;

import app.product.grid.ViewInflater;

public final class ChildCategoryAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ProductActionListener listener;
    /**
     * When true, taps neither move the highlight nor reach the listener.
     */
    public boolean clickLocked;
    public List<Child> items;
    /**
     * -1 means no row is highlighted; unlike the parent category list, it is never raised to 0 on
     * bind.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = ((ChildCategoryViewHolder) holder).itemView;
        Child item = this.items.get(position);
        TextView title = (AppCompatTextView) itemView.findViewById(R.id.tvChildCategories);
        title.setText(item.name);
        int selected = this.selectedPosition;
        TextView label = (AppCompatTextView) itemView.findViewById(R.id.tvChildCategories);
        // Only the background marks selection; the text color set below is the same for every row.
        if (selected > -1 && selected == position) {
            label.setBackground(itemView.getContext().getDrawable(R.drawable.bg_btn_white_border_oval_green));
        } else {
            label.setBackground(itemView.getContext().getDrawable(R.drawable.bg_btn_white_border_oval_gray));
        }
        ((AppCompatTextView) itemView.findViewById(R.id.tvChildCategories))
                .setTextColor(itemView.getContext().getColor(R.color.colorGreenDarkCPFM1));
        // Refreshes the old and new rows before moving the index; the listener receives only the
        // item, not its position.
        itemView.setOnClickListener(view -> {
            if (!this.clickLocked) {
                notifyItemChanged(this.selectedPosition);
                notifyItemChanged(position);
                this.selectedPosition = position;
                ProductActionListener current = this.listener;
                if (current != null) {
                    current.onChildCategoryClicked(item);
                }
            }
        });
    }

    /**
     * Replaces the list by reference, clears the selection and rebinds every row, so a new list
     * starts with nothing highlighted.
     */
    public final void setItems(List<Child> list) {
        this.items = list;
        this.selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (!this.items.isEmpty()) return this.items.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new ChildCategoryViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_categories_child, viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    public ChildCategoryAdapter(ProductActionListener productActionListener) {
        this.listener = productActionListener;
        this.items = new ArrayList<>();
        this.selectedPosition = -1;
    }

    public static final class ChildCategoryViewHolder
    extends RecyclerView.ViewHolder {
        public ChildCategoryViewHolder(View view) {
            super(view);
        }
    }

}
