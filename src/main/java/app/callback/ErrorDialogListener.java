package app.callback;

import app.coupon3.ConfirmDialog;

/**
 * The host of the Me tab's confirm and error dialogs: their buttons come back as
 * onPositiveClick/onNegativeClick with the dialog's tag.
 */
public interface ErrorDialogListener extends ConfirmDialog.ConfirmDialogListener {
}
