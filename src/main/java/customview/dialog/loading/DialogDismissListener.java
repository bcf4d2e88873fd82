/*
 * Forwards the dismissal of a DialogProgressGif to an optional OnDialogListener, passing the
 * dialog's tag as text. Both references are fixed at construction.
 */
package customview.dialog.loading;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogProgressGif owner;
    public final DialogProgressGif.OnDialogListener callback;

    public DialogDismissListener(DialogProgressGif dialogProgressGif, DialogProgressGif.OnDialogListener onDialogListener) {
        owner = dialogProgressGif;
        callback = onDialogListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Tells the listener, if any, the fragment tag of the dismissed dialog.
        if (callback != null) {
            // String.valueOf turns a missing tag into the text "null", so onResult never receives
            // null.
            callback.onResult(String.valueOf(owner.getTag()));
        }
    }
}
