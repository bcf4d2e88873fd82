/*
 * Shows the questions and answers of one FAQ group: row i takes the title and description at index
 * i of adapterData. Only the last row may show an underlined read-more link, which forwards taps
 * to the presenter callback. The group adapter builds one instance per bound group, replaces
 * adapterData and then calls notifyDataSetChanged, so the row count follows the current titles
 * list.
 */
package faq;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import model.FaqContent;

import mvp.FaqPresenter;

import util.NullChecks;

import app.product.grid.TextAppender;
import app.product.grid.ViewInflater;

public final class FaqItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; the read-more click checks it before calling.
     */
    public final FaqPresenter.Callback listener;

    /**
     * Replaced as a whole by the owner. Titles sets the row count, so descriptions needs at least
     * as many entries, or binding the extra rows throws IndexOutOfBoundsException.
     */
    public FaqContent adapterData;

    // Nested class
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Constructor
    public FaqItemAdapter(FaqPresenter.Callback listener) {
        this.listener = listener;
        // Placeholder content that getItemCount and binding read until the owner assigns real
        // data.
        this.adapterData = new FaqContent(null, null, false, 7);
    }

    // -------------------------------------------------------------------------
    // Inflate the FAQ item layout.
    // -------------------------------------------------------------------------
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        return new ItemViewHolder(ViewInflater.inflateView(parent, R.layout.item_frequently, parent, false,
                "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    // -------------------------------------------------------------------------
    //  Bind the data to the item view. This method is called for each item in the list.
    // -------------------------------------------------------------------------
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NullChecks.checkParameter(holder, "holder");
        View itemView = ((ItemViewHolder) holder).itemView;
        NullChecks.checkValue(itemView, "it");
        TextView group = ((AppCompatTextView) itemView.findViewById(R.id.tvTitle));
        NullChecks.checkValue(group, "it.tvTitle");
        group.setText(adapterData.titles.get(position));
        AppCompatTextView ad_group = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
        NullChecks.checkValue(ad_group, "it.tvDescription");
        // The description is handed over with a builder already holding three tab characters,
        // which indent it inside tvDescription.
        TextAppender.appendAndSetText(new StringBuilder().append("\t\t\t"), adapterData.descriptions.get(position), ad_group);
        // Show the read-more link under the last item when enabled
        if (position == adapterData.titles.size() - 1 && adapterData.showClickRead) {
            TextView textView = (AppCompatTextView) itemView.findViewById(R.id.tvClickRead);
            NullChecks.checkValue(textView, "it.tvClickRead");
            textView.setVisibility(View.VISIBLE);

            // Set click read text
            SpannableString content = new SpannableString(itemView.getContext().getString(R.string.text_click_read));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            TextView clickRead = (AppCompatTextView) itemView.findViewById(R.id.tvClickRead);
            NullChecks.checkValue(clickRead, "it.tvClickRead");
            clickRead.setText(content);
        } else {
            // Hiding it explicitly matters because rows are recycled: a view last bound as the
            // final row would otherwise keep the link visible.
            TextView textView = (AppCompatTextView) itemView.findViewById(R.id.tvClickRead);
            NullChecks.checkValue(textView, "it.tvClickRead");
            textView.setVisibility(View.GONE);
        }
        ((AppCompatTextView) itemView.findViewById(R.id.tvClickRead)).setOnClickListener
                (new View.OnClickListener() {
                    public final void onClick(View it) {
                        FaqPresenter.Callback callback = FaqItemAdapter.this.listener;
                        if (callback != null) {
                            callback.onClickRead();
                        }
                    }
                });
    }

    public int getItemCount() {
        return adapterData.titles.size();
    }

}
