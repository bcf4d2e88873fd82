/*
 * Shows a fixed full-width dialog with two buttons and passes their clicks to separate click
 * listener classes. Like the other dialogs here, it must be created with arguments and ignores
 * outside taps. The host fragment or activity is cast to OnDialogListener when the view is
 * created, and that listener, possibly null, is given to CouponDoneClickListener for the negative
 * button and to CouponCloseClickListener for the positive button, each together with this dialog.
 * hideDialog lets callers pick state-loss-tolerant dismissal.
 */
package app.coupon3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.priravio.cpfreshmart.R

class WarningLocationDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // The !! throws when the dialog is first created without arguments; nothing is read
            // from them.
            arguments!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_warning_location, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Set once the window exists, widening the dialog to the screen width.
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    /**
     * The host implements this to receive the two button choices.
     */
    interface OnDialogListener {
        fun onCancelClick()
        fun onConfirmClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when neither the parent fragment nor the activity implements the interface.
        val listener: OnDialogListener? = try {
            (parentFragment ?: activity) as OnDialogListener
        } catch (e: ClassCastException) {
            null
        }

        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener(
            CouponDoneClickListener(this, listener)
        )

        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener(
            CouponCloseClickListener(this, listener)
        )
    }

    /**
     * Pass true once the host's state may be saved, since dismiss() throws then.
     */
    fun hideDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
