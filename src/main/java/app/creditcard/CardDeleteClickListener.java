/*
 * Forwards a tap on a card row's delete button to the adapter listener's onDeleteRequested, along
 * with the card held in ref.c; nothing happens when the adapter has no listener.
 */
package app.creditcard;

import android.view.View;

import managecreditcard.ManageCreditCardView;
import app.model3.CreditCardResponse;

import mf.u_2;

public final class CardDeleteClickListener implements View.OnClickListener {
    public final CreditCardAdapter adapter;
    public final u_2 ref;

    public CardDeleteClickListener(u_2 objectRef, CreditCardAdapter cardAdapter, int i) {
        this.ref = objectRef;
        this.adapter = cardAdapter;
    }

    @Override
    public final void onClick(View view) {
        ManageCreditCardView.Listener listener = this.adapter.listener;
        if (listener != null) {
            listener.onDeleteRequested((CreditCardResponse) this.ref.c);
        }
    }
}
