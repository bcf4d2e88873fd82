package managecreditcard;

import android.view.View;

import app.model3.CreditCardResponse;

/**
 * The saved cards screen: its root view, and the listener for its back button and the card rows
 * (deleteCard makes the card the default one).
 */
public interface ManageCreditCardView {
    interface Listener {
        void goBack();

        void onDeleteRequested(CreditCardResponse itemData);

        void deleteCard(boolean isDelete, CreditCardResponse itemData);
    }

    View getRootView();

    void setListener(Listener listener);
}
