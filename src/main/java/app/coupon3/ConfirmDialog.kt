/*
 * Shows a confirmation dialog with an optional title, an optional message and one or two buttons,
 * and passes a host ConfirmDialogListener to both button handlers. newInstance packs the texts and
 * a tag id into arguments. onCreate reads them back from those arguments on first creation, or
 * from the bundle that onSaveInstanceState wrote when the dialog is recreated. onViewCreated hides
 * each view whose text is null or empty, then resolves the listener and gives it, together with
 * this dialog, to the negative and positive click handlers. show adds the fragment through its own
 * transaction instead of the default one.
 */
package app.coupon3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.priravio.cpfreshmart.R

open class ConfirmDialog : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    /**
     * Public field holding the tag id given to newInstance; it survives recreation through the
     * "tag" key in onSaveInstanceState.
     */
    @JvmField var tag: String? = null

    /**
     * Adds the dialog with container id 0, so it is placed in no view of the host, and commits
     * allowing state loss. If the transaction still throws IllegalStateException, the dialog is
     * simply not shown and the caller gets no signal.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(0, this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.IllegalStateException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before super.onCreate and before the dialog is built, or the untitled
        // style does not take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            arguments!!.let {
                title = it.getString("title")
                message = it.getString("message")
                negativeText = it.getString("textBtnNegative")
                positiveText = it.getString("textBtnPositive")
                tag = it.getString("tag")
            }
        } else {
            title = savedInstanceState.getString("title")
            message = savedInstanceState.getString("message")
            negativeText = savedInstanceState.getString("textBtnNegative")
            positiveText = savedInstanceState.getString("textBtnPositive")
            tag = savedInstanceState.getString("tag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists, to make the window full width
        // with its height fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (title.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitle).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitle).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        }

        if (message.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = message
        }

        // The divider's final visibility depends on both texts: this block can show it, and the
        // positive block that follows can hide it again. For example, negative "Cancel" with
        // positive "" ends with only the negative button and no divider.
        if (negativeText.isNullOrEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btnNegative).visibility = View.GONE
            requireView().findViewById<View>(R.id.lineBtnHorizontal).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnNegative).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.lineBtnHorizontal).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnNegative).text = negativeText
        }

        // An empty positive text hides the positive button and the divider line.
        if (!positiveText.isNullOrEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.btnPositive).text = positiveText
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnPositive).visibility = View.GONE
            requireView().findViewById<View>(R.id.lineBtnHorizontal).visibility = View.GONE
        }

        // The parent fragment is tried before the activity. If the parent fragment exists but does
        // not implement the interface, the cast throws and the activity is never checked. Both
        // that cast failure and the no-host TypeCastException end in a null listener, which both
        // click handlers receive.
        val listener: ConfirmDialogListener? = try {
            parentFragment as ConfirmDialogListener?
                ?: activity as ConfirmDialogListener?
                ?: throw TypeCastException("null cannot be cast to non-null type com.priravio.cpfreshmart.customview.dialog.DialogConfirm.OnDialogListener")
        } catch (e: ClassCastException) {
            null
        }

        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener(CouponSelectRClickListener(this, listener))
        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener(CouponSelectWClickListener(this, listener))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("textBtnNegative", negativeText)
        outState.putString("textBtnPositive", positiveText)
        outState.putString("tag", tag)
    }

    interface ConfirmDialogListener {
        fun onPositiveClick(tagId: String)

        fun onNegativeClick(tagId: String)
    }

    companion object {
        /**
         * Passing "" for any text hides the matching view. Passing "" for positiveText leaves a
         * single negative button.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            tagId: String
        ): ConfirmDialog {
            // Values go under the same keys that onCreate and onSaveInstanceState use, so renaming
            // a key means renaming it in all three places.
            val confirmDialog = ConfirmDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("textBtnNegative", negativeText)
            args.putString("textBtnPositive", positiveText)
            args.putString("tag", tagId)
            confirmDialog.arguments = args
            return confirmDialog
        }
    }
}
