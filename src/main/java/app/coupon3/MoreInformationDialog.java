/*
 * Dialog fragment that shows a coupon's title, an optional expiry row and terms text, and closes
 * from its acknowledge button. newInstance packs the three strings into arguments. onCreate reads
 * them from the arguments on first creation or from saved state after recreation, and
 * onSaveInstanceState writes them back under the same keys. onViewCreated fills the views through
 * a per-id lookup cache that onDestroyView empties.
 */
package app.coupon3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.priravio.cpfreshmart.R;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class MoreInformationDialog extends DialogFragment {
    public String expText;
    public String termAndConText;
    public String title;
    public HashMap viewCache;

    /**
     * The keys written here must match those read in onCreate and written in onSaveInstanceState.
     */
    public static final MoreInformationDialog newInstance(String title, String exp, String termAndCon, String oKButton) {
        MoreInformationDialog dialog = new MoreInformationDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("exp", exp);
        args.putString("termAndCon", termAndCon);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set before super.onCreate so it applies
        // when the dialog is built.
        setStyle(1, R.style.Dialog_NoTitle);
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so the values come from the arguments, and missing
        // arguments throw.
        if (savedInstanceState == null) {
            Bundle it = getArguments();
            if (it == null) {
                throw new NullPointerException();
            }
            this.title = it.getString("title");
            this.expText = it.getString("exp");
            this.termAndConText = it.getString("termAndCon");
            return;
        }
        // After recreation, the saved copies replace the arguments.
        this.title = savedInstanceState.getString("title");
        this.expText = savedInstanceState.getString("exp");
        this.termAndConText = savedInstanceState.getString("termAndCon");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside the card do not close the dialog.
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.dialog_coupon_more_information, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that
                // fits the content. This is done in onStart, once the dialog's window exists.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView tvTitle = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvTitle);
        tvTitle.setText(this.title);
        String it = this.expText;
        String str = null;
        if (it != null) {
            // The text is trimmed only to decide visibility; the untrimmed text is what gets
            // displayed.
            str = StringsKt.trim((CharSequence) it).toString();
        }
        // hide the expiry row when there is no expiry text
        if (str == null || str.length() == 0) {
            LinearLayout containerExp = (LinearLayout) findViewCached(com.priravio.cpfreshmart.R.id.containerExp);
            // 4 is View.INVISIBLE, so the row keeps its space. For example, an exp of "  " hides
            // the row.
            containerExp.setVisibility(4);
        } else {
            LinearLayout containerExp2 = (LinearLayout) findViewCached(com.priravio.cpfreshmart.R.id.containerExp);
            containerExp2.setVisibility(0);
            AppCompatTextView tvExp = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvExp);
            tvExp.setText(this.expText);
        }
        AppCompatTextView tvTermAndCon = (AppCompatTextView) findViewCached(com.priravio.cpfreshmart.R.id.tvTermAndCon);
        tvTermAndCon.setText(this.termAndConText);
        ((CardView) findViewCached(com.priravio.cpfreshmart.R.id.btnAcknowledge)).setOnClickListener(new MoreInfoAckListener(this));
    }

    /**
     * Returns the view for id and stores each lookup in the cache. It returns null when the
     * fragment has no root view. A null lookup result is stored but treated as a miss, so it is
     * looked up again next time.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", this.title);
        outState.putString("exp", this.expText);
        String str = this.termAndConText;
        // termAndCon must be non-null when state is saved, while title and exp may be null.
        if (str == null) {
            throw new NullPointerException();
        }
        outState.putString("termAndCon", str);
    }
}
