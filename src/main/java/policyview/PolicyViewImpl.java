package policyview;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * The privacy policy page (layout activity_policy): a toolbar with back and the page title over
 * the policy text.
 */
public final class PolicyViewImpl implements PolicyView, View.OnClickListener {
    public final View rootView;
    public PolicyListener listener;

    public PolicyViewImpl(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_policy, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(PolicyListener listener) {
        this.listener = listener;
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onBackClick();
        }
    }
}
