/*
 * Handles a tap on a card row: it stores the row's position as the adapter's selection, redraws
 * all rows so the check mark moves there, then reports the card to the adapter's listener, if one
 * is set, with false as the first argument.
 */
package app.checkout.payment;

import android.view.View;

import app.model3.CreditCardResponse;

final class CardClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        if (this.adapter.cardSelectListener != null) {
            this.adapter.cardSelectListener.onPaymentOptionChanged(false, card);
        }
    }

    CardClickListener(CreditCardResponse card, CreditCardAdapter adapter, int position) {
        this.card = card;
        this.adapter = adapter;
        this.position = position;
    }

    private final CreditCardResponse card;
    private final CreditCardAdapter adapter;
    private final int position;
}
