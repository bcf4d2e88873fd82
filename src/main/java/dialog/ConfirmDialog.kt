package dialog

import android.os.Bundle

/**
 * The confirm dialog as these screens name it. Their newInstance passes the positive text before
 * the negative one, as app.coupon3's does, and an empty text hides its button.
 */
open class ConfirmDialog : app.coupon3.ConfirmDialog() {
    interface ConfirmDialogListener : app.coupon3.ConfirmDialog.ConfirmDialogListener

    interface Listener : ConfirmDialogListener

    companion object {
        @JvmStatic
        fun newInstance(title: String, message: String, positiveText: String, negativeText: String, tagId: String): ConfirmDialog {
            val confirmDialog = ConfirmDialog()
            confirmDialog.arguments = Bundle(app.coupon3.ConfirmDialog.newInstance(title, message, positiveText, negativeText, tagId).arguments)
            return confirmDialog
        }
    }
}
