/*
 * Drives a six-box one-time-code entry screen with its own on-screen keypad, all built from one
 * layout inflated into mRootView. bind must run first: it routes every button, box and keypad key
 * to onClick and adds a text watcher to each of six edit fields. onClick dispatches on the clicked
 * view's id. Box taps move the focus, digit keys write into the focused box and step forward, and
 * back, resend and confirm hide the keypad before calling the bound listener. The focused box
 * lives in the string field focusIndex, which the six showFocus methods set together with the box
 * highlights and the Next/Done label.
 */
package app.otp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.adapter.KeyboardUtils;
import app.otp4.OtpAdvanceToField2;
import app.otp4.OtpAdvanceToField3;
import app.otp4.OtpAdvanceToField4;
import app.otp4.OtpAdvanceToField5;
import app.otp4.OtpAdvanceToField6;
import textutil.TextReader;

/**
 * Serves CouponAdapter through getView and bind, and is also the single click listener for all of
 * its own views, so every tap it handles ends up in onClick.
 */
public final class OtpKeyboardPage implements CouponAdapter, View.OnClickListener {
    /**
     * Receives back, resend and confirm events. It stays null until bind stores it, and onClick
     * checks for null before each call, so those taps still update the screen when no listener is
     * present.
     */
    public CouponAdapter.CpsViewHolder listener;
    /**
     * Root of the inflated layout. Every view lookup in this class goes through it, and no view
     * reference is cached, so each method finds its views again on every call.
     */
    public View mRootView;
    /**
     * Focused box as the text "1" to "6". The constructor sets "0", meaning no box is focused, and
     * every switch on it in onClick then falls to default and changes nothing. Java's switch on a
     * String dereferences it, so a null here would make those switches throw NullPointerException.
     */
    public String focusIndex;

    /**
     * Focuses box 1. It records "1", paints box 1 green and boxes 2 to 6 gray, shows the keypad
     * and labels the action key Next. Like the other five showFocus methods it repaints all six
     * boxes, so whichever box was green before is reset and exactly one box stays highlighted.
     */
    public final void showFocusOne() {
        // Set before repainting so that the next key press in onClick already sees the new focus.
        focusIndex = "1";
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            // Green marks the focused box. Only the background changes, and the box text is left
            // as it was.
            tvOtp1.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_green));
        }
        {
            // Each of the other five boxes goes back to gray, which clears the highlight left by
            // the previous focus, whichever box held it.
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            tvOtp2.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            tvOtp3.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            tvOtp4.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            tvOtp5.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            tvOtp6.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            // The keypad is made visible on every focus change. This undoes a GONE set by back,
            // resend, confirm, a page tap or Done.
            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
            containerKeyboard.setVisibility(View.VISIBLE);
        }
        {
            // Boxes 1 to 5 carry the Next label, and only showFocusSix switches it to Done.
            // onClick reads this text to decide whether the action key advances focus or hides the
            // keypad.
            TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
            tvNextOrDone.setText(mRootView.getContext().getString(R.string.btn_next));
        }
    }

    /**
     * Same steps as showFocusOne but for box 2: it records "2" and moves the green highlight to
     * box 2. It is reached by tapping box 2, by a digit key while box 1 is focused, or by Next
     * from box 1.
     */
    public final void showFocusTwo() {
        focusIndex = "2";
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            // Box 1 turns gray here even if a digit was just written into it. Its text stays, so a
            // filled box and an empty box look the same apart from their content.
            tvOtp1.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            tvOtp2.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_green));
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            tvOtp3.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            tvOtp4.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            tvOtp5.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            tvOtp6.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
            containerKeyboard.setVisibility(View.VISIBLE);
        }
        {
            TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
            tvNextOrDone.setText(mRootView.getContext().getString(R.string.btn_next));
        }
    }

    /**
     * Focuses box 3 and records "3". It is reached by tapping box 3, by a digit key or Next while
     * box 2 is focused, and it leaves the label at Next.
     */
    public final void showFocusThree() {
        focusIndex = "3";
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            tvOtp1.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            tvOtp2.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            tvOtp3.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_green));
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            tvOtp4.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            tvOtp5.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            tvOtp6.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
            containerKeyboard.setVisibility(View.VISIBLE);
        }
        {
            TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
            tvNextOrDone.setText(mRootView.getContext().getString(R.string.btn_next));
        }
    }

    /**
     * Focuses box 4 and records "4". It is reached by tapping box 4, or by a digit key or Next
     * while box 3 is focused.
     */
    public final void showFocusFour() {
        focusIndex = "4";
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            tvOtp1.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            tvOtp2.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            tvOtp3.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            tvOtp4.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_green));
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            tvOtp5.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            tvOtp6.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
            containerKeyboard.setVisibility(View.VISIBLE);
        }
        {
            TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
            tvNextOrDone.setText(mRootView.getContext().getString(R.string.btn_next));
        }
    }

    /**
     * Focuses box 5 and records "5". From here the next digit or Next calls showFocusSix, which is
     * the step that turns the label into Done.
     */
    public final void showFocusFive() {
        focusIndex = "5";
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            tvOtp1.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            tvOtp2.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            tvOtp3.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            tvOtp4.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            tvOtp5.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_green));
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            tvOtp6.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
            containerKeyboard.setVisibility(View.VISIBLE);
        }
        {
            TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
            tvNextOrDone.setText(mRootView.getContext().getString(R.string.btn_next));
        }
    }

    /**
     * Focuses the last box and records "6". It is the only focus method that sets the label to
     * Done, which changes the action key from advancing focus to hiding the keypad. The suggestion
     * key also ends here after filling all six boxes.
     */
    public final void showFocusSix() {
        focusIndex = "6";
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            tvOtp1.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            tvOtp2.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            tvOtp3.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            tvOtp4.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            tvOtp5.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_gray));
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            tvOtp6.setBackground(mRootView.getContext().getDrawable(R.drawable.bg_custom_edt_green));
        }
        {
            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
            containerKeyboard.setVisibility(View.VISIBLE);
        }
        {
            TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
            // btn_done is the exact text the Done branch of onClick compares against. If the label
            // were set to anything else while box 6 is focused, pressing the action key would do
            // nothing.
            tvNextOrDone.setText(mRootView.getContext().getString(R.string.btn_done));
        }
    }

    /**
     * Inflates the screen layout once and starts with no focused box. The keypad's visibility is
     * not set here, so it starts as the layout defines it until a showFocus call or a hide step
     * changes it.
     */
    public OtpKeyboardPage(LayoutInflater inflater) {
        // With a null parent the inflated root is not attached to anything. It is shown only once
        // a caller adds getView() to a container.
        mRootView = inflater.inflate(R.layout.activity_register_with_email_step4, null);
        // With "0", the digit keys, backspace and Next all hit their default cases, so the first
        // useful action is a box tap or the suggestion key.
        focusIndex = "0";
    }

    @Override
    public View getView() {
        // Returns the same root on every call, since it is assigned only in the constructor.
        return mRootView;
    }

    /**
     * Gets the system input method manager and passes each edit field, in order 1 to 6, to
     * KeyboardUtils.setTextAndHideKeyboard together with a label string, the manager and 0. What
     * happens to each field is decided by that helper. onClick calls this on back, resend, confirm
     * and page taps, in each case after hiding the keypad.
     */
    public final void showSoftKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the result is the
        // InputMethodManager, or null when the context provides none.
        InputMethodManager imm = (InputMethodManager) mRootView.getContext().getSystemService("input_method");
        if (imm != null) {
            {
                // Each block reuses the local name textInputEditTextOTP1 but looks up a different
                // id. Only the id decides which field is passed.
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextOTP1);
                KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOTP1, "mRootView.textInputEditTextOTP1", imm, 0);
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextOTP2);
                KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOTP1, "mRootView.textInputEditTextOTP2", imm, 0);
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextOTP3);
                KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOTP1, "mRootView.textInputEditTextOTP3", imm, 0);
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextOTP4);
                KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOTP1, "mRootView.textInputEditTextOTP4", imm, 0);
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextOTP5);
                KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOTP1, "mRootView.textInputEditTextOTP5", imm, 0);
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) mRootView.findViewById(R.id.textInputEditTextOTP6);
                KeyboardUtils.setTextAndHideKeyboard(textInputEditTextOTP1, "mRootView.textInputEditTextOTP6", imm, 0);
            }
        } else {
            // Without an input method manager this throws instead of returning. In onClick this
            // stops the branch before its listener call, although the keypad has already been
            // hidden by then.
            throw new NullPointerException();
        }
    }

    /**
     * Stores the listener, sets this object as click listener on back, confirm, resend, the page
     * background, the six boxes and the thirteen keypad keys, then adds a watcher to each edit
     * field. A second call replaces the stored listener and the click listeners, since a view
     * holds only one click listener. addTextChangedListener, however, adds a further watcher on
     * each call, so the fields then carry two of each.
     */
    @Override
    public void bind(CouponAdapter.CpsViewHolder listener) {
        // Stored before any view is wired, so a click handled after bind always sees this
        // listener.
        this.listener = listener;
        {
            // it is just mRootView, so bind and onClick look up the same views.
            View it = mRootView;
            {
                // Back, confirm and resend are the three views whose clicks reach the listener,
                // through the first three branches of onClick.
                ImageView btnBack = (ImageView) it.findViewById(R.id.btnBack);
                btnBack.setOnClickListener(this);
            }
            {
                AppCompatButton btnConfirm = (AppCompatButton) it.findViewById(R.id.btnConfirm);
                btnConfirm.setOnClickListener(this);
            }
            {
                TextView btnReSend = (TextView) it.findViewById(R.id.btnReSend);
                btnReSend.setOnClickListener(this);
            }
            {
                // The page background is made clickable so that a tap outside the boxes and keys
                // reaches onClick and hides the keypad.
                ConstraintLayout containerPage = (ConstraintLayout) it.findViewById(R.id.containerPage);
                containerPage.setOnClickListener(this);
            }
            {
                // A box tap reaches onClick and calls the matching showFocus method, which is how
                // the user picks or corrects a single box.
                TextView tvOtp1 = (TextView) it.findViewById(R.id.tvOtp1);
                tvOtp1.setOnClickListener(this);
            }
            {
                TextView tvOtp2 = (TextView) it.findViewById(R.id.tvOtp2);
                tvOtp2.setOnClickListener(this);
            }
            {
                TextView tvOtp3 = (TextView) it.findViewById(R.id.tvOtp3);
                tvOtp3.setOnClickListener(this);
            }
            {
                TextView tvOtp4 = (TextView) it.findViewById(R.id.tvOtp4);
                tvOtp4.setOnClickListener(this);
            }
            {
                TextView tvOtp5 = (TextView) it.findViewById(R.id.tvOtp5);
                tvOtp5.setOnClickListener(this);
            }
            {
                TextView tvOtp6 = (TextView) it.findViewById(R.id.tvOtp6);
                tvOtp6.setOnClickListener(this);
            }
            {
                // All ten digit keys share onClick. It tells them apart only by view id, and each
                // key writes its own fixed digit.
                FrameLayout btnKB1 = (FrameLayout) it.findViewById(R.id.btnKB1);
                btnKB1.setOnClickListener(this);
            }
            {
                FrameLayout btnKB2 = (FrameLayout) it.findViewById(R.id.btnKB2);
                btnKB2.setOnClickListener(this);
            }
            {
                FrameLayout btnKB3 = (FrameLayout) it.findViewById(R.id.btnKB3);
                btnKB3.setOnClickListener(this);
            }
            {
                FrameLayout btnKB4 = (FrameLayout) it.findViewById(R.id.btnKB4);
                btnKB4.setOnClickListener(this);
            }
            {
                FrameLayout btnKB5 = (FrameLayout) it.findViewById(R.id.btnKB5);
                btnKB5.setOnClickListener(this);
            }
            {
                FrameLayout btnKB6 = (FrameLayout) it.findViewById(R.id.btnKB6);
                btnKB6.setOnClickListener(this);
            }
            {
                FrameLayout btnKB7 = (FrameLayout) it.findViewById(R.id.btnKB7);
                btnKB7.setOnClickListener(this);
            }
            {
                FrameLayout btnKB8 = (FrameLayout) it.findViewById(R.id.btnKB8);
                btnKB8.setOnClickListener(this);
            }
            {
                FrameLayout btnKB9 = (FrameLayout) it.findViewById(R.id.btnKB9);
                btnKB9.setOnClickListener(this);
            }
            {
                FrameLayout btnKB0 = (FrameLayout) it.findViewById(R.id.btnKB0);
                btnKB0.setOnClickListener(this);
            }
            {
                // Backspace and the action key both act on the box named by focusIndex when
                // pressed.
                FrameLayout btnKBBackSpace = (FrameLayout) it.findViewById(R.id.btnKBBackSpace);
                btnKBBackSpace.setOnClickListener(this);
            }
            {
                FrameLayout btnKBNextOrDone = (FrameLayout) it.findViewById(R.id.btnKBNextOrDone);
                btnKBNextOrDone.setOnClickListener(this);
            }
            {
                // The suggestion key copies the text of tvSuggestion into all six boxes at once.
                FrameLayout btnKBSuggestion = (FrameLayout) it.findViewById(R.id.btnKBSuggestion);
                btnKBSuggestion.setOnClickListener(this);
            }
            {
                // Each watcher is built with the root view rather than with its own field. Field 1
                // gets OtpAdvanceToField2 and so on, each class named one number above its field.
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) it.findViewById(R.id.textInputEditTextOTP1);
                textInputEditTextOTP1.addTextChangedListener(new OtpAdvanceToField2(it));
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) it.findViewById(R.id.textInputEditTextOTP2);
                textInputEditTextOTP1.addTextChangedListener(new OtpAdvanceToField3(it));
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) it.findViewById(R.id.textInputEditTextOTP3);
                textInputEditTextOTP1.addTextChangedListener(new OtpAdvanceToField4(it));
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) it.findViewById(R.id.textInputEditTextOTP4);
                textInputEditTextOTP1.addTextChangedListener(new OtpAdvanceToField5(it));
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) it.findViewById(R.id.textInputEditTextOTP5);
                textInputEditTextOTP1.addTextChangedListener(new OtpAdvanceToField6(it));
            }
            {
                TextInputEditText textInputEditTextOTP1 = (TextInputEditText) it.findViewById(R.id.textInputEditTextOTP6);
                // Field 6 gets OtpWatcher6 from this package, while fields 1 to 5 use app.otp4
                // classes.
                textInputEditTextOTP1.addTextChangedListener(new OtpWatcher6(it));
            }
        }
    }

    /**
     * Compares the clicked id with each known view in a fixed order, runs the first match and
     * returns. The order is back, resend, confirm, page, boxes 1 to 6, digits 1 to 9 then 0,
     * backspace, action key and suggestion. A null view, or one not in that list, passes every
     * check and nothing happens.
     */
    @Override
    public void onClick(View v) {
        // A null view gives a null id. Every check tests id != null first, so the Integer is never
        // unboxed while null.
        Integer id = (v != null) ? v.getId() : null;
        {
            ImageView btnBack = (ImageView) mRootView.findViewById(R.id.btnBack);
            // id == btnBack.getId() unboxes the Integer and compares int values, so this is a
            // plain id match.
            if (id != null && id == btnBack.getId()) {
                {
                    LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
                    // The keypad is hidden first, then showSoftKeyboard runs, then the listener is
                    // called. If showSoftKeyboard throws, the keypad is already gone and onBack is
                    // never reached.
                    containerKeyboard.setVisibility(View.GONE);
                }
                showSoftKeyboard();
                // Read once into a local, so the null check and the call use the same reference.
                CouponAdapter.CpsViewHolder listenerCopy = listener;
                if (listenerCopy != null) {
                    listenerCopy.onBack();
                }
                return;
            }
        }
        {
            TextView btnReSend = (TextView) mRootView.findViewById(R.id.btnReSend);
            // Same steps as back, but it ends in onResend. The box texts and focusIndex are left
            // as they are, so earlier entries remain on screen after a resend.
            if (id != null && id == btnReSend.getId()) {
                {
                    LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
                    containerKeyboard.setVisibility(View.GONE);
                }
                showSoftKeyboard();
                CouponAdapter.CpsViewHolder listenerCopy = listener;
                if (listenerCopy != null) {
                    listenerCopy.onResend();
                }
                return;
            }
        }
        {
            AppCompatButton btnConfirm = (AppCompatButton) mRootView.findViewById(R.id.btnConfirm);
            // Confirm hides the keypad and calls onConfirm, which takes no arguments. This class
            // does not read the six boxes here, so the entered code is not handed over by this
            // call.
            if (id != null && id == btnConfirm.getId()) {
                {
                    LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
                    containerKeyboard.setVisibility(View.GONE);
                }
                showSoftKeyboard();
                CouponAdapter.CpsViewHolder listenerCopy = listener;
                if (listenerCopy != null) {
                    listenerCopy.onConfirm();
                }
                return;
            }
        }
        {
            ConstraintLayout containerPage = (ConstraintLayout) mRootView.findViewById(R.id.containerPage);
            // A tap on the page background hides the keypad and calls showSoftKeyboard, but
            // notifies no listener. focusIndex keeps its value, so the next box tap shows the
            // keypad again with that box highlighted.
            if (id != null && id == containerPage.getId()) {
                {
                    LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
                    containerKeyboard.setVisibility(View.GONE);
                }
                showSoftKeyboard();
                return;
            }
        }
        {
            TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
            // A box tap only moves the focus and the highlight. The box keeps its text, and the
            // next digit key replaces it.
            if (id != null && id == tvOtp1.getId()) {
                showFocusOne();
                return;
            }
        }
        {
            TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
            if (id != null && id == tvOtp2.getId()) {
                showFocusTwo();
                return;
            }
        }
        {
            TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
            if (id != null && id == tvOtp3.getId()) {
                showFocusThree();
                return;
            }
        }
        {
            TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
            if (id != null && id == tvOtp4.getId()) {
                showFocusFour();
                return;
            }
        }
        {
            TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
            if (id != null && id == tvOtp5.getId()) {
                showFocusFive();
                return;
            }
        }
        {
            TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
            // Tapping box 6 is one of the paths to the Done label. The others are a digit or Next
            // from box 5, and the suggestion key.
            if (id != null && id == tvOtp6.getId()) {
                showFocusSix();
                return;
            }
        }
        // Digit keys fill the focused field and move the focus to the next one
        {
            // Key 1 writes "1" into the focused box. Example: with focusIndex "3", box 3 shows 1
            // and showFocusFour moves the highlight to box 4.
            FrameLayout btnKB1 = (FrameLayout) mRootView.findViewById(R.id.btnKB1);
            if (id != null && id == btnKB1.getId()) {
                {
                    String str;
                    // focusIndex picks the target box. "0", or any other value outside "1" to "6",
                    // hits default, and the press changes nothing.
                    switch (focusIndex) {
                        case "1":
                            str = "1";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            // Moving the focus after writing lets six key presses fill the six
                            // boxes in order without any taps.
                            showFocusTwo();
                            break;
                        case "2":
                            str = "1";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "1";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "1";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "1";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        // In the last box the digit replaces the text and the focus stays on box
                        // 6. Repeated presses keep overwriting box 6, and no box wraps back to 1.
                        case "6":
                            str = "1";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 2 follows the same pattern. Example: from box 1, pressing 2 twice fills boxes 1
            // and 2 with 2 and leaves focusIndex at "3".
            FrameLayout btnKB2 = (FrameLayout) mRootView.findViewById(R.id.btnKB2);
            if (id != null && id == btnKB2.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "2";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "2";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "2";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "2";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "2";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "2";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 3. Example: with box 4 focused, box 4 becomes 3 and box 5 turns green with
            // focusIndex "5".
            FrameLayout btnKB3 = (FrameLayout) mRootView.findViewById(R.id.btnKB3);
            if (id != null && id == btnKB3.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "3";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "3";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "3";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "3";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "3";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "3";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 4. With box 5 focused, it writes 4 there and calls showFocusSix, which also
            // turns the action label to Done.
            FrameLayout btnKB4 = (FrameLayout) mRootView.findViewById(R.id.btnKB4);
            if (id != null && id == btnKB4.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "4";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "4";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "4";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "4";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "4";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "4";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 5. If box 2 already shows a digit, this replaces it, because setText overwrites
            // the box text rather than appending to it.
            FrameLayout btnKB5 = (FrameLayout) mRootView.findViewById(R.id.btnKB5);
            if (id != null && id == btnKB5.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "5";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "5";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "5";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "5";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "5";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "5";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 6. Right after construction focusIndex is still "0", so the press hits default
            // and no box changes until a box is tapped.
            FrameLayout btnKB6 = (FrameLayout) mRootView.findViewById(R.id.btnKB6);
            if (id != null && id == btnKB6.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "6";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "6";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "6";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "6";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "6";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "6";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 7. Example: with focusIndex "4", box 4 shows 7 and the highlight moves to box 5.
            FrameLayout btnKB7 = (FrameLayout) mRootView.findViewById(R.id.btnKB7);
            if (id != null && id == btnKB7.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "7";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "7";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "7";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "7";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "7";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "7";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 8. In every case the written text is the same digit. Only the target box and the
            // following showFocus call differ between cases.
            FrameLayout btnKB8 = (FrameLayout) mRootView.findViewById(R.id.btnKB8);
            if (id != null && id == btnKB8.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "8";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "8";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "8";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "8";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "8";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "8";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 9. Six presses starting on box 1 fill boxes 1 to 6 with 9 and end with box 6
            // focused and the label Done. A seventh press rewrites box 6.
            FrameLayout btnKB9 = (FrameLayout) mRootView.findViewById(R.id.btnKB9);
            if (id != null && id == btnKB9.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "9";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "9";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "9";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "9";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "9";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            break;
                        case "6":
                            str = "9";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            // Key 0 writes the character 0, a digit like the others rather than a blank. Clearing
            // a box is done only by backspace.
            FrameLayout btnKB0 = (FrameLayout) mRootView.findViewById(R.id.btnKB0);
            if (id != null && id == btnKB0.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            str = "0";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            showFocusTwo();
                            break;
                        case "2":
                            str = "0";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            showFocusThree();
                            break;
                        case "3":
                            str = "0";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            showFocusFour();
                            break;
                        case "4":
                            str = "0";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            showFocusFive();
                            break;
                        case "5":
                            str = "0";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            showFocusSix();
                            // Leaves onClick right here. The effect matches break, since the only
                            // step after the switch is the method's return.
                            return;
                        case "6":
                            str = "0";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            FrameLayout btnKBBackSpace = (FrameLayout) mRootView.findViewById(R.id.btnKBBackSpace);
            // Backspace clears only the focused box and does not move the focus. Example: pressing
            // it twice with box 4 focused leaves box 4 empty and box 3 unchanged. To clear an
            // earlier box, the user taps that box first.
            if (id != null && id == btnKBBackSpace.getId()) {
                {
                    String str;
                    switch (focusIndex) {
                        case "1":
                            // An empty string blanks the box text.
                            str = "";
                            {
                                TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                                tvOtp1.setText(str);
                            }
                            break;
                        case "2":
                            str = "";
                            {
                                TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                                tvOtp2.setText(str);
                            }
                            break;
                        case "3":
                            str = "";
                            {
                                TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                                tvOtp3.setText(str);
                            }
                            break;
                        case "4":
                            str = "";
                            {
                                TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                                tvOtp4.setText(str);
                            }
                            break;
                        case "5":
                            str = "";
                            {
                                TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                                tvOtp5.setText(str);
                            }
                            break;
                        case "6":
                            str = "";
                            {
                                TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                                tvOtp6.setText(str);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        {
            FrameLayout btnKBNextOrDone = (FrameLayout) mRootView.findViewById(R.id.btnKBNextOrDone);
            // The action key's behaviour comes from its current label, checked together with
            // focusIndex: Next advances one box, and Done hides the keypad.
            if (id != null && id == btnKBNextOrDone.getId()) {
                {
                    TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
                    CharSequence tvNextOrDoneText = tvNextOrDone.getText();
                    // The label is compared with the string resource the showFocus methods set.
                    // Objects.equals returns false instead of throwing when the label text is
                    // null.
                    if (Objects.equals(tvNextOrDoneText, mRootView.getContext().getString(R.string.btn_next))) {
                        {
                            // Next from box 5 calls showFocusSix, which changes the label to Done.
                            // There is no "6" case, because in this class focusIndex becomes "6"
                            // only through showFocusSix, which sets Done at the same time.
                            switch (focusIndex) {
                                case "1":
                                    showFocusTwo();
                                    break;
                                case "2":
                                    showFocusThree();
                                    break;
                                case "3":
                                    showFocusFour();
                                    break;
                                case "4":
                                    showFocusFive();
                                    break;
                                case "5":
                                    showFocusSix();
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Returning here skips the Done check below. Without it, Next from box 5
                        // would set the Done label and focusIndex "6", the second check would then
                        // match, and the keypad would hide in the same press.
                        return;
                    }
                }
                {
                    TextView tvNextOrDone = (TextView) mRootView.findViewById(R.id.tvNextOrDone);
                    CharSequence tvNextOrDoneText = tvNextOrDone.getText();
                    // Reached only when the label was not Next, so a single press runs at most one
                    // of the two actions.
                    if (Objects.equals(tvNextOrDoneText, mRootView.getContext().getString(R.string.btn_done))) {
                        // Done acts only while box 6 is focused. With any other focus the press
                        // does nothing.
                        if (!focusIndex.equals("6")) return;
                        {
                            LinearLayout containerKeyboard = (LinearLayout) mRootView.findViewById(R.id.containerKeyboard);
                            // Done only hides the keypad. It calls neither the listener nor
                            // showSoftKeyboard, so submitting the code still goes through the
                            // confirm button.
                            containerKeyboard.setVisibility(View.GONE);
                        }
                        return;
                    }
                }
                // Reached when the label is neither Next nor Done; the key press then has no
                // effect.
                return;
            }
        }
        {
            FrameLayout btnKBSuggestion = (FrameLayout) mRootView.findViewById(R.id.btnKBSuggestion);
            // Unlike the digit keys, the suggestion key ignores focusIndex and writes all six
            // boxes at once.
            if (id != null && id == btnKBSuggestion.getId()) {
                {
                    // The text is read through TextReader from the tvSuggestion view, with a label
                    // string.
                    TextView tvSuggestion = (TextView) mRootView.findViewById(R.id.tvSuggestion);
                    // The suggestion text is used as it is, one character per box, with no check
                    // that the characters are digits. If the text is shorter than six characters,
                    // the press is ignored and no box or focus changes.
                    String tvSuggestionText = TextReader.readText(tvSuggestion, "mRootView.tvSuggestion");
                    if (tvSuggestionText.length() < 6) return;
                    {
                        TextView tvOtp1 = (TextView) mRootView.findViewById(R.id.tvOtp1);
                        // Boxes are filled one at a time from the first six characters.
                        // Characters past the sixth are ignored.
                        tvOtp1.setText(String.valueOf(tvSuggestionText.charAt(0)));
                    }
                    {
                        TextView tvOtp2 = (TextView) mRootView.findViewById(R.id.tvOtp2);
                        // Example: the text "482913" puts 4 in box 1, 8 in box 2, 2 in box 3, 9 in
                        // box 4, 1 in box 5 and 3 in box 6.
                        tvOtp2.setText(String.valueOf(tvSuggestionText.charAt(1)));
                    }
                    {
                        TextView tvOtp3 = (TextView) mRootView.findViewById(R.id.tvOtp3);
                        tvOtp3.setText(String.valueOf(tvSuggestionText.charAt(2)));
                    }
                    {
                        TextView tvOtp4 = (TextView) mRootView.findViewById(R.id.tvOtp4);
                        tvOtp4.setText(String.valueOf(tvSuggestionText.charAt(3)));
                    }
                    {
                        TextView tvOtp5 = (TextView) mRootView.findViewById(R.id.tvOtp5);
                        tvOtp5.setText(String.valueOf(tvSuggestionText.charAt(4)));
                    }
                    {
                        TextView tvOtp6 = (TextView) mRootView.findViewById(R.id.tvOtp6);
                        tvOtp6.setText(String.valueOf(tvSuggestionText.charAt(5)));
                    }
                }
                // Focus then moves to box 6 with the label Done, so a single Done press hides the
                // keypad. This call also makes the keypad visible again if a page tap had hidden
                // it. A text shorter than six characters returns earlier and never gets here.
                showFocusSix();
                return;
            }
        }
    }
}
