/*
 * Wraps an inflated delivery-page layout and routes its taps to a BannerView.BannerViewListener.
 * The constructor inflates the layout. setListener stores the listener, registers this object as
 * click handler for the views it lists, and puts a BannerCheckListener on the tax-invoice switch.
 * onClick maps the tapped view's id to one listener callback. The two shipping rows swap their
 * check icons locally before notifying, and taps on the page background, cards and toolbar go to
 * resetInputFields, which hands the three text inputs and the input-method service to
 * KeyboardUtils. Nothing responds to taps until setListener has run.
 */
package app.bannerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

public final class DeliveryPageView implements BannerView, View.OnClickListener {
    /**
     * Set once in the constructor and read by every other method; each id looked up below is
     * expected to exist in the view it holds.
     */
    public View rootView;
    /**
     * May be null; every callback in onClick is guarded, so taps still swap icons or reset inputs
     * when no listener is set.
     */
    public BannerView.BannerViewListener listener;

    public DeliveryPageView(LayoutInflater inflater) {
        // A null parent means the layout root is created without parent LayoutParams; whatever
        // adds getView() to a container supplies them.
        rootView = inflater.inflate(R.layout.activity_delivery, null);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setListener(BannerView.BannerViewListener l) {
        listener = l;

        // Handlers are attached only here, so until this runs no tap reaches onClick; calling it
        // again replaces the listener and re-registers the same handlers, and passing null still
        // attaches them.
        View view = rootView;
        view.<ImageView>findViewById(R.id.btnBack).setOnClickListener(this);
        // Changes to the switch's own state go to BannerCheckListener, separately from the row
        // click below that reports the inverse state.
        view.<SwitchCompat>findViewById(R.id.scTaxInvoice).setOnCheckedChangeListener(new BannerCheckListener(this));
        view.<LinearLayout>findViewById(R.id.toggleWantTaxInvoice).setOnClickListener(this);

        view.<CardView>findViewById(R.id.btnToDay).setOnClickListener(this);
        view.<CardView>findViewById(R.id.btnTomorrow).setOnClickListener(this);
        view.<LinearLayout>findViewById(R.id.containerDeliveryDatePreOrder).setOnClickListener(this);

        view.<AppCompatTextView>findViewById(R.id.btnMap).setOnClickListener(this);
        view.<AppCompatButton>findViewById(R.id.btnConfirmOrder).setOnClickListener(this);
        view.<FrameLayout>findViewById(R.id.btnSelectPrefixName).setOnClickListener(this);

        view.<LinearLayout>findViewById(R.id.containerSaveShippingAddress).setOnClickListener(this);
        view.<LinearLayout>findViewById(R.id.containerShippingHome).setOnClickListener(this);
        view.<LinearLayout>findViewById(R.id.containerShippingOther).setOnClickListener(this);

        // Clicks outside the input fields dismiss the keyboard
        view.<ConstraintLayout>findViewById(R.id.containerPage).setOnClickListener(this);
        view.<LinearLayout>findViewById(R.id.containerCard).setOnClickListener(this);

        view.<CardView>findViewById(R.id.containerCardInfo).setOnClickListener(this);
        view.<CardView>findViewById(R.id.containerCardDeliveryAddress).setOnClickListener(this);

        view.<Toolbar>findViewById(R.id.toolbar).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A null view leaves viewId at 0, which matches no generated resource id, so such a call
        // falls through every branch and does nothing.
        int viewId = 0;
        if (v != null) {
            viewId = v.getId();
        }

        View view = rootView;

        // Each comparison looks the view up by its resource id and reads that id back, so in
        // effect viewId is matched against the R.id constants in this order.
        if (viewId == (view.<ImageView>findViewById(R.id.btnBack)).getId()) {
            if (listener != null) {
                listener.onBackClick();
            }

        } else if (viewId == view.<LinearLayout>findViewById(R.id.toggleWantTaxInvoice).getId()) {
            if (listener != null) {
                // Reports the opposite of the switch's current state without changing the switch
                // itself: if it is checked, onToggled(false) is sent.
                listener.onToggled(!view.<SwitchCompat>findViewById(R.id.scTaxInvoice).isChecked());
            }

        } else if (viewId == view.<CardView>findViewById(R.id.btnToDay).getId()) {
            if (listener != null) {
                // true stands for today; the next branch sends false for tomorrow.
                listener.onDeliveryDaySelected(true);
            }

        } else if (viewId == view.<CardView>findViewById(R.id.btnTomorrow).getId()) {
            if (listener != null) {
                listener.onDeliveryDaySelected(false);
            }

        } else if (viewId == view.<LinearLayout>findViewById(R.id.containerDeliveryDatePreOrder).getId()) {
            if (listener != null) {
                listener.onDeliveryDateClick();
            }

        } else if (viewId == view.<AppCompatTextView>findViewById(R.id.btnMap).getId()) {
            if (listener != null) {
                listener.onShopSelected();
            }

        } else if (viewId == view.<AppCompatButton>findViewById(R.id.btnConfirmOrder).getId()) {
            if (listener != null) {
                listener.onConfirmOrderClick();
            }

        } else if (viewId == view.<FrameLayout>findViewById(R.id.btnSelectPrefixName).getId()) {
            if (listener != null) {
                listener.onLoadStarted();
            }

        } else if (viewId == view.<LinearLayout>findViewById(R.id.containerSaveShippingAddress).getId()) {
            if (listener != null) {
                listener.onSaveShippingClick();
            }

        } else if (viewId == view.<LinearLayout>findViewById(R.id.containerShippingHome).getId()) {
            // The home and other rows act as a pair: choosing one sets its own icon to checked and
            // the other's to unchecked before the listener is told, so the icons change even with
            // no listener.
            AppCompatImageView imageView = view.<AppCompatImageView>findViewById(R.id.imgCheckHome);
            Context ctx = view.getContext();
            imageView.setImageDrawable(ctx.getDrawable(R.drawable.ic_checkbox_oval_green_checked));

            AppCompatImageView otherImageView = view.<AppCompatImageView>findViewById(R.id.imgCheckOther);
            Context otherCtx = view.getContext();
            otherImageView.setImageDrawable(otherCtx.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
            if (listener != null) {
                listener.onRefresh();
            }

        } else if (viewId == view.<LinearLayout>findViewById(R.id.containerShippingOther).getId()) {
            AppCompatImageView imageView = view.<AppCompatImageView>findViewById(R.id.imgCheckHome);
            Context ctx = view.getContext();
            imageView.setImageDrawable(ctx.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));

            AppCompatImageView otherImageView = view.<AppCompatImageView>findViewById(R.id.imgCheckOther);
            Context otherCtx = view.getContext();
            otherImageView.setImageDrawable(otherCtx.getDrawable(R.drawable.ic_checkbox_oval_green_checked));
            if (listener != null) {
                // Choosing the other row sends onReload, where the home row sent onRefresh.
                listener.onReload();
            }

        } else {
            // Taps on the page background, the card containers and the toolbar all lead to
            // resetInputFields and send nothing to the listener.
            if (viewId == view.<ConstraintLayout>findViewById(R.id.containerPage).getId()) {
                resetInputFields();

            } else if (viewId == view.<LinearLayout>findViewById(R.id.containerCard).getId()) {
                resetInputFields();

            } else if (viewId == view.<CardView>findViewById(R.id.containerCardInfo).getId()) {
                resetInputFields();

            } else if (viewId == view.<CardView>findViewById(R.id.containerCardDeliveryAddress).getId()) {
                resetInputFields();

            } else {
                if (viewId == view.<Toolbar>findViewById(R.id.toolbar).getId()) {
                    resetInputFields();
                }
            }
        }
    }

    public final void resetInputFields() {
        // The input-method service is fetched through ServiceLocator using the root view; a null
        // result throws NullPointerException before any field is passed on.
        Object obj = ServiceLocator.getService(rootView, "mRootView", Context.INPUT_METHOD_SERVICE);
        if (obj == null)
            throw new NullPointerException();

        // The name, phone number and note fields are each passed, in that order, with a path-like
        // label string, the same manager and 0.
        KeyboardUtils.setTextAndHideKeyboard(rootView.<TextInputEditText>findViewById(R.id.textInputEditTextName), "mRootView.textInputEditTextName", ((InputMethodManager) obj), 0);
        KeyboardUtils.setTextAndHideKeyboard(rootView.<TextInputEditText>findViewById(R.id.textInputEditTextPhoneNumber), "mRootView.textInputEditTextPhoneNumber", ((InputMethodManager) obj), 0);
        KeyboardUtils.setTextAndHideKeyboard(rootView.<TextInputEditText>findViewById(R.id.textInputEditTextNote), "mRootView.textInputEditTextNote", ((InputMethodManager) obj), 0);
    }
}
