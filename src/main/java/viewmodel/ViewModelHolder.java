package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelHolder {

    /**
     * The argument must implement both LifecycleOwner and ViewModelStoreOwner; its store is read once, here.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelHolder of(T t) {
        return new ViewModelHolderImpl(t, t.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
