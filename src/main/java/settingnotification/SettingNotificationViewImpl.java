/*
 * Builds the notification-settings screen and reports each of its three switches, told apart by
 * id, plus the toolbar's navigation arrow, to one listener. The switches and the arrow are wired
 * only in setListener, so nothing is reported before it is called.
 */
package settingnotification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_setting_notification and hands each switch change and the toolbar's back
 * arrow to the listener.
 */
public final class SettingNotificationViewImpl implements SettingNotificationView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public final View rootView;
    public Listener listener;

    public SettingNotificationViewImpl(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_setting_notification, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
        ((SwitchCompat) rootView.findViewById(R.id.scToggleDeal)).setOnCheckedChangeListener(this);
        ((SwitchCompat) rootView.findViewById(R.id.scToggleEmail)).setOnCheckedChangeListener(this);
        ((SwitchCompat) rootView.findViewById(R.id.scToggleSMS)).setOnCheckedChangeListener(this);
        ((Toolbar) rootView.findViewById(R.id.toolbar)).setNavigationOnClickListener(this);
    }

    /**
     * Android calls this on any change of a switch's state, including setChecked from code, so
     * states set after setListener also reach the listener; for example, turning scToggleDeal on
     * calls setDealChecked(true).
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        if (id == R.id.scToggleDeal) {
            listener.setDealChecked(isChecked);
        } else if (id == R.id.scToggleEmail) {
            listener.setEmailChecked(isChecked);
        } else if (id == R.id.scToggleSMS) {
            listener.setSmsChecked(isChecked);
        }
    }

    /**
     * Registered only as the toolbar's navigation listener, so any call here means back.
     */
    @Override
    public void onClick(View view) {
        listener.goBack();
    }
}
