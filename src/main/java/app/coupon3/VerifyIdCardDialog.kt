/*
 * Shows a fixed full-width layout with a positive and a negative button and keeps no state of its
 * own. The host fragment or activity is looked up as a listener when the view is created. The
 * positive button's click goes to IdCardValidateClickListener with this dialog and that listener,
 * and the negative button's to DialogDismissClickListener with this dialog. findCachedViewById and
 * hideDialog are public members that any holder of the dialog can call to read views and close it.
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

class VerifyIdCardDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // This only asserts that arguments were supplied; creating the dialog without them
            // throws on first creation.
            arguments!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Taps outside the dialog do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_verify_cps_id_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parent fragment first, then activity; null when the host does not implement the
        // interface.
        val listener: OnDialogListener? = try {
            (parentFragment ?: activity) as OnDialogListener
        } catch (e: ClassCastException) {
            null
        }

        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener(
            IdCardValidateClickListener(this, listener)
        )

        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener(
            DialogDismissClickListener(this)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedViewById(viewId: Int): View? = view?.findViewById(viewId)

    /**
     * Pass true when the host's state may already be saved, because dismiss() would then throw.
     */
    fun hideDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    /**
     * The host implements this to receive the ID card text.
     */
    interface OnDialogListener {
        fun onIdCardConfirmed(idCard: String)
    }
}
