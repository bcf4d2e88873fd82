/*
 * Builds the saved cards screen from its layout. After setListener, this object handles taps on
 * btnBack and turns them into goBack.
 */
package managecreditcard;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_manage_credit_card and reports its back button to the listener.
 */
public final class ManageCreditCardViewImpl implements ManageCreditCardView, View.OnClickListener {
    public final View rootView;
    public Listener listener;

    public ManageCreditCardViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_manage_credit_card, null);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
        this.rootView.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The id check makes goBack fire only for btnBack, even if this handler is attached to
        // other views. A tap with no listener set is ignored.
        if (this.listener != null && view.getId() == R.id.btnBack) {
            this.listener.goBack();
        }
    }
}
