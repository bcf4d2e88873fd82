/*
 * Handles a tap on a row without a card id: it stores the row's position as the adapter's
 * selection, redraws all rows so the check mark moves there, and reports the entry to the
 * adapter's listener, if set, with true as the first argument, which tells the listener it is not
 * a CardClickListener tap.
 */
package app.checkout.payment;

import android.view.View;

import app.model3.CreditCardResponse;

final class OtherCardClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        if (this.adapter.cardSelectListener != null) {
            this.adapter.cardSelectListener.onPaymentOptionChanged(true, card);
        }
    }

    OtherCardClickListener(CreditCardResponse card, CreditCardAdapter adapter, int position) {
        this.card = card;
        this.adapter = adapter;
        this.position = position;
    }

    private final CreditCardResponse card;
    private final CreditCardAdapter adapter;
    private final int position;
}
