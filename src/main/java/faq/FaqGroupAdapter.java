package faq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.click.ClickBinder;

import compat.ChatLineIcons;

import model.FaqContent;
import model.FaqItem;

import java.util.ArrayList;
import java.util.List;

import mvp.FaqPresenter;

import util.NullChecks;

import app.product.grid.ViewInflater;

/**
 * FaqGroupAdapter
 *
 * RecyclerView adapter for displaying FAQ items in grouped structures.
 * Supports expand/collapse behavior for each FAQ item and nests a second
 * adapter inside each item to show the FAQ questions/answers.
 *
 * Features:
 * - Expand/collapse each FAQ header item
 * - Only one item expanded at a time
 * - Nested RecyclerView displays FAQ questions for the selected category
 */
public final class FaqGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FaqPresenter.Callback listener;
    /**
     * Callers may replace this list, but the adapter is not notified by that alone.
     */
    public List<FaqItem> items;
    /**
     * Starts at 0, so the first group is expanded before any click. The value -1 leaves every
     * group collapsed.
     */
    public int expandedPosition;

    // ------------------------------
    // ViewHolder for displaying each group header
    // ------------------------------
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    // ------------------------------
    // Constructor: initialize listener and item list
    // ------------------------------
    public FaqGroupAdapter(FaqPresenter.Callback listener) {
        this.listener = listener;
        // Start with an empty list
        this.items = new ArrayList<>();
    }

    // ------------------------------
    // Inflate the item layout for each FAQ group
    // ------------------------------
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        return new GroupViewHolder(ViewInflater.inflateView(parent, R.layout.item_frequently_header, parent, false,
                "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    // ------------------------------
    // Bind data to each group item
    // Handles expand/collapse behavior and nested FAQ list
    // ------------------------------
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NullChecks.checkParameter(holder, "holder");

        View itemView = ((GroupViewHolder) holder).itemView;

        final FaqItem item = items.get(position);
        NullChecks.checkValue(itemView, "it");

        // Set the header text of the FAQ group
        TextView header = ((AppCompatTextView) itemView.findViewById(R.id.tvHeaderFaq));
        NullChecks.checkValue(header, "it.tvHeaderFaq");
        header.setText(item.title);

        // Show/hide nested recycler view based on expanded state
        RecyclerView childRecycler;
        {
            int visibility;
            // Both branches set every style, because a recycled row keeps the look of its previous
            // group.
            if (expandedPosition == position) {
                // Static access to the compat helper's shared lock
                Object lock = ChatLineIcons.lock;
                ((CardView) itemView.findViewById(R.id.cardViewItem)).setCardBackgroundColor(itemView.getContext().getColor(R.color.colorWhite));
                TextView header_expand = ((AppCompatTextView) itemView.findViewById(R.id.tvHeaderFaq));
                NullChecks.checkValue(header_expand, "it.tvHeaderFaq");
                header_expand.setBackground(itemView.getContext().getDrawable(R.drawable.bg_btn_white_border_green_smaller));
                ((AppCompatTextView) itemView.findViewById(R.id.tvHeaderFaq)).setTextColor(itemView.getContext().getColor(R.color.colorTextGreen));
                childRecycler = ((RecyclerView) itemView.findViewById(R.id.recyclerViewFaq));
                NullChecks.checkValue(childRecycler, "it.recyclerViewFaq");
                visibility = View.VISIBLE;
            } else {
                // Static access to the compat helper's shared lock
                Object lock = ChatLineIcons.lock;
                ((CardView) itemView.findViewById(R.id.cardViewItem)).setCardBackgroundColor(itemView.getContext().getColor(R.color.colorTextGreen));
                TextView header_collapsed = ((AppCompatTextView) itemView.findViewById(R.id.tvHeaderFaq));
                NullChecks.checkValue(header_collapsed, "it.tvHeaderFaq");
                header_collapsed.setBackground(itemView.getContext().getDrawable(R.drawable.bg_btn_green_radius_4));
                ((AppCompatTextView) itemView.findViewById(R.id.tvHeaderFaq)).setTextColor(itemView.getContext().getColor(R.color.colorWhite));
                childRecycler = ((RecyclerView) itemView.findViewById(R.id.recyclerViewFaq));
                NullChecks.checkValue(childRecycler, "it.recyclerViewFaq");
                visibility = View.GONE;
            }
            childRecycler.setVisibility(visibility);
        }

        // Setup nested RecyclerView for FAQ questions/answers
        RecyclerView rv = ((RecyclerView) itemView.findViewById(R.id.recyclerViewFaq));
        NullChecks.checkValue(rv, "it.recyclerViewFaq");
        // A fresh layout manager and child adapter are made on every bind, so the nested list
        // carries no state between binds.
        rv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Create nested adapter with callback for item click
        FaqItemAdapter adapter = new FaqItemAdapter(this.listener);
        {

            // Assign adapter
            RecyclerView rv1 = ((RecyclerView) itemView.findViewById(R.id.recyclerViewFaq));
            NullChecks.checkValue(rv1, "it.recyclerViewFaq");
            rv1.setAdapter(adapter);
            {

                FaqContent data = items.get(position).content;
                // Throws if the group has no content, before the child adapter is given it.
                NullChecks.checkParameter(data, "data");
                adapter.adapterData = data;
                adapter.notifyDataSetChanged();
            }
        }

        // Set expand/collapse behavior on header click
        ClickBinder.of(itemView).setOnClick(new View.OnClickListener() {
            public final void onClick(View it) {
                // Only one item can be expanded at a time
                int currentExpandedPosition = expandedPosition;
                int clickedPosition = position;
                // Clicking the expanded group sets -1, which matches no row, so all groups
                // collapse.
                if (currentExpandedPosition == clickedPosition) {
                    // Collapse if already expanded
                    expandedPosition = -1;
                } else {
                    // Expand current clicked item
                    expandedPosition = clickedPosition;
                }
                // Refresh all items to update expand/collapse UI
                notifyDataSetChanged();
            }
        });
    }

    // ------------------------------
    // Return total number of FAQ groups
    // ------------------------------
    public int getItemCount() {
        return this.items.size();
    }

}
