/*
 * Contract for the contact screen: a root view plus one listener for back and four contact-channel
 * taps.
 */
package app.contact;

import android.view.View;

public interface ContactView {

    public interface ContactListener {
        public void onBack();

        public void onCall();

        public void onLine();

        public void onFacebook();

        public void onEmail();

    }

    public View getView();

    public void setListener(ContactListener listener);

}
