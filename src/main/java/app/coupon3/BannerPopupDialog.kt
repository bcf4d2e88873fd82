/*
 * Shows a full-width popup with a single banner image loaded from a URL. The URL comes from the
 * "imgUrl" argument on first creation and from the saved bundle after recreation, and
 * onSaveInstanceState writes it back under the same key. onViewCreated loads the image, hands the
 * host's BannerPopupListener to the image's click handler and hands this dialog to the close
 * button's handler. hideDialog lets callers choose dismissAllowingStateLoss over dismiss.
 */
package app.coupon3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import app.image.ImageLoader
import com.priravio.cpfreshmart.R

class BannerPopupDialog : DialogFragment() {
    private var imageUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // Arguments must be set on first creation, because this !! sits outside the try. A
            // missing or null "imgUrl" makes getString()!! throw inside the try, and the URL falls
            // back to an empty string.
            arguments!!.let {
                imageUrl = try {
                    it.getString("imgUrl")!!
                } catch (_: Exception) {
                    ""
                }
            }
        } else {
            imageUrl = try {
                savedInstanceState.getString("imgUrl")!!
            } catch (_: Exception) {
                ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_banner_popup, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host is looked up as the parent fragment first, then the activity. A parent fragment
        // that does not implement the interface makes the cast throw before the activity is tried.
        // That failure, or the TypeCastException when there is no host at all (a
        // ClassCastException subclass), leaves listener null.
        val listener: BannerPopupListener? = try {
            parentFragment as BannerPopupListener?
                ?: activity as BannerPopupListener?
                ?: throw TypeCastException("null cannot be cast to non-null type com.priravio.cpfreshmart.customview.dialog.DialogBannerPopup.OnDialogListener")
        } catch (e: ClassCastException) {
            null
        }

        dialog?.context?.let {
            ImageLoader.instance.loadCenterCropImage(
                it,
                imageUrl,
                requireView().findViewById<AppCompatImageView>(R.id.imgBannerPopup)
            )
        }

        // set listener for click
        requireView().findViewById<AppCompatImageView>(R.id.imgBannerPopup).setOnClickListener(SheetCancelClickListener(listener))
        requireView().findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener(SheetDismissClickListener(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imgUrl", imageUrl)
    }

    fun hideDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    interface BannerPopupListener {
        fun onBannerClicked()
    }
}
