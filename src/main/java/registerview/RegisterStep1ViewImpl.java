package registerview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.priravio.cpfreshmart.R;

/**
 * The profile step of registration (layout activity_register_with_email_step1): names, title,
 * gender and birth date. Tapping the title, day, month or year opens its picker; the two gender
 * boxes exclude each other; the button asks the host to check and send the form.
 */
public final class RegisterStep1ViewImpl implements RegisterStep1View, View.OnClickListener {
    public final View rootView;
    public Listener listener;

    public RegisterStep1ViewImpl(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_register_with_email_step1, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
        int[] ids = {R.id.btnBack, R.id.tvPrefix, R.id.tvDay, R.id.tvMonth, R.id.tvYear, R.id.btnNext,
                R.id.checkBoxGenderMale, R.id.checkBoxGenderFeMale};
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.checkBoxGenderMale) {
            ((AppCompatCheckBox) rootView.findViewById(R.id.checkBoxGenderFeMale)).setChecked(false);
            return;
        }
        if (id == R.id.checkBoxGenderFeMale) {
            ((AppCompatCheckBox) rootView.findViewById(R.id.checkBoxGenderMale)).setChecked(false);
            return;
        }
        if (listener == null) {
            return;
        }
        if (id == R.id.btnBack) {
            listener.goBack();
        } else if (id == R.id.tvPrefix) {
            listener.showPrefixPicker();
        } else if (id == R.id.tvDay) {
            listener.showDayPicker();
        } else if (id == R.id.tvMonth) {
            listener.showMonthPicker();
        } else if (id == R.id.tvYear) {
            listener.showYearPicker();
        } else if (id == R.id.btnNext) {
            listener.validateInput();
        }
    }
}
