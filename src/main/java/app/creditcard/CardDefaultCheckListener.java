/*
 * Handles the default-card switch of one bound card row. Switching it off is reverted at once.
 * Switching it on passes the row's card to the adapter listener's deleteCard; the card is read
 * from ref.c when the event fires.
 */
package app.creditcard;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.priravio.cpfreshmart.R;

import managecreditcard.ManageCreditCardView;
import app.model3.CreditCardResponse;

import mf.u_2;

import u.d_2;

public final class CardDefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CreditCardAdapter adapter;
    public final View itemView;
    public final u_2 ref;

    public CardDefaultCheckListener(View view, u_2 objectRef, CreditCardAdapter cardAdapter, int i) {
        this.itemView = view;
        this.ref = objectRef;
        this.adapter = cardAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            // the default card cannot be switched off directly
            View view = this.itemView;
            d_2.c(view, "vhItemView");
            SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.scUsingDefault);
            d_2.c(switchCompat, "vhItemView.scUsingDefault");
            // This listener stays attached to the same switch, so setChecked(true) re-enters
            // onCheckedChanged with isChecked true and goes on to the deleteCard branch.
            switchCompat.setChecked(true);
            return;
        }
        ManageCreditCardView.Listener listener = this.adapter.listener;
        // With no listener on the adapter, the change is ignored.
        if (listener != null) {
            listener.deleteCard(isChecked, (CreditCardResponse) this.ref.c);
        }
    }
}
