/*
 * Inflates the contact layout and maps taps on five buttons (back, call, Facebook, Line, email) to
 * matching listener callbacks. setListener both stores the listener and attaches this object as
 * the click handler, so no button reacts before it is called. onClick then compares the tapped
 * view's id with each button's id in a fixed order and fires the first match.
 */
package app.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class ContactScreen implements ContactView, View.OnClickListener {


    public View view;

    public ContactListener listener;

    @Override
    public void setListener(ContactListener listener) {
        this.listener = listener;

        // it is the screen root, not a clicked view; every button is looked up inside it.
        View it = this.view;
        // d_2.c fails on a null value, naming it by the given text
        d_2.c(it, "it");
        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnCall)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnFacebook)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnLine)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnEmail)).setOnClickListener(this);

    }

    public ContactScreen(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_contact, null);
    }


    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onClick(View view) {
        View it = this.view;
        Integer btnMenuId;
        // A null clicked view leaves the id null, so every comparison below fails and no callback
        // fires.
        if (view == null) {
            btnMenuId = null;
        } else {
            btnMenuId = view.getId();
        }

        d_2.c(it, "it");
        ImageView btnBack = (ImageView) it.findViewById(R.id.btnBack);
        d_2.c(btnBack, "it.btnBack");


        // Each branch looks up the next button only when the previous id did not match; for a tap
        // on btnLine, back, call and Facebook are checked and skipped, then onLine fires.
        if (btnMenuId != null && btnMenuId == btnBack.getId()) {
            // d_2.o reports the missing listener
            if (listener == null) {
                d_2.o();
                // If d_2.o returns, throw null still raises a NullPointerException, so a callback
                // is never invoked on a null listener.
                throw null;
            }
            listener.onBack();
        } else {
            LinearLayout btnCall = (LinearLayout) it.findViewById(R.id.btnCall);
            d_2.c(btnCall, "it.btnCall");


            if (btnMenuId != null && btnMenuId == btnCall.getId()) {
                if (listener == null) {
                    d_2.o();
                    throw null;
                }
                listener.onCall();
            } else {
                LinearLayout btnFacebook = (LinearLayout) it.findViewById(R.id.btnFacebook);
                d_2.c(btnFacebook, "it.btnFacebook");


                if (btnMenuId != null && btnMenuId == btnFacebook.getId()) {
                    if (listener == null) {
                        d_2.o();
                        throw null;
                    }
                    listener.onFacebook();
                } else {
                    LinearLayout btnLine = (LinearLayout) it.findViewById(R.id.btnLine);
                    d_2.c(btnLine, "it.btnLine");


                    if (btnMenuId != null && btnMenuId == btnLine.getId()) {
                        if (listener == null) {
                            d_2.o();
                            throw null;
                        }
                        listener.onLine();
                    } else {
                        LinearLayout btnEmail = (LinearLayout) it.findViewById(R.id.btnEmail);
                        d_2.c(btnEmail, "it.btnEmail");


                        // A tap on any other view in the layout matches none of the five ids and
                        // is ignored.
                        if (btnMenuId != null && btnMenuId == btnEmail.getId()) {
                            if (listener == null) {
                                d_2.o();
                                throw null;
                            }
                            listener.onEmail();
                        }
                    }
                }
            }
        }
    }

}
