package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.i_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelHolder {

    /**
     * The argument must implement both i_2 and ViewModelStoreOwner; its store is read once, here.
     */
    public static <T extends i_2 & ViewModelStoreOwner> ViewModelHolder of(T t) {
        return new ViewModelHolderImpl(t, t.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
