/*
 * Shows an optional title in a progress dialog that a touch outside can close. newInstance packs
 * the title and a tag into arguments. onCreate reads them from arguments on first creation or from
 * saved state after recreation, and onSaveInstanceState writes the same keys back. After the view
 * exists, the title is shown or hidden, and a dismiss listener built from this dialog and the
 * resolved ProgressListener is attached. Callers can query isDialogShowing and close it through
 * dismissDialog or dismiss.
 */
package app.coupon3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.priravio.cpfreshmart.R

open class ProgressDialog : DialogFragment() {

    private var viewCache                   : HashMap<Int, View?>?      = null
    private var title                       : String?                   = null
    private var tag                         : String?                   = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        title = if (savedInstanceState == null) {
            // arguments!! throws if the dialog was not built with arguments, for example through
            // newInstance.
            arguments!!.getString("title")
        } else {
            savedInstanceState.getString("title")
        }
        tag = if (savedInstanceState == null) {
            arguments!!.getString("tag")
        } else {
            savedInstanceState.getString("tag")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here and looked up
        // again after recreation.
        viewCache?.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window exists after super.onStart. This stretches it to full screen width, while its
        // height follows the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty title sets the view to GONE, so it takes no space. Otherwise it is made
        // visible with the text.
        if (title.isNullOrEmpty()) {
            (findCachedView(R.id.tvTitle) as AppCompatTextView).visibility = View.GONE
        } else {
            findCachedView(R.id.tvTitle)?.run {
                visibility = View.VISIBLE
                (this as TextView).text = title
            }
        }

        var listener: ProgressListener? = null
        try {
            // If the parent fragment does not implement ProgressListener, the cast throws and the
            // catch leaves listener null. An activity without the interface also gives null.
            listener =  if (parentFragment == null) {
                activity as? ProgressListener
            } else {
                parentFragment as ProgressListener
            }
        } catch (e: ClassCastException) {
            // Do Nothing
        }

        // The listener passed here may be null when no host implements ProgressListener.
        dialog?.setOnDismissListener(PickerDismissListener(this, listener))
    }

    fun findCachedView(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[viewId] ?: view?.findViewById<View>(viewId).also {
            cache[viewId] = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("tag", tag)
    }

    val isDialogShowing: Boolean
        get() = dialog?.isShowing == true

    /**
     * When allowStateLoss is true, this uses dismissAllowingStateLoss, which works after the host
     * has saved its state. Otherwise it uses dismiss, which throws IllegalStateException at that
     * point.
     */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    fun dismiss(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissDialog(allowStateLoss, fromOnDismiss)

    interface ProgressListener {
        /**
         * This function was called when Progress dismissed
         */
        fun onProgressDismissed(tag: String)
    }

    companion object {
        /**
         * This function was called to setup Progress Dialog
         */
        @JvmStatic
        fun newInstance(title: String?, tagId: String): ProgressDialog {
            // A null title is allowed; onViewCreated then hides the title view.
            return ProgressDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("tag", tagId)
                }
            }
        }
    }
}
