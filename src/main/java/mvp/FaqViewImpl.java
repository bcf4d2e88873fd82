package mvp;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * The FAQ page (layout activity_frequently): a toolbar with a back button over the list of
 * question groups.
 */
public final class FaqViewImpl implements FaqPresenter, View.OnClickListener {
    public final View rootView;
    public Callback listener;

    public FaqViewImpl(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_frequently, null);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setListener(Callback listener) {
        this.listener = listener;
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.goBack();
        }
    }
}
