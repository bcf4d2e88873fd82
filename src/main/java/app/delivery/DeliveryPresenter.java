/*
 * Drives the delivery-information screen. The constructor inflates the layout, and setListener
 * registers this object for clicks and checked changes on the back button, the row containers, the
 * five radio buttons and the next button. The two handlers then keep two groups of radio buttons
 * exclusive by hand: home against other, and MR, MS and MISS against each other. Choosing other
 * shows the other-address name field, and choosing home hides it. Back and next are forwarded to
 * the DeliveryListener passed to setListener, which must be called before the screen reacts to
 * taps.
 */
package app.delivery;

import kotlin.jvm.internal.Reflection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputLayout;

import u.d_2;

public final class DeliveryPresenter implements DeliveryView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Receives onBack and onNext; while it is null, taps on back and next do nothing.
     */
    public DeliveryListener listener;
    /**
     * Inflated once in the constructor; every view lookup goes through it, and both handlers do
     * nothing when it is null.
     */
    public View rootView;

    @Override
    public View getView() {
        return this.rootView;
    }

    /**
     * Compares the clicked view's id with each target view's id in turn and acts on the first
     * match. A null view gives a null id, which matches nothing. setChecked calls here that change
     * a button's state also fire onCheckedChanged, which repeats the same exclusivity steps.
     */
    @Override
    public final void onClick(View view) {
        Integer valueOf;
        View it = this.rootView;
        if (it != null) {
            if (view != null) {
                valueOf = Integer.valueOf(view.getId());
            } else {
                valueOf = null;
            }
            // Each branch looks its views up again under rootView on every event, and nothing is
            // cached between calls.
            ImageView imageView = (ImageView) it.findViewById(R.id.btnBack);
            d_2.c(imageView, "it.btnBack");
            int id = imageView.getId();
            if (valueOf != null && valueOf.intValue() == id) {
                DeliveryListener baseDeliveryListener = this.listener;
                if (baseDeliveryListener != null) {
                    baseDeliveryListener.onBack();
                    return;
                }
                return;
            }
            // A tap on the home row checks home, unchecks other and hides the name field (8 is
            // View.GONE).
            LinearLayout linearLayout = (LinearLayout) it.findViewById(R.id.containSelectHome);
            d_2.c(linearLayout, "it.containSelectHome");
            int id2 = linearLayout.getId();
            if (valueOf != null && valueOf.intValue() == id2) {
                RadioButton radioButton = (RadioButton) it.findViewById(R.id.radioBtnHome);
                d_2.c(radioButton, "it.radioBtnHome");
                radioButton.setChecked(true);
                RadioButton radioButton2 = (RadioButton) it.findViewById(R.id.radioBtnOther);
                d_2.c(radioButton2, "it.radioBtnOther");
                radioButton2.setChecked(false);
                TextInputLayout textInputLayout = (TextInputLayout) it.findViewById(R.id.textInputLayoutNameOtherAddress);
                d_2.c(textInputLayout, "it.textInputLayoutNameOtherAddress");
                textInputLayout.setVisibility(8);
                return;
            }
            // The mirror case: other is checked, home unchecked and the name field shown (0 is
            // View.VISIBLE).
            LinearLayout linearLayout2 = (LinearLayout) it.findViewById(R.id.containSelectOther);
            d_2.c(linearLayout2, "it.containSelectOther");
            int id3 = linearLayout2.getId();
            if (valueOf != null && valueOf.intValue() == id3) {
                RadioButton radioButton3 = (RadioButton) it.findViewById(R.id.radioBtnHome);
                d_2.c(radioButton3, "it.radioBtnHome");
                radioButton3.setChecked(false);
                RadioButton radioButton4 = (RadioButton) it.findViewById(R.id.radioBtnOther);
                d_2.c(radioButton4, "it.radioBtnOther");
                radioButton4.setChecked(true);
                TextInputLayout textInputLayout2 = (TextInputLayout) it.findViewById(R.id.textInputLayoutNameOtherAddress);
                d_2.c(textInputLayout2, "it.textInputLayoutNameOtherAddress");
                textInputLayout2.setVisibility(0);
                return;
            }
            // Each title row checks its own button and unchecks the other two, so exactly one of
            // MR, MS and MISS is checked after a row tap.
            LinearLayout linearLayout3 = (LinearLayout) it.findViewById(R.id.containSelectMR);
            d_2.c(linearLayout3, "it.containSelectMR");
            int id4 = linearLayout3.getId();
            if (valueOf != null && valueOf.intValue() == id4) {
                RadioButton radioButton5 = (RadioButton) it.findViewById(R.id.radioBtnMR);
                d_2.c(radioButton5, "it.radioBtnMR");
                radioButton5.setChecked(true);
                RadioButton radioButton6 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                d_2.c(radioButton6, "it.radioBtnMS");
                radioButton6.setChecked(false);
                RadioButton radioButton7 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                d_2.c(radioButton7, "it.radioBtnMISS");
                radioButton7.setChecked(false);
                return;
            }
            LinearLayout linearLayout4 = (LinearLayout) it.findViewById(R.id.containSelectMS);
            d_2.c(linearLayout4, "it.containSelectMS");
            int id5 = linearLayout4.getId();
            if (valueOf != null && valueOf.intValue() == id5) {
                RadioButton radioButton8 = (RadioButton) it.findViewById(R.id.radioBtnMR);
                d_2.c(radioButton8, "it.radioBtnMR");
                radioButton8.setChecked(false);
                RadioButton radioButton9 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                d_2.c(radioButton9, "it.radioBtnMS");
                radioButton9.setChecked(true);
                RadioButton radioButton10 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                d_2.c(radioButton10, "it.radioBtnMISS");
                radioButton10.setChecked(false);
                return;
            }
            LinearLayout linearLayout5 = (LinearLayout) it.findViewById(R.id.containSelectMISS);
            d_2.c(linearLayout5, "it.containSelectMISS");
            int id6 = linearLayout5.getId();
            if (valueOf != null && valueOf.intValue() == id6) {
                RadioButton radioButton11 = (RadioButton) it.findViewById(R.id.radioBtnMR);
                d_2.c(radioButton11, "it.radioBtnMR");
                radioButton11.setChecked(false);
                RadioButton radioButton12 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                d_2.c(radioButton12, "it.radioBtnMS");
                radioButton12.setChecked(false);
                RadioButton radioButton13 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                d_2.c(radioButton13, "it.radioBtnMISS");
                radioButton13.setChecked(true);
                return;
            }
            // A tap on next is forwarded to onNext only when a listener has been set.
            Button button = (AppCompatButton) it.findViewById(R.id.btnNext);
            d_2.c(button, "it.btnNext");
            int id7 = button.getId();
            if (valueOf != null && valueOf.intValue() == id7) {
                DeliveryListener baseDeliveryListener2 = this.listener;
                if (baseDeliveryListener2 != null) {
                    baseDeliveryListener2.onNext();
                }
            }
        }
    }

    /**
     * Runs for every state change of the five radio buttons, whether from a user tap or from
     * setChecked here or in onClick. Only a button that became checked clears its partners, and
     * one that became unchecked changes nothing, which stops the calls from looping. For example,
     * checking MS sets MR and MISS to false, and their callbacks read isChecked as false and
     * return. The new state is read back from the view rather than from z.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Class<DeliveryPresenter> cls = DeliveryPresenter.class;
        View it = this.rootView;
        if (it != null) {
            // If the simple name is null the method throws before any button is touched; the name
            // and the id string only feed the d_2.k calls.
            String name = Reflection.getOrCreateKotlinClass(cls).getSimpleName();
            if (name == null) {
                d_2.o();
                throw null;
            }
            String sb = "id:" + (compoundButton != null ? Integer.valueOf(compoundButton.getId()) : null);
            d_2.k(name, "tag");
            d_2.k(sb, "log");
            Integer valueOf = compoundButton != null ? Integer.valueOf(compoundButton.getId()) : null;
            RadioButton radioButton = (RadioButton) it.findViewById(R.id.radioBtnHome);
            d_2.c(radioButton, "it.radioBtnHome");
            int id = radioButton.getId();
            // Home changed: if it is now checked, other is cleared and the name field hidden.
            if (valueOf != null && valueOf.intValue() == id) {
                RadioButton radioButton2 = (RadioButton) it.findViewById(R.id.radioBtnHome);
                d_2.c(radioButton2, "it.radioBtnHome");
                if (radioButton2.isChecked()) {
                    RadioButton radioButton3 = (RadioButton) it.findViewById(R.id.radioBtnOther);
                    d_2.c(radioButton3, "it.radioBtnOther");
                    radioButton3.setChecked(false);
                    TextInputLayout textInputLayout = (TextInputLayout) it.findViewById(R.id.textInputLayoutNameOtherAddress);
                    d_2.c(textInputLayout, "it.textInputLayoutNameOtherAddress");
                    textInputLayout.setVisibility(8);
                    return;
                }
                return;
            }
            RadioButton radioButton4 = (RadioButton) it.findViewById(R.id.radioBtnOther);
            d_2.c(radioButton4, "it.radioBtnOther");
            int id2 = radioButton4.getId();
            // Other changed: if it is now checked, home is cleared and the name field shown.
            if (valueOf != null && valueOf.intValue() == id2) {
                RadioButton radioButton5 = (RadioButton) it.findViewById(R.id.radioBtnOther);
                d_2.c(radioButton5, "it.radioBtnOther");
                if (radioButton5.isChecked()) {
                    RadioButton radioButton6 = (RadioButton) it.findViewById(R.id.radioBtnHome);
                    d_2.c(radioButton6, "it.radioBtnHome");
                    radioButton6.setChecked(false);
                    TextInputLayout textInputLayout2 = (TextInputLayout) it.findViewById(R.id.textInputLayoutNameOtherAddress);
                    d_2.c(textInputLayout2, "it.textInputLayoutNameOtherAddress");
                    textInputLayout2.setVisibility(0);
                    return;
                }
                return;
            }
            RadioButton radioButton7 = (RadioButton) it.findViewById(R.id.radioBtnMR);
            d_2.c(radioButton7, "it.radioBtnMR");
            int id3 = radioButton7.getId();
            // This test is inverted: any id but MR's goes on to the MS and MISS checks, and only
            // MR reaches the block after this if.
            if (valueOf == null || valueOf.intValue() != id3) {
                RadioButton radioButton8 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                d_2.c(radioButton8, "it.radioBtnMS");
                int id4 = radioButton8.getId();
                if (valueOf != null && valueOf.intValue() == id4) {
                    RadioButton radioButton9 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                    d_2.c(radioButton9, "it.radioBtnMS");
                    if (radioButton9.isChecked()) {
                        RadioButton radioButton10 = (RadioButton) it.findViewById(R.id.radioBtnMR);
                        d_2.c(radioButton10, "it.radioBtnMR");
                        radioButton10.setChecked(false);
                        RadioButton radioButton11 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                        d_2.c(radioButton11, "it.radioBtnMISS");
                        radioButton11.setChecked(false);
                        return;
                    }
                    return;
                }
                RadioButton radioButton12 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                d_2.c(radioButton12, "it.radioBtnMISS");
                int id5 = radioButton12.getId();
                if (valueOf != null && valueOf.intValue() == id5) {
                    RadioButton radioButton13 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                    d_2.c(radioButton13, "it.radioBtnMISS");
                    if (radioButton13.isChecked()) {
                        RadioButton radioButton14 = (RadioButton) it.findViewById(R.id.radioBtnMR);
                        d_2.c(radioButton14, "it.radioBtnMR");
                        radioButton14.setChecked(false);
                        RadioButton radioButton15 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                        d_2.c(radioButton15, "it.radioBtnMS");
                        radioButton15.setChecked(false);
                        return;
                    }
                    return;
                }
                // An id matching none of the five buttons leaves every view as it was.
                return;
            }
            // MR changed: when it is checked, MS and MISS are cleared.
            RadioButton radioButton16 = (RadioButton) it.findViewById(R.id.radioBtnMR);
            d_2.c(radioButton16, "it.radioBtnMR");
            if (radioButton16.isChecked()) {
                RadioButton radioButton17 = (RadioButton) it.findViewById(R.id.radioBtnMS);
                d_2.c(radioButton17, "it.radioBtnMS");
                radioButton17.setChecked(false);
                RadioButton radioButton18 = (RadioButton) it.findViewById(R.id.radioBtnMISS);
                d_2.c(radioButton18, "it.radioBtnMISS");
                radioButton18.setChecked(false);
            }
        }
    }

    /**
     * Stores the listener, then attaches this object as the click listener of the back button, the
     * five row containers and the next button, and as the checked-change listener of the five
     * radio buttons. A second call replaces the listener and attaches the same handlers again.
     */
    @Override
    public final void setListener(DeliveryListener baseDeliveryListener) {
        this.listener = baseDeliveryListener;
        View view = this.rootView;
        View it = view;
        d_2.c(it, "it");
        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containSelectHome)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containSelectOther)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containSelectMR)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containSelectMS)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containSelectMISS)).setOnClickListener(this);
        ((RadioButton) it.findViewById(R.id.radioBtnHome)).setOnCheckedChangeListener(this);
        ((RadioButton) it.findViewById(R.id.radioBtnOther)).setOnCheckedChangeListener(this);
        ((RadioButton) it.findViewById(R.id.radioBtnMR)).setOnCheckedChangeListener(this);
        ((RadioButton) it.findViewById(R.id.radioBtnMS)).setOnCheckedChangeListener(this);
        ((RadioButton) it.findViewById(R.id.radioBtnMISS)).setOnCheckedChangeListener(this);
        ((Button) it.findViewById(R.id.btnNext)).setOnClickListener(this);
    }

    /**
     * Inflates without a parent, so the root is not attached anywhere; the host places getView()
     * itself.
     */
    public DeliveryPresenter(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_delivery_method_delivery_information, (ViewGroup) null);
    }
}
