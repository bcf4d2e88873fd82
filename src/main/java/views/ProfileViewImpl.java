/*
 * Builds the profile screen, forwards the back, account-link and ID-card taps to the listener, and
 * handles the avatar button itself. That button shows a chooser built from the me_picture_source
 * array. The choice only sends a permission request; nothing here opens the camera or the gallery.
 */
package views;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_profile and hands its buttons to the listener. The avatar button asks for the
 * camera or the gallery and requests the permissions the activity waits for: 112 opens the camera,
 * 111 the gallery.
 */
public final class ProfileViewImpl implements ProfileView, View.OnClickListener {
    public final View rootView;
    public ProfileViewListener listener;

    public ProfileViewImpl(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_profile, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Clicks reach onClick only after this stores the listener; the casts fail if a layout id
     * names a view of another type.
     */
    @Override
    public void registerListener(ProfileViewListener listener) {
        this.listener = listener;
        ((ImageView) rootView.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((FrameLayout) rootView.findViewById(R.id.btnSyncLine)).setOnClickListener(this);
        ((FrameLayout) rootView.findViewById(R.id.btnSyncFacebook)).setOnClickListener(this);
        ((AppCompatTextView) rootView.findViewById(R.id.btnVerifyIdCard)).setOnClickListener(this);
        ((AppCompatButton) rootView.findViewById(R.id.btnChangeAvatar)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            listener.onBack();
        } else if (id == R.id.btnSyncLine) {
            listener.onSyncLineClicked();
        } else if (id == R.id.btnSyncFacebook) {
            listener.onSyncFacebookClicked();
        } else if (id == R.id.btnVerifyIdCard) {
            listener.onVerifyIdCardClicked();
        } else if (id == R.id.btnChangeAvatar) {
            // The inflater's context must be an Activity, or this cast throws ClassCastException.
            chooseSource((Activity) rootView.getContext());
        }
    }

    /**
     * The dialog lists the array's entries in order and reports the tapped index as which.
     */
    public void chooseSource(Activity activity) {
        String[] sources = activity.getResources().getStringArray(R.array.me_picture_source);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.btn_change_avatar)
                .setItems(sources, (dialog, which) -> {
                    // Index 0, the first array entry, asks for camera plus read storage; any other
                    // index asks for write plus read storage.
                    if (which == 0) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 112);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
                    }
                })
                .show();
    }
}
