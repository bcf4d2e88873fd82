package dialog

import android.os.Bundle

/**
 * The loading dialog as these screens name it: the progress dialog with a title and a tag.
 */
open class LoadingDialog : app.coupon3.ProgressDialog() {
    companion object {
        @JvmStatic
        fun newInstance(title: String?, tagId: String): LoadingDialog {
            val loadingDialog = LoadingDialog()
            loadingDialog.arguments = Bundle(app.coupon3.ProgressDialog.newInstance(title, tagId).arguments)
            return loadingDialog
        }
    }
}
