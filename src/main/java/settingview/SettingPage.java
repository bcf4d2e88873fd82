/*
 * Builds the settings screen and sends taps on back, the language row, the two language radio
 * buttons, change password and log out to the listener, one callback each. The notification row is
 * handled here instead, by starting its activity from the tapped view's context. Handlers are
 * attached in setListener, so no row responds until it is called.
 */
package settingview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.me.overview.setting.settingnotification.SettingNotificationActivity;

/**
 * Inflates activity_setting and sends each row tap to the listener. The notification row opens
 * SettingNotificationActivity itself.
 */
public final class SettingPage implements SettingView, View.OnClickListener {
    public final View rootView;
    public SettingListener listener;

    public SettingPage(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_setting, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Each listed view gets this object as its click handler; the casts fail if a layout id points
     * at a view of another type.
     */
    @Override
    public void setListener(SettingListener listener) {
        this.listener = listener;
        ((ImageView) rootView.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.btnLanguage)).setOnClickListener(this);
        ((AppCompatRadioButton) rootView.findViewById(R.id.radioBtnSelectEngLanguage)).setOnClickListener(this);
        ((AppCompatRadioButton) rootView.findViewById(R.id.radioBtnSelectThLanguage)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.btnNotification)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.btnChangePassword)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.btnLogout)).setOnClickListener(this);
    }

    /**
     * Every tap on a radio button calls its change method, even when that language is already
     * selected; the view does not check the button's current state.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            listener.goBack();
        } else if (id == R.id.btnLanguage) {
            listener.toggleLanguageList();
        } else if (id == R.id.radioBtnSelectEngLanguage) {
            listener.changeLanguageToEnglish();
        } else if (id == R.id.radioBtnSelectThLanguage) {
            listener.changeLanguageToThai();
        } else if (id == R.id.btnNotification) {
            // The listener has no notification callback, so this row opens its screen directly.
            view.getContext().startActivity(new Intent(view.getContext(), SettingNotificationActivity.class));
        } else if (id == R.id.btnChangePassword) {
            listener.openChangePassword();
        } else if (id == R.id.btnLogout) {
            listener.showLogoutDialog();
        }
    }
}
