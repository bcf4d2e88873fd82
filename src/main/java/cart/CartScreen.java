package cart;

import app.model3.LineItemOrder;

/**
 * The cart rows' actions, as CartAdapter reports them.
 */
public interface CartScreen {
    interface CartActionListener {
        /** A new quantity from the plus or minus button or the typed amount. */
        void onItemUpdated(int quantity, LineItemOrder item);

        /** The weight box of an item sold by weight. */
        void onWeightClick(LineItemOrder item);

        /** The delete icon. */
        void onRemoveClick(LineItemOrder item);

        /** A typed or stepped amount of zero. */
        void onItemRemoved(LineItemOrder item);

        void onItemUpdatedAction(int position, LineItemOrder item);

        void onItemChanged(int position, LineItemOrder item);
    }
}
