/*
 * Registration screen view: the constructor inflates the layout, and setListener both stores the
 * listener and attaches the click handlers, so no button or toolbar click does anything until
 * setListener has been called. The register, next and confirm controls share onClick, which
 * matches the clicked view's id against each control in turn. Toolbar navigation goes through
 * ToolbarBackListener instead.
 */
package app.register;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

public final class RegisterViewImpl implements RegisterView, View.OnClickListener {

    public View rootView;

    public RegisterListener listener;


    @Override
    public void setListener(RegisterListener listener) {
        // Handlers are attached here rather than in the constructor; calling setListener again
        // replaces the listener and re-attaches the same handlers.
        this.listener = listener;
        ((Toolbar) rootView.findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new ToolbarBackListener(this)
        );
        View view = rootView;
        ((AppCompatTextView) view.findViewById(R.id.btnRegister)).setOnClickListener(this);
        ((AppCompatButton) view.findViewById(R.id.btnNext)).setOnClickListener(this);
        ((AppCompatButton) view.findViewById(R.id.btnConfirm)).setOnClickListener(this);
    }

    public RegisterViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_register, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View it) {
        // A null view leaves clickedId null, which matches no control, so the click is ignored.
        Integer clickedId;
        if (it != null) {
            clickedId = Integer.valueOf(it.getId());
        } else {
            clickedId = null;
        }
        // Each control is looked up again on every click and its id compared with the clicked one;
        // the first match dispatches and returns.
        Button nextButton = (AppCompatButton) rootView.findViewById(R.id.btnNext);
        int nextId = nextButton.getId();
        if (clickedId != null && clickedId.intValue() == nextId) {
            RegisterListener current = this.listener;
            if (current != null) {
                current.onNextClicked();
                return;
            }
            return;
        }
        TextView registerText = (AppCompatTextView) rootView.findViewById(R.id.btnRegister);
        int registerId = registerText.getId();
        if (clickedId != null && clickedId.intValue() == registerId) {
            RegisterListener current = this.listener;
            if (current != null) {
                current.onRegisterClicked();
                return;
            }
            return;
        }
        Button confirmButton = (AppCompatButton) rootView.findViewById(R.id.btnConfirm);
        int confirmId = confirmButton.getId();
        if (clickedId != null && clickedId.intValue() == confirmId) {
            RegisterListener current = this.listener;
            if (current != null) {
                current.onConfirmClicked();
            }
        }
    }
}
