/*
 * Inflates the order summary layout and turns taps on its two buttons into calls on one listener.
 * setListener both stores the listener and makes this class the click handler of both buttons, so
 * no tap reaches onClick before it runs.
 */
package app.summaryview;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_summary: the member card button opens the register page and the continue
 * button goes back to shopping.
 */
public final class SummaryViewImpl implements SummaryView, View.OnClickListener {
    public final View rootView;
    public ItemClickListener listener;

    public SummaryViewImpl(LayoutInflater inflater) {
        // Inflated with a null parent; getRootView hands this view to whoever shows it.
        this.rootView = inflater.inflate(R.layout.activity_summary, null);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        this.rootView.findViewById(R.id.btnClubcardRegister).setOnClickListener(this);
        this.rootView.findViewById(R.id.btnBackToShopping).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        if (view.getId() == R.id.btnClubcardRegister) {
            this.listener.openClubcardRegister();
        } else if (view.getId() == R.id.btnBackToShopping) {
            // The back-to-shopping button is reported as onRefresh, and onRetry is never called
            // from this class.
            this.listener.onRefresh();
        }
    }
}
