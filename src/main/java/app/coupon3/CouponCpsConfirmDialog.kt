/*
 * A dialog fragment that shows a coupon's image, title, description and point cost, with a confirm
 * button and a close button. In onCreate the four string fields are filled from the arguments or
 * from saved state, and onSaveInstanceState writes them back under the same keys. onViewCreated
 * binds the fields to views looked up through findCachedView. The hosting parent fragment or
 * activity may implement OnDialogListener, and that listener is handed to the confirm button's
 * click handler. The view cache is cleared in onDestroyView so that a newly inflated view never
 * gets views from the old one.
 */
package app.coupon3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import app.request.e_2
import java.util.HashMap

class CouponCpsConfirmDialog : androidx.fragment.app.DialogFragment() {
    /**
     * Maps view ids to views found in the current root. findCachedView creates and fills it
     * lazily.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var imageUrl: String? = null
    private var title: String? = null
    private var description: String? = null
    private var point: String? = null

    interface OnDialogListener {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built so that it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        // On first creation the arguments must be set, or the !! throws. On recreation the values
        // come from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            arguments!!.let {
                imageUrl = it.getString("img")
                title = it.getString("title")
                description = it.getString("dis")
                point = it.getString("point")
            }
        } else {
            imageUrl = savedInstanceState.getString("img")
            title = savedInstanceState.getString("title")
            description = savedInstanceState.getString("dis")
            point = savedInstanceState.getString("point")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Touches outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_coupon_cps_confirm_use, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        dialog?.window?.run {
            // The dialog spans the full width while its height follows the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host (parent fragment or activity) is optional; without it the listener stays null
        val listener = try {
            (parentFragment ?: activity) as OnDialogListener
        } catch (cast: ClassCastException) {
            null
        }
        dialog?.context!!.let {
            (findCachedView(R.id.imgCoupon) as AppCompatImageView).apply {
                // Glide must not be started for a finishing or destroyed activity
                if (it is Activity && (it.isFinishing || it.isDestroyed)) return@apply

                // A null or empty URL loads the placeholder drawable directly. Otherwise the URL
                // is loaded, and the same placeholder shows until it arrives.
                val isDefaultImage = imageUrl.isNullOrEmpty()
                (if (isDefaultImage) Glide.with(it).load(R.drawable.place_holder_coupon_discount)
                else Glide.with(it).asDrawable().load(imageUrl)).apply(e_2()).placeholder(R.drawable.place_holder_coupon_discount).into(this)
            }

            (findCachedView(R.id.tvTitle) as AppCompatTextView).text = title

            (findCachedView(R.id.tvDescription) as AppCompatTextView).text = description

            (findCachedView(R.id.tvPointRedeem) as AppCompatTextView).let {
                // With point "50" the text is the use string, then " 50 ", then the point string.
                // A null point reads " null ".
                val builder = StringBuilder()
                builder.append(getString(R.string.text_coupon_cps_use))
                builder.append(" $point ")
                builder.append(getString(R.string.text_coupon_cps_point))
                it.text = builder.toString()
            }

            (findCachedView(R.id.btnOk) as AppCompatButton).setOnClickListener(AddressSubmitListener(this, listener))

            (findCachedView(R.id.btnClose) as AppCompatImageView).setOnClickListener(AddressDismissListener(this))
        }
    }

    /**
     * Writes the same four keys that onCreate reads back when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("img", imageUrl)
        outState.putString("title", title)
        outState.putString("dis", description)
        outState.putString("point", point)
    }

    /**
     * Returns null before the view is created or after it is destroyed. A missing id caches null,
     * so each later call for that id searches the root again.
     */
    fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
