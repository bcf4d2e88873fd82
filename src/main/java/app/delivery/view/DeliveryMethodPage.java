/*
 * Inflates the delivery-method screen and turns taps on four of its views into calls on a
 * DeliveryMethodListener. setListener stores the listener and registers this object as the click
 * handler of the back button, the province container, the confirm button and the place group.
 * onClick then identifies the tapped view by id and forwards to onBackClick, onProvinceClick,
 * onConfirmClick2 or onPlaceClick. Clicks do nothing until setListener has run, and nothing
 * happens while the listener is null.
 */
package app.delivery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class DeliveryMethodPage implements DeliveryMethodView, View.OnClickListener {
    public View rootView;
    public DeliveryMethodListener listener;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void setListener(DeliveryMethodListener listener) {
        final View view = this.rootView;
        this.listener = listener;


        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.containerSelectProvince)).setOnClickListener(this);
        ((AppCompatButton) view.findViewById(R.id.btnConfirm)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.groupSelectPlace)).setOnClickListener(this);


    }

    public DeliveryMethodPage(LayoutInflater inflater) {
        // The root is inflated without a parent and not attached, so it appears only once a caller
        // adds getRootView() to a container.
        this.rootView = (View) inflater.inflate(R.layout.activity_delivery_method_delivery, (ViewGroup) null);
    }

    @Override
    public void onClick(View view) {
        View mRootView = this.rootView;
        // A null view gives a null id, which fails every id test below and ends the method without
        // a callback.
        Integer clickedId = view != null  ? (view.getId()) : null;


        // Each tap looks up the four views again and compares ids in a fixed order: back,
        // province, confirm, place. The first match wins.
        ImageView btnBack = (ImageView) mRootView.findViewById(R.id.btnBack);
        d_2.c(btnBack, "mRootView.btnBack");
        int btnBackId = btnBack.getId();
        if (clickedId == null || clickedId != btnBackId) {
            LinearLayout containerSelectProvince = (LinearLayout) mRootView.findViewById(R.id.containerSelectProvince);
            d_2.c(containerSelectProvince, "mRootView.containerSelectProvince");
            int containerSelectProvinceId = containerSelectProvince.getId();
            if (clickedId == null || clickedId != containerSelectProvinceId) {
                AppCompatButton btnConfirm2 = (AppCompatButton) mRootView.findViewById(R.id.btnConfirm);
                d_2.c(btnConfirm2, "mRootView.btnConfirm");
                int btnConfirmId = btnConfirm2.getId();
                if (clickedId == null || clickedId != btnConfirmId) {
                    LinearLayout groupSelectPlace = (LinearLayout) mRootView.findViewById(R.id.groupSelectPlace);
                    d_2.c(groupSelectPlace, "mRootView.groupSelectPlace");
                    int groupSelectPlaceId = groupSelectPlace.getId();
                    if (clickedId != null) {
                        if (clickedId == groupSelectPlaceId) {
                            DeliveryMethodListener listener = this.listener;


                            // With no listener set, the tap falls through to the end of the method
                            // and is dropped.
                            if (listener != null) {
                                listener.onPlaceClick();
                                return;
                            }
                        }

                    }
                } else {
                    DeliveryMethodListener listener = this.listener;

                    if (listener != null) {
                        listener.onConfirmClick2();
                        return;
                    }
                }
            } else {
                DeliveryMethodListener listener = this.listener;

                if (listener != null) {
                    listener.onProvinceClick();
                    return;
                }
            }
        } else {
            DeliveryMethodListener listener = this.listener;


            if (listener != null) {
                listener.onBackClick();
                return;
            }
        }

    }
}
