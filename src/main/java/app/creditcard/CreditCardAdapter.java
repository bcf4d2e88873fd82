/*
 * Shows saved payment cards in a RecyclerView, one item_manage_credit_card row per entry of items.
 * Each bind stores the card in the c field of a fresh u_2 holder, then fills the masked number,
 * the default switch and the logo. It then attaches a CardDeleteClickListener and a
 * CardDefaultCheckListener that share that holder and report to the adapter's listener, which may
 * be null.
 */
package app.creditcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import managecreditcard.ManageCreditCardView;
import app.model3.CreditCardResponse;

import app.product.grid.ViewInflater;

import mf.u_2;

import u.d_2;

public final class CreditCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives delete and default-card events from the row listeners; both skip the call when this
     * is null.
     */
    public final ManageCreditCardView.Listener listener;
    /**
     * Read when counting and binding; each row captures its card object at bind time, so it keeps
     * reporting that card until it is bound again.
     */
    public List<CreditCardResponse> items = new ArrayList<>();

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View view) {
            super(view);
        }
    }

    public CreditCardAdapter(ManageCreditCardView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        d_2.k(viewGroup, "parent");
        return new CardViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_manage_credit_card, viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    @Override
    public int getItemCount() {
        if (!this.items.isEmpty()) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        d_2.k(holder, "holder");
        View view = ((CardViewHolder) holder).itemView;
        u_2 objectRef = new u_2();
        objectRef.c = (CreditCardResponse) this.items.get(i);
        d_2.c(view, "vhItemView");
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvCardNumber);
        d_2.c(appCompatTextView, "vhItemView.tvCardNumber");
        appCompatTextView.setText(((CreditCardResponse) objectRef.c).cardMasking);
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.scUsingDefault);
        d_2.c(switchCompat, "vhItemView.scUsingDefault");
        // Removing the earlier listener first matters on recycled rows, because setChecked would
        // otherwise fire the listener left by a previous bind and report that row's old card. The
        // new listeners are attached only after the state is set, so binding itself raises no
        // event.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(d_2.b(((CreditCardResponse) objectRef.c).primaryCard, "yes"));
        // Only the d_2.b test on cardBrand and "MASTERCARD" selects the first logo drawable; every
        // other case falls to the second one.
        if (d_2.b(((CreditCardResponse) objectRef.c).cardBrand, "MASTERCARD")) {
            AppCompatImageView cardImage = (AppCompatImageView) view.findViewById(R.id.imgCard);
            Object ignored = z.a_2.a;
            cardImage.setImageDrawable(view.getContext().getDrawable(R.drawable.logo_mastercard_no_border));
        } else {
            AppCompatImageView cardImage = (AppCompatImageView) view.findViewById(R.id.imgCard);
            Object ignored = z.a_2.a;
            cardImage.setImageDrawable(view.getContext().getDrawable(R.drawable.logo_visa_no_border));
        }
        ((ImageButton) view.findViewById(R.id.btnDelete)).setOnClickListener(new CardDeleteClickListener(objectRef, this, i));
        ((SwitchCompat) view.findViewById(R.id.scUsingDefault)).setOnCheckedChangeListener(new CardDefaultCheckListener(view, objectRef, this, i));
    }
}
