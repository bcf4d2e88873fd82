/*
 * Shows a dialog with a title, a numbered list of service areas and up to two buttons. The title,
 * the area list, both button texts and the tag come from arguments on first creation and from
 * saved state after recreation, under the keys that onSaveInstanceState writes back. onViewCreated
 * hides the title, the list or the negative button when their data is empty. It fills the list
 * through ServiceAreaAdapter, then attaches click handlers built from this dialog and the resolved
 * ServiceAreaListener to both buttons. findCachedView memoizes view lookups per id until
 * onDestroyView clears them.
 */
package app.coupon3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priravio.cpfreshmart.R
import java.io.Serializable

class ServiceAreaDialog : DialogFragment() {

    private var viewCache                   : HashMap<Int, View?>?      = null
    private var title                       : String?                   = null
    private var serviceAreas                : MutableList<String>?      = null
    private var negativeText                : String?                   = null
    private var positiveText                : String?                   = null
    /**
     * This is a public field, so other classes, including Java ones, can read and set it directly.
     */
    @JvmField var tag                       : String?                   = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // arguments!! throws if the dialog was created without an arguments bundle.
            val bundle = arguments!!
            title = bundle.getString("title")
            // "serviceArea" must be present. If it is null, the cast to the non-null list type
            // throws.
            serviceAreas = bundle.getSerializable("serviceArea") as MutableList<String>
            negativeText = bundle.getString("textBtnNegative")
            positiveText = bundle.getString("textBtnPositive")
            tag = bundle.getString("tag")
        } else {
            title = savedInstanceState.getString("title")
            serviceAreas = savedInstanceState.getSerializable("serviceArea") as MutableList<String>
            negativeText = savedInstanceState.getString("textBtnNegative")
            positiveText = savedInstanceState.getString("textBtnPositive")
            tag = savedInstanceState.getString("tag")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_service_area, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops views from the destroyed hierarchy, so after recreation findCachedView
        // looks them up afresh.
        viewCache?.clear()
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart, once the window exists. It makes the dialog full width, with
        // a height that fits the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (title.isNullOrEmpty()) {
            (findCachedView(R.id.tvTitle) as AppCompatTextView).visibility = View.GONE
        } else {
            findCachedView(R.id.tvTitle)?.run {
                visibility = View.VISIBLE
                (this as TextView).text = title
            }
        }

        // A null or empty list sets the RecyclerView to GONE, so no empty area is shown.
        if (serviceAreas.isNullOrEmpty()) {
            (findCachedView(R.id.recyclerViewServiceArea) as RecyclerView).visibility = View.GONE
        } else {
            dialog?.let {
                it.context?.let { context ->
                    // Add Service Area List
                    findCachedView(R.id.recyclerViewServiceArea)?.run {
                        visibility = View.VISIBLE
                        // Vertical and not reversed, so the first area is drawn at the top.
                        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        (this as RecyclerView).layoutManager = layoutManager
                        val adapter = ServiceAreaAdapter()
                        (findCachedView(R.id.recyclerViewServiceArea) as RecyclerView).adapter = adapter
                        // Items are assigned after the adapter is attached. notifyDataSetChanged
                        // makes the RecyclerView query the count again and bind every row.
                        adapter.items = serviceAreas!!
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // negativeText must be non-null or !! throws. An empty string hides both the negative
        // button and the lineBtnHorizontal divider beside it.
        if (negativeText!!.isEmpty()) {
            (findCachedView(R.id.btnNegative) as AppCompatButton).visibility = View.GONE
            (findCachedView(R.id.lineBtnHorizontal))!!.visibility = View.GONE
        } else {
            (findCachedView(R.id.btnNegative) as AppCompatButton).visibility = View.VISIBLE
            (findCachedView(R.id.lineBtnHorizontal))!!.visibility = View.VISIBLE
            (findCachedView(R.id.btnNegative) as AppCompatButton).text = negativeText
        }

        // positiveText must be non-null. When it is empty, the button keeps the label from the
        // layout.
        if (positiveText!!.isNotEmpty()) {
            (findCachedView(R.id.btnPositive) as AppCompatButton).text = positiveText
        }

        var listener: ServiceAreaListener? = null
        try {
            // A parent fragment without ServiceAreaListener causes a ClassCastException, which the
            // catch turns into a null listener. An activity without the interface also yields
            // null.
            listener =  if (parentFragment == null) {
                activity as? ServiceAreaListener
            } else {
                parentFragment as ServiceAreaListener
            }
        } catch (e: ClassCastException) {
            // Do Nothing
        }

        (findCachedView(R.id.btnNegative) as AppCompatButton).setOnClickListener(ReasonConfirmListener(this, listener))
        (findCachedView(R.id.btnPositive) as AppCompatButton).setOnClickListener(ReasonSelectListener(this, listener))
    }

    /**
     * Returns the cached view or looks it up in the current view and caches it. A null result is
     * cached too, but it reads as a miss and is searched again. This returns null while no view
     * exists.
     */
    fun findCachedView(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[viewId] ?: view?.findViewById<View>(viewId).also {
            cache[viewId] = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        // serviceAreas must be non-null here, and the list implementation must be Serializable for
        // the cast to succeed.
        outState.putSerializable("serviceArea", serviceAreas!! as Serializable)
        outState.putString("textBtnNegative", negativeText)
        outState.putString("textBtnPositive", positiveText)
        outState.putString("tag", tag)
    }

    companion object {

        /**
         * ServiceAreaAdapter reports this value as its row count when its list is empty.
         */
        const val DEFAULT_VALUE : Int = 0
    }

    interface ServiceAreaListener {
        /**
         * This function was called when negative button clicked
         */
        fun onNegativeClick(data: String)

        /**
         * This function was called when positive button clicked
         */
        fun onPositiveClick(data: String)
    }

    /**
     * Renders each area string as a numbered row. items holds the list shown, and nothing in the
     * adapter redraws the rows when items changes, so the caller must notify it.
     */
    class ServiceAreaAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: MutableList<String> = ArrayList()
            set(value) {
                field = value
            }

        override fun getItemCount(): Int {
            // An empty list gives DEFAULT_VALUE (0) rows; otherwise there is one row per item.
            return if (items.isEmpty()) DEFAULT_VALUE else items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Rows are inflated into the parent without attaching, as RecyclerView requires; it
            // adds them itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_delivery_service_area, parent, false)
            return ServiceAreaViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position is zero-based, so the number shown is position + 1. For example, "Downtown"
            // at position 0 appears as "1. Downtown".
            val item = items[position]
            (holder as ServiceAreaViewHolder).itemView.let { view ->
                view!!.findViewById<AppCompatTextView>(R.id.tvServiceArea).run {
                    text = buildString {
                        append(position + 1)
                        append(". ")
                        append(item)
                    }
                }
            }
        }

        class ServiceAreaViewHolder(view: View): RecyclerView.ViewHolder(view)
    }
}
