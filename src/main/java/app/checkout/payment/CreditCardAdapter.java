/*
 * Lists saved payment entries in a RecyclerView. Entries with a non-empty cardId use one layout
 * and all others use a second layout. The public cards list is filled from outside, and
 * selectedPosition marks the chosen row, with -1 meaning none. Each bound row gets a click
 * listener that writes selectedPosition back into this adapter, calls notifyDataSetChanged so
 * every row rebinds and re-reads the selection, and forwards the card to cardSelectListener. The
 * view type from getItemViewType drives both onCreateViewHolder and onBindViewHolder, so the two
 * must stay in step.
 */
package app.checkout.payment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model3.CreditCardResponse;

import app.payment.PaymentContract;

import app.product.grid.ViewInflater;

public final class CreditCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and assigned from outside; no method here notifies RecyclerView when the list
     * changes, so a caller that changes it has to do so.
     */
    public List<CreditCardResponse> cards;
    /**
     * Adapter position of the checked row, written by the click listeners and compared with each
     * bound position; the constructor sets -1 so no row starts checked.
     */
    public int selectedPosition;
    /**
     * May be null; both click listeners check for null before calling it.
     */
    public final PaymentContract.PaymentListener cardSelectListener;

    @Override
    public int getItemCount() {
        // An empty list yields 0, the same value size() would give.
        if (!this.cards.isEmpty()) {
            return this.cards.size();
        }
        return 0;
    }

    // View type 1 is a card with an id, view type 2 any other entry.
    @Override
    public int getItemViewType(int position) {
        // For example, cardId "" gives 0 and so view type 2, while cardId "123" gives 1 and view
        // type 1.
        int cardId = this.cards.get(position).cardId.length() > 0 ? 1 : 0;
        return cardId != 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the card layout into a CardViewHolder and type 2 inflates the other
        // layout into an OtherCardViewHolder; the last string argument is passed to ViewInflater
        // as it stands.
        switch (viewType) {
            case 1:
                return new CardViewHolder(ViewInflater.inflateView(parent, R.layout.item_delivery_credit_card, parent, false,
                        "LayoutInflater.from(pare\u2026alse\n                   )"));
            case 2:
                return new OtherCardViewHolder(ViewInflater.inflateView(parent, R.layout.item_delivery_credit_card_other, parent, false,
                        "LayoutInflater.from(pare\u2026alse\n                   )"));
            // getItemViewType returns only 1 or 2, so this branch runs only for another view type,
            // and it falls back to the card layout.
            default:
                return new CardViewHolder(ViewInflater.inflateView(parent, R.layout.item_delivery_credit_card, parent, false,
                        "LayoutInflater.from(pare\u2026alse\n                   )"));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View.OnClickListener listener;
        // Switching on the holder's own view type keeps each cast in line with the holder class
        // built in onCreateViewHolder; a type other than 1 or 2 binds nothing.
        switch (holder.getItemViewType()) {
            case 1:
                View vhItemView = ((CardViewHolder)holder).itemView;
                final CreditCardResponse card = this.cards.get(position);
                AppCompatTextView cardNumberView = (AppCompatTextView) vhItemView.findViewById(R.id.tvCardNumber);
                cardNumberView.setText(card.cardMasking);
                AppCompatImageView imageView;
                // Only the exact brand string MASTERCARD selects the Mastercard icon; every other
                // value, null included, shows the Visa icon.
                if (Objects.equals(card.cardBrand, "MASTERCARD")) {
                    imageView = (AppCompatImageView) vhItemView.findViewById(R.id.imgCard);
                    Drawable brandDrawable = vhItemView.getContext().getDrawable(R.drawable.ic_credit_card_brand_master);
                    imageView.setImageDrawable(brandDrawable);
                } else {
                    imageView = (AppCompatImageView) vhItemView.findViewById(R.id.imgCard);
                    Drawable brandDrawable = vhItemView.getContext().getDrawable(R.drawable.ic_credit_card_brand_visa);
                    imageView.setImageDrawable(brandDrawable);
                }

                // The check image is set in both branches because recycled views keep their last
                // image, so an unselected row has to be reset explicitly.
                if (this.selectedPosition == position) {
                    imageView = (AppCompatImageView) vhItemView.findViewById(R.id.imgCheckCard);
                    Drawable checkedDrawable = vhItemView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked);
                    imageView.setImageDrawable(checkedDrawable);
                } else {
                    imageView = (AppCompatImageView) vhItemView.findViewById(R.id.imgCheckCard);
                    Drawable uncheckedDrawable = vhItemView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck);
                    imageView.setImageDrawable(uncheckedDrawable);
                }

                // A new listener is made on every bind so it holds the current card and position,
                // and it replaces the one set on this view by an earlier bind.
                listener = new CardClickListener(card, this, position);
                vhItemView.setOnClickListener(listener);
                break;
            case 2:
                // Rows without a card id only show the check mark; no card number or brand icon is
                // drawn for them.
                vhItemView = ((OtherCardViewHolder)holder).itemView;
                final CreditCardResponse cardOther = this.cards.get(position);
                AppCompatImageView checkView;
                if (this.selectedPosition == position) {
                    checkView = (AppCompatImageView) vhItemView.findViewById(R.id.imgCheckCardOther);
                    Drawable checkedDrawable = vhItemView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked);
                    checkView.setImageDrawable(checkedDrawable);
                } else {
                    checkView = (AppCompatImageView) vhItemView.findViewById(R.id.imgCheckCardOther);
                    Drawable uncheckedDrawable = vhItemView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck);
                    checkView.setImageDrawable(uncheckedDrawable);
                }

                // The selection flow is the same as for the card row, but this listener reports
                // true as the first argument to cardSelectListener.
                listener = new OtherCardClickListener(cardOther, this, position);
                vhItemView.setOnClickListener(listener);
        }

    }

    /**
     * The adapter starts with an empty list and no selection, and stores the listener as given.
     */
    public CreditCardAdapter(PaymentContract.PaymentListener cardSelectListener) {
        this.cardSelectListener = cardSelectListener;
        this.cards = new ArrayList<>();
        this.selectedPosition = -1;
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class OtherCardViewHolder extends RecyclerView.ViewHolder {

        public OtherCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
