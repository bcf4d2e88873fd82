/*
 * Ties a lifecycle owner to its ViewModelStore and describes itself in debug dumps.
 */
package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

final class ViewModelHolderImpl extends ViewModelHolder {
    final LifecycleOwner owner;
    final ViewModelStore store;

    ViewModelHolderImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Writes the prefix, then toString(), on one line.
        writer.print(prefix);
        writer.println(this);
    }

    @Override
    public String toString() {
        // Only the owner's class name shows; for example, an owner of class MainActivity gives
        // "ViewModelHolder{MainActivity}".
        return "ViewModelHolder{" + owner.getClass().getSimpleName() + "}";
    }
}
