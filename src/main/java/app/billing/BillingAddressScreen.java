/*
 * Inflates the billing address layout and turns taps on its back button into onBack calls on the
 * registered listener. The click handler is attached only inside setListener, so the back button
 * does nothing until a listener is set, and this class raises no other listener event.
 */
package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class BillingAddressScreen implements BillingAddressView, View.OnClickListener {


    public View view;

    public BillingAddressListener listener;

    @Override
    public void setListener(BillingAddressListener listener) {
        this.listener = listener;

        View it = this.view;
        // d_2.c fails on a null value, naming it by the given text
        d_2.c(it, "it");
        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);

    }

    public BillingAddressScreen(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_billing_address, null);
    }


    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onClick(View view) {
        View it = this.view;
        Integer btnMenuId;
        if (view == null) {
            btnMenuId = null;
        } else {
            btnMenuId = view.getId();
        }

        d_2.c(it, "it");
        ImageView btnBack = (ImageView) it.findViewById(R.id.btnBack);
        d_2.c(btnBack, "it.btnBack");


        if (btnMenuId != null && btnMenuId == btnBack.getId()) {
            // A missing listener is skipped silently here instead of going through d_2.o.
            if (listener != null) {
                listener.onBack();
            }
        }
    }

}
