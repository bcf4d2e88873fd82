/*
 * Shows a coupon image in a dialog that ignores outside touches and offers positive and negative
 * buttons. The image URL is read under the "img" key, from arguments on first creation and from
 * saved state after recreation; onSaveInstanceState writes the same key back. Once the view
 * exists, onViewCreated resolves a CouponIdCardListener, loads the image with Glide, and wires
 * both buttons to click handlers built from this dialog.
 */
package app.coupon3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import app.request.RequestOptions

class CouponIdCardDialog : DialogFragment() {

    private var viewCache                   : HashMap<Int, View?>?          = null
    private var imageUrl                    : String?                       = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        // arguments!! throws if the dialog was created without an arguments bundle. A missing
        // "img" key only yields null, which later shows the placeholder.
        imageUrl = if (savedInstanceState == null) {
            arguments!!.getString("img")
        } else {
            savedInstanceState.getString("img")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_coupon_cps_id_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var listener: CouponIdCardListener? = null
        try {
            // A parent fragment that lacks the interface raises a ClassCastException, which is
            // caught below and leaves listener null. An activity that lacks it gives null through
            // the safe cast.
            listener =  if (parentFragment == null) {
                activity as? CouponIdCardListener
            } else {
                parentFragment as CouponIdCardListener
            }
        } catch (e: ClassCastException) {
            // Do Nothing
        }

        // Show Image
        dialog?.let {
            it.context?.let { context ->
                val imgUrl: String? = imageUrl
                val imageView = findCachedView(R.id.imgCoupon) as AppCompatImageView
                // Glide refuses loads for a finishing or destroyed Activity, so the load is
                // skipped in that case. A context that is not an Activity always loads.
                val isDestroyed = if (context is Activity) {
                    context.isFinishing || context.isDestroyed
                } else {
                    false
                }
                if (!isDestroyed) {
                    // For a null or empty URL, the placeholder drawable itself is loaded as the
                    // image.
                    if (imgUrl.isNullOrEmpty()) {
                        Glide.with(context).load(R.drawable.place_holder_coupon_discount)
                            .apply(RequestOptions()).placeholder(R.drawable.place_holder_coupon_discount).into(imageView)
                    } else {
                        Glide.with(context).load(imgUrl)
                            .apply(RequestOptions()).placeholder(R.drawable.place_holder_coupon_discount).into(imageView)
                    }
                }
            }
        }

        (findCachedView(R.id.btnPositive) as AppCompatButton).setOnClickListener(IdCardSubmitListener(this, listener))
        (findCachedView(R.id.btnNegative) as AppCompatButton).setOnClickListener(IdCardDismissListener(this))
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("img", imageUrl)
    }

    /**
     * Returns the cached view for the id, or looks it up in the current view and stores it. A
     * stored null counts as a miss, so the next call searches again. Before onCreateView or after
     * onDestroyView this returns null.
     */
    fun findCachedView(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[viewId] ?: view?.findViewById<View>(viewId).also {
            cache[viewId] = it
        }
    }

    interface CouponIdCardListener {
        /**
         * This function was called when Id Card was entered
         * @param idCard Coupon Id Card
         */
        fun onIdCardEntered(idCard: String)
    }
}
