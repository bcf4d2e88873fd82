/*
 * Subclasses must supply c and f, and must override a and e, whose defaults throw exceptions
 * naming destroyItem and instantiateItem; the remaining methods are optional no-op hooks.
 */
package b1;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

// Base adapter that supplies the pages of a pager view.
public abstract class a_2 {
    /**
     * No method in this class notifies these observers.
     */
    public final DataSetObservable a = new DataSetObservable();

    public void a(ViewGroup viewGroup, int i, Object obj) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void b(ViewGroup viewGroup) {
    }

    public abstract int c();

    /**
     * The default title is null for every position, and h likewise returns no saved state.
     */
    public CharSequence d(int i) {
        return null;
    }

    public abstract boolean f(View view, Object obj);

    public Object e(ViewGroup viewGroup, int i) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void g(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable h() {
        return null;
    }

    public void i(ViewGroup viewGroup, int i, Object obj) {
    }

    public void j(ViewGroup viewGroup) {
    }
}
