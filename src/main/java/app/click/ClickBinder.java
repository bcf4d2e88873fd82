package app.click;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a click handler to one view. The callers name its two steps in several ways (of, bind,
 * forView ... then listen, click, setOnClickListener ...); each pair sets the view's click
 * listener. The two-argument listener also gets the row's adapter position when the view is a
 * row of a RecyclerView, else -1.
 */
public final class ClickBinder {
    public interface OnClickListener {
        void onClick(View itemView, int position);
    }

    private final View view;

    private ClickBinder(View view) {
        this.view = view;
    }

    public static ClickBinder of(View view) {
        return new ClickBinder(view);
    }

    public static ClickBinder bind(View view) {
        return of(view);
    }

    public static ClickBinder forView(View view) {
        return of(view);
    }

    public static ClickBinder from(View view) {
        return of(view);
    }

    public static ClickBinder with(View view) {
        return of(view);
    }

    public static ClickBinder onClicks(View view) {
        return of(view);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void setOnClickListener(final OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = v.getParent();
                listener.onClick(v, parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAdapterPosition(v) : -1);
            }
        });
    }

    public void listen(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void bind(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void click(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void onClick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setOnClick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void bindClick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void subscribe(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setOnRepeatListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
