/*
 * Shows a full-width, untitled loading dialog whose animated image is chosen by a "type" string,
 * and passes its dismissal to a DialogDismissListener. newInstance stores tag and type in the
 * arguments. onCreate reads them back, from saved state when present and otherwise from those
 * arguments, and onSaveInstanceState writes them out again so they survive recreation.
 * onViewCreated loads the image for the type and then wires the dismiss listener. findViewCached
 * keeps view lookups in a map that onDestroyView empties, so a later view is looked up afresh.
 */
package customview.dialog.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.priravio.cpfreshmart.R

class DialogProgressGif : DialogFragment() {
    private var viewCache: HashMap<Int, View?>? = null

    private var tag: String? = null
    private var type: String? = null

    fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog itself is built
        // later.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            tag = savedInstanceState.getString("tag")
            type = savedInstanceState.getString("type")
            return
        }
        // With no saved state, the fragment must carry arguments, as newInstance provides;
        // otherwise this throws.
        arguments!!.let {
            tag = it.getString("tag")
            type = it.getString("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.dialog_progress_gif, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onStart() {
        super.onStart()
        // Width and height are applied in onStart, once the dialog window exists, so the dialog
        // spans the screen width and wraps its content height.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or unrecognised type matches no branch, so no image is loaded and the layout's
        // own content stays.
        when (type) {
            "Product" -> {
                app.image.ImageLoader.instance
                .loadImageWithFallback(
                    view.context,
                    R.raw.loading_product,
                    R.drawable.ic_loading_product_gif,
                    findViewCached(R.id.imgLoading) as AppCompatImageView
                )
            }
            "PinLocation" -> {
                app.image.ImageLoader.instance
                .loadImageWithFallback(
                    view.context,
                    R.raw.loading_pin_location,
                    R.drawable.ic_loading_pin_location_gif,
                    findViewCached(R.id.imgLoading) as AppCompatImageView
                )
            }
            "Motorcycle" -> {
                app.image.ImageLoader.instance
                .loadImageWithFallback(
                    view.context,
                    R.raw.loading_motorcycle,
                    R.drawable.ic_loading_motorcycle_gif,
                    findViewCached(R.id.imgLoading) as AppCompatImageView
                )
            }
        }
        with(this) {
            // The listener is the parent fragment, else the hosting activity, if it implements OnDialogListener
            var listener: OnDialogListener? = null
            try {
                // With neither a parent fragment nor an activity, the thrown TypeCastException is
                // a ClassCastException in Kotlin, so it is caught below and the listener stays
                // null, as it does for a target that does not implement OnDialogListener.
                val target: Any =
                    this.parentFragment ?: activity ?: throw TypeCastException(
                        "null cannot be cast to non-null type com.priravio.cpfreshmart.customview.dialog.loading.DialogProgressGif.OnDialogListener"
                    )
                listener = target as OnDialogListener
            } catch (e: ClassCastException) {
            }
            // The listener may be null here.
            dialog?.setOnDismissListener(DialogDismissListener(this, listener))
        }
    }

    // Looks up views by id once and caches them, including misses
    fun findViewCached(i: Int): View? {
        // Any null entry, whether absent or a stored null, leads to a fresh findViewById. When
        // getView() is null, as before onCreateView, null is returned and nothing is stored.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

    interface OnDialogListener {
        fun onResult(result: String)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putString("tag", tag)
        outState.putString("type", type)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String?, tagId: String): DialogProgressGif {
            // Uses the same "tag" and "type" keys that onCreate reads from arguments.
            return DialogProgressGif().apply {
                arguments = Bundle().also {
                    it.putString("tag", tagId)
                    it.putString("type", type)
                }
            }
        }
    }
}
