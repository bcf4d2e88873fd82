/*
 * Inflates the payment layout and turns taps on its back button, three payment-method rows,
 * manage-credit link and confirm button into PaymentListener callbacks. After construction,
 * setListener must run to register this object as the click handler of those six views. onClick
 * then matches the tapped view's id against them in a fixed order. The three method rows act as
 * one exclusive choice: the chosen row's check image becomes checked, the other two become
 * unchecked, and the card list and tvConditionCrashOnDelivery text are shown or hidden to match.
 * The current choice is kept only in those images, not in any field.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.priravio.cpfreshmart.R;

import support.ChatLineIcons;
import util.NullChecks;

final public class PaymentPage implements
        PaymentContract, View.OnClickListener{

    /**
     * Built by the constructor from activity_payment. onClick fetches every child view from it by
     * resource id on each tap instead of caching them.
     */
    public View mRootView;
    /**
     * May be null. Each callback in onClick is guarded, so the image and visibility updates for a
     * method row still happen when no listener is set.
     */
    public PaymentContract.PaymentListener listener;

    /**
     * Only these six views are registered here. Taps on any other view never reach onClick through
     * this method.
     */
    @Override
    public void setListener(PaymentListener listener) {
        this.listener = listener;
        View rootView = mRootView;
        NullChecks.checkValueNotNull(rootView, "it");
        ((ImageView)rootView.findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener)this);
        ((LinearLayout)rootView.findViewById(R.id.containPayDestination)).setOnClickListener((View.OnClickListener)this);
        ((LinearLayout)rootView.findViewById(R.id.containPayCredit)).setOnClickListener((View.OnClickListener)this);
        ((LinearLayout)rootView.findViewById(R.id.containPayTrueWallet)).setOnClickListener((View.OnClickListener)this);
        ((AppCompatTextView)rootView.findViewById(R.id.btnManageCredit)).setOnClickListener((View.OnClickListener)this);
        ((AppCompatButton)rootView.findViewById(R.id.btnConfirmOrder)).setOnClickListener((View.OnClickListener)this);
    }

    // Compares the clicked view's id with each control; a payment choice updates the check marks and sections
    @Override
    public void onClick(View v) {
        // A null view leaves the id null, so every comparison fails and nothing changes.
        Integer clickedId;
        if(v != null) {
            clickedId = v.getId();
        } else {
            clickedId = null;
        }
        // The chain costs one findViewById per control tested before the match, because lookups
        // are repeated on every tap.
        View rootView = this.mRootView;
        NullChecks.checkValueNotNull(rootView, "mRootView");
        ImageView btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
        NullChecks.checkValueNotNull(btnBack, "mRootView.btnBack");
        int targetId = btnBack.getId();
        // Back only notifies the listener; the selection images and sections stay as they are.
        if (clickedId != null && clickedId.intValue() == targetId) {
            PaymentContract.PaymentListener paymentListener = this.listener;
            if (paymentListener != null) {
                paymentListener.onBack();
            }
        } else {
            rootView = this.mRootView;
            NullChecks.checkValueNotNull(rootView, "mRootView");
            LinearLayout payDestination = (LinearLayout) rootView.findViewById(R.id.containPayDestination);
            NullChecks.checkValueNotNull(payDestination, "mRootView.containPayDestination");
            targetId = payDestination.getId();
            // Example: tapping the pay-destination row misses the back id and matches here. It
            // leaves destination checked, credit and wallet unchecked, the card list gone and the
            // condition text visible.
            if (clickedId != null && clickedId.intValue() == targetId) {
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                AppCompatImageView checkTrueWallet = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodTrueWallet);
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                Context context = rootView.getContext();
                Object lock = ChatLineIcons.lock;
                // Each row branch sets all three check images, not just the tapped one, so the
                // result never depends on the previous selection. Tapping the same row twice
                // simply reapplies the same state.
                checkTrueWallet.setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                AppCompatImageView checkCredit = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodCredit);
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                checkCredit.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                AppCompatImageView checkPayDestination = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodPayDestination);
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                checkPayDestination.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                LinearLayout creditList = (LinearLayout) rootView.findViewById(R.id.containCreditList);
                NullChecks.checkValueNotNull(creditList, "mRootView.containCreditList");
                // 8 is View.GONE, so the card list is hidden and takes no space. It is made
                // visible only in the credit branch.
                creditList.setVisibility(8);
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                TextView conditionText = (AppCompatTextView) rootView.findViewById(R.id.tvConditionCrashOnDelivery);
                NullChecks.checkValueNotNull(conditionText, "mRootView.tvConditionCrashOnDelivery");
                // 0 is View.VISIBLE. This text is shown only in the pay-destination branch.
                conditionText.setVisibility(0);
                PaymentContract.PaymentListener paymentListener = this.listener;
                if (paymentListener != null) {
                    // The flag is always true here. No branch reports a deselection, so a listener
                    // learns that a method was dropped only when another method's callback
                    // arrives.
                    paymentListener.onPayDestinationSelected(true);
                }
            } else {
                rootView = this.mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                LinearLayout payCredit = (LinearLayout) rootView.findViewById(R.id.containPayCredit);
                NullChecks.checkValueNotNull(payCredit, "mRootView.containPayCredit");
                targetId = payCredit.getId();
                // Credit branch: the same three-image update, with the credit image checked and
                // the other two unchecked.
                if (clickedId != null && clickedId.intValue() == targetId) {
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    AppCompatImageView checkTrueWallet = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodTrueWallet);
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    Context context = rootView.getContext();
                    Object lock = ChatLineIcons.lock;
                    checkTrueWallet.setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    AppCompatImageView checkCredit = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodCredit);
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    checkCredit.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    AppCompatImageView checkPayDestination = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodPayDestination);
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    checkPayDestination.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    LinearLayout creditList = (LinearLayout) rootView.findViewById(R.id.containCreditList);
                    NullChecks.checkValueNotNull(creditList, "mRootView.containCreditList");
                    // The card list is shown before onCreditSelected is called, so the listener
                    // sees it already visible.
                    creditList.setVisibility(0);
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    TextView conditionText = (AppCompatTextView) rootView.findViewById(R.id.tvConditionCrashOnDelivery);
                    NullChecks.checkValueNotNull(conditionText, "mRootView.tvConditionCrashOnDelivery");
                    // The condition text is hidden while credit is chosen.
                    conditionText.setVisibility(8);
                    PaymentContract.PaymentListener paymentListener = this.listener;
                    if (paymentListener != null) {
                        paymentListener.onCreditSelected(true);
                    }
                } else {
                    rootView = this.mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    LinearLayout payTrueWallet = (LinearLayout) rootView.findViewById(R.id.containPayTrueWallet);
                    NullChecks.checkValueNotNull(payTrueWallet, "mRootView.containPayTrueWallet");
                    targetId = payTrueWallet.getId();
                    // Branch for containPayTrueWallet: its image is checked and the other two are
                    // unchecked.
                    if (clickedId != null && clickedId.intValue() == targetId) {
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        AppCompatImageView checkTrueWallet = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodTrueWallet);
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        Context context = rootView.getContext();
                        Object lock = ChatLineIcons.lock;
                        checkTrueWallet.setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        AppCompatImageView checkCredit = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodCredit);
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        checkCredit.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        AppCompatImageView checkPayDestination = (AppCompatImageView) rootView.findViewById(R.id.imgCheckPaymentMethodPayDestination);
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        checkPayDestination.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        LinearLayout creditList = (LinearLayout) rootView.findViewById(R.id.containCreditList);
                        NullChecks.checkValueNotNull(creditList, "mRootView.containCreditList");
                        // Both the card list and the condition text are hidden for this method, so
                        // neither optional section shows.
                        creditList.setVisibility(8);
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        TextView conditionText = (AppCompatTextView) rootView.findViewById(R.id.tvConditionCrashOnDelivery);
                        NullChecks.checkValueNotNull(conditionText, "mRootView.tvConditionCrashOnDelivery");
                        conditionText.setVisibility(8);
                        PaymentContract.PaymentListener paymentListener = this.listener;
                        if (paymentListener != null) {
                            paymentListener.onTrueWalletSelected(true);
                        }
                    } else {
                        rootView = this.mRootView;
                        NullChecks.checkValueNotNull(rootView, "mRootView");
                        TextView btnManageCredit = (AppCompatTextView) rootView.findViewById(R.id.btnManageCredit);
                        NullChecks.checkValueNotNull(btnManageCredit, "mRootView.btnManageCredit");
                        targetId = btnManageCredit.getId();
                        // Manage-credit and confirm only notify the listener. Neither reads nor
                        // changes the current selection, so any check of which method is chosen is
                        // left to the listener.
                        if (clickedId != null && clickedId.intValue() == targetId) {
                            PaymentContract.PaymentListener paymentListener = this.listener;
                            if (paymentListener != null) {
                                paymentListener.onManageCredit();
                            }
                        } else {
                            rootView = this.mRootView;
                            NullChecks.checkValueNotNull(rootView, "mRootView");
                            Button btnConfirmOrder = (AppCompatButton) rootView.findViewById(R.id.btnConfirmOrder);
                            NullChecks.checkValueNotNull(btnConfirmOrder, "mRootView.btnConfirmOrder");
                            targetId = btnConfirmOrder.getId();
                            // This is the last test in the chain; a tap whose id matches none of
                            // the six views falls through with no effect.
                            if (clickedId != null && clickedId.intValue() == targetId) {
                                PaymentContract.PaymentListener paymentListener = this.listener;
                                if (paymentListener != null) {
                                    paymentListener.onConfirmOrder();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflated with a null parent, so the caller attaches getView() to its own hierarchy.
     * setListener must follow before any tap does anything.
     */
    public PaymentPage(LayoutInflater mInflater) {
        this.mRootView = mInflater.inflate(R.layout.activity_payment, (ViewGroup)null);
    }

    /**
     * Returns the view built in the constructor; nothing is inflated again here.
     */
    @Override
    public View getView() {
        return this.mRootView;
    }
}
