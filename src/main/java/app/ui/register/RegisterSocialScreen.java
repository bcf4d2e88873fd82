/*
 * Inflates the screen's layout without a parent and forwards taps to a RegisterListener.
 * setActionListener stores the listener, gives the toolbar's navigation icon a
 * BackNavigationListener that reads this screen's listener field, and registers this object for
 * the OK, terms and privacy views. onClick then matches the tapped view's id against those three
 * in order and calls the matching callback.
 */
package app.ui.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class RegisterSocialScreen implements RegisterScreen, View.OnClickListener {
    public View getRootView() {
        return rootView;
    }

    /**
     * Until this runs no view has a click handler, so taps do nothing. The back path goes through
     * the toolbar's navigation listener rather than through onClick.
     */
    public void setActionListener(RegisterListener listener) {
        this.listener = listener;
        View view = rootView;
        View root = view;
        d_2.c(root, "it");
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        ((AppCompatButton) root.findViewById(R.id.btnOk)).setOnClickListener(this);
        ((AppCompatTextView) root.findViewById(R.id.btnTermAndCondition)).setOnClickListener(this);
        ((AppCompatTextView) root.findViewById(R.id.btnPrivacy)).setOnClickListener(this);
    }

    public RegisterSocialScreen(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_register_with_facebook_or_line, (ViewGroup) null);
    }

    /**
     * A null view, or an id matching none of the three views, falls through without any call. A
     * match while the listener is null also calls nothing. No keyboard handling happens on this
     * screen.
     */
    public void onClick(View v) {
        Integer clickedId = v != null ? v.getId() : null;
        View root = rootView;
        d_2.c(root, "mRootView");
        AppCompatButton okButton = (AppCompatButton) root.findViewById(R.id.btnOk);
        d_2.c(okButton, "mRootView.btnOk");
        int id = okButton.getId();
        // clickedId is checked for null before == unboxes it.
        if (clickedId != null && clickedId == id) {
            RegisterListener okListener = listener;
            if (okListener != null) {
                okListener.onOkClicked();
            }
        } else {
            root = rootView;
            d_2.c(root, "mRootView");
            AppCompatTextView termsButton = (AppCompatTextView) root.findViewById(R.id.btnTermAndCondition);
            d_2.c(termsButton, "mRootView.btnTermAndCondition");
            id = termsButton.getId();
            if (clickedId != null && clickedId == id) {
                RegisterListener termsListener = listener;
                if (termsListener != null) {
                    termsListener.onTermsClicked();
                }
            } else {
                root = rootView;
                d_2.c(root, "mRootView");
                AppCompatTextView privacyButton = (AppCompatTextView) root.findViewById(R.id.btnPrivacy);
                d_2.c(privacyButton, "mRootView.btnPrivacy");
                id = privacyButton.getId();
                if (clickedId != null && clickedId == id) {
                    RegisterListener privacyListener = listener;
                    if (privacyListener != null) {
                        privacyListener.onPrivacyClicked();
                    }
                }
            }
        }

    }

   public View rootView;
   public RegisterListener listener;
}
