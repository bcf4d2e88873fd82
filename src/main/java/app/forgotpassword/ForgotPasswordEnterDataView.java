/*
 * Inflates the forgot-password enter-data layout and turns clicks on its back button, next button,
 * toolbar and page container into calls to showKeyboard and to a ForgotPasswordEnterDataListener.
 * The constructor builds mRootView. setListener then stores the listener and registers this object
 * as the click handler of those four views, so no click reaches onClick before setListener has
 * run. onClick resolves each click by view id and always runs showKeyboard before any listener
 * callback.
 */
package app.forgotpassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;
import util.NullChecks;

public final class ForgotPasswordEnterDataView implements ForgotPasswordEnterData,
        View.OnClickListener {

    /**
     * Set once by the constructor. The other methods look up every child view through it by
     * resource id each time they need one; nothing is cached.
     */
    public View mRootView;
    /**
     * Null when setListener was given null. onClick then still runs showKeyboard but skips the
     * callback.
     */
    public ForgotPasswordEnterData.ForgotPasswordEnterDataListener listener;

    /**
     * Calling this again replaces the stored listener. setOnClickListener replaces a view's
     * previous handler, so each of the four views keeps exactly one handler.
     */
    @Override
    public void setListener(ForgotPasswordEnterData.ForgotPasswordEnterDataListener listener) {
        this.listener = listener;
        View rootView = mRootView;
        NullChecks.checkValueNotNull(rootView, "it");
        ((ImageView) rootView.findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) this);
        ((AppCompatButton) rootView.findViewById(R.id.btnNext)).setOnClickListener((View.OnClickListener) this);
        ((Toolbar) rootView.findViewById(R.id.toolbar)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) rootView.findViewById(R.id.containerPage)).setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Inflating with a null parent leaves the view unattached; the caller must add getView() to
     * its own hierarchy.
     */
    public ForgotPasswordEnterDataView(LayoutInflater mInflater) {
        this.mRootView = mInflater.inflate(R.layout.activity_forgot_password_enter_data, (ViewGroup) null);
    }

    /**
     * Fetches the input-method service through ServiceLocator and passes it to
     * KeyboardUtils.setTextAndHideKeyboard, together with the email-or-phone input field and the
     * flag 0. What happens to the keyboard is decided inside that call.
     */
    public final void showKeyboard() {
        Object service = ServiceLocator.getService(this.mRootView, "mRootView", "input_method");
        if (service != null) {
            InputMethodManager imm = (InputMethodManager) service;
            View rootView = mRootView;
            NullChecks.checkValueNotNull(rootView, "mRootView");
            TextInputEditText mInputField = (TextInputEditText) rootView.findViewById(R.id.textInputEditTextEmailOrPhoneNumber);
            KeyboardUtils.setTextAndHideKeyboard(mInputField, "mRootView.textInputEditTextEmailOrPhoneNumber", imm, 0);
        } else {
            // A missing service always ends in an exception: if throwNpe returns, throw null
            // raises a NullPointerException. A click that reaches this point therefore never gets
            // to its listener callback in onClick.
            NullChecks.throwNpe();
            throw null;
        }
    }

    // Compares the clicked view's id with each control in turn
    @Override
    public void onClick(View v) {
        // The id is boxed so that a null view gives a null id. A null id fails every comparison
        // below, which makes the click a no-op.
        Integer clickedId;
        if(v != null) {
            clickedId = v.getId();
        } else {
            clickedId = null;
        }
        View rootView = mRootView;
        NullChecks.checkValueNotNull(rootView, "mRootView");
        ImageView btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
        NullChecks.checkValueNotNull(btnBack, "mRootView.btnBack");
        int targetId = btnBack.getId();
        // Matching is by id, not by view identity, so any view carrying this id triggers the
        // branch. For example, tapping btnNext misses this test, matches the next one, runs
        // showKeyboard and then calls onNext.
        if (clickedId != null && clickedId.intValue() == targetId) {
            showKeyboard();
            ForgotPasswordEnterData.ForgotPasswordEnterDataListener backListener = listener;
            if (backListener != null) {
                backListener.onBack();
            }
        } else {
            rootView = mRootView;
            NullChecks.checkValueNotNull(rootView, "mRootView");
            Button btnNext = (AppCompatButton) rootView.findViewById(R.id.btnNext);
            NullChecks.checkValueNotNull(btnNext, "mRootView.btnNext");
            targetId = btnNext.getId();
            if (clickedId != null && clickedId.intValue() == targetId) {
                showKeyboard();
                ForgotPasswordEnterData.ForgotPasswordEnterDataListener nextListener = listener;
                if (nextListener != null) {
                    nextListener.onNext();
                }
            } else {
                rootView = mRootView;
                NullChecks.checkValueNotNull(rootView, "mRootView");
                ViewGroup toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                NullChecks.checkValueNotNull(toolbar, "mRootView.toolbar");
                targetId = toolbar.getId();
                // Toolbar and page-container clicks only run showKeyboard and notify no listener.
                if (clickedId != null && clickedId.intValue() == targetId) {
                    showKeyboard();
                } else {
                    rootView = mRootView;
                    NullChecks.checkValueNotNull(rootView, "mRootView");
                    ViewGroup containerPage = (ConstraintLayout) rootView.findViewById(R.id.containerPage);
                    NullChecks.checkValueNotNull(containerPage, "mRootView.containerPage");
                    targetId = containerPage.getId();
                    if (clickedId != null && clickedId.intValue() == targetId)
                        showKeyboard();
                }
            }
        }
    }
}
