package showweb;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * The in-app web page (layout activity_show_web): a toolbar with back, close and the page title
 * over the web view. Back reports goBack(), close reports closePage().
 */
public final class ShowWebViewImpl implements ShowWebPresenter, View.OnClickListener {
    public final View rootView;
    public ShowWebCallback callback;

    public ShowWebViewImpl(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_show_web, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void attach(ShowWebCallback callback) {
        this.callback = callback;
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (callback == null) {
            return;
        }
        if (view.getId() == R.id.btnBack) {
            callback.goBack();
        } else if (view.getId() == R.id.btnClose) {
            callback.closePage();
        }
    }
}
