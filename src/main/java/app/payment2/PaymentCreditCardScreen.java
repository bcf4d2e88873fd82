/*
 * Builds the credit-card payment screen from activity_payment_credit_card. setListener stores the
 * listener and routes back-button clicks to onClick, which forwards them as onBackClick. Only the
 * back button is wired, so no other view reaches onClick.
 */
package app.payment2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentCreditCardScreen implements PaymentScreen, View.OnClickListener {

    @NotNull
    public View rootView;
    @Nullable
    public PaymentScreenListener listener;

    @Override
    public void setListener(@Nullable PaymentScreenListener listener) {
        // Null is accepted, and onClick then does nothing on back taps.
        this.listener = listener;
        View it = this.rootView;
        ImageView btnBack = (ImageView)it.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @NotNull
    @Override
    public View getView() {
        return rootView;
    }

    @SuppressLint("InflateParams")
    public PaymentCreditCardScreen(@NotNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters stay unresolved until the caller
        // attaches getView().
        this.rootView = inflater
                .inflate(R.layout.activity_payment_credit_card, null);
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null key and nothing happens, and any id other than btnBack's is
        // ignored too.
        Integer key = v != null ? v.getId() : null;
        ImageView btnBack = (ImageView)this.rootView.findViewById(R.id.btnBack);
        int id = btnBack.getId();
        if (key != null && key.intValue() == id) {
            if (this.listener != null) {
                PaymentScreenListener mListener = this.listener;
                mListener.onBackClick();
            }
        }

    }
}
