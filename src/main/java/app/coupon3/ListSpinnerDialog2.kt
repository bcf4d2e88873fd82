/*
 * Shows a single-choice list of strings in a full-width dialog with a title and two buttons, and
 * reports picks to the hosting fragment or activity. onCreate loads the title, list, starting
 * index and tag from the arguments on first creation, or from saved state afterwards, using the
 * same four keys that onSaveInstanceState writes. onViewCreated then builds a ChoiceAdapter over
 * the list, marks and scrolls to the starting row, and hands both buttons to click listener
 * classes together with this dialog and the host listener. The adapter owns the live selection,
 * and that is what gets saved, so a recreated dialog reopens on the user's latest pick.
 */
package app.coupon3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priravio.cpfreshmart.R
import java.io.Serializable

class ListSpinnerDialog2 : DialogFragment() {

    var title: String? = null
    private var items: MutableList<String> = mutableListOf()
    /**
     * Starting row taken from the arguments; it is copied into the adapter only when it is inside
     * the list.
     */
    private var selectedIndex: Int = DEFAULT_SELECTION
    /**
     * Passed with every listener callback so a host showing several of these dialogs can tell
     * which one fired; onViewCreated asserts it is non-null.
     */
    @JvmField var tag: String? = null
    
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    private var adapter: ChoiceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the no-title style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // initializing member variables using bundle
            arguments!!.run {
                title = getString("title")
                // The "item" value must have been stored as a serializable string list such as an
                // ArrayList; if the key is missing, the cast to a non-null list fails.
                items = getSerializable("item") as MutableList<String>
                // A missing key yields 0, the same as DEFAULT_SELECTION.
                selectedIndex = getInt("selected")
                tag = getString("tag")
            }
        } else {
            // These keys match those written in onSaveInstanceState, so "selected" here is the
            // adapter's last pick.
            savedInstanceState.run {
                title = getString("title")
                items = getSerializable("item") as MutableList<String>
                selectedIndex = getInt("selected")
                tag = getString("tag")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only taps outside the dialog are blocked here; other ways of cancelling are left as they
        // are.
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_list_two_button, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Applied in onStart because the window exists once the dialog is shown, and this
            // widens it to the screen.
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }


    /**
     * Every callback carries the dialog's tag.
     */
    interface OnDialogListener {
        /**
         * @param positionId position of the chosen item in the list
         * @param tag tag of the dialog in which the item was chosen
         */
        fun onItemChosen(positionId: Int, data: String, tag: String)

        fun onPositiveClick(tag: String)
        fun onNegativeClick(tag: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).apply {
            text = title
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner)
            .apply {
                layoutManager = LinearLayoutManager(this@ListSpinnerDialog2.context)
                addItemDecoration(DividerItemDecoration(this@ListSpinnerDialog2.context, DividerItemDecoration.VERTICAL))
            }

        // A nested dialog reports to its parent fragment, otherwise to the activity; a host that
        // does not implement the interface gives null, and callbacks are then skipped.
        val listener: ListSpinnerDialog2.OnDialogListener? = try {
            (parentFragment ?: activity) as OnDialogListener
        } catch (e: ClassCastException) {
            null
        }

        // Requires the fragment to be shown as a dialog and the tag to be set, or the !!
        // assertions throw.
        adapter = ChoiceAdapter(dialog!!, listener, tag!!)
        
        requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner)
            .adapter = adapter
        
        adapter?.run {
            // The adapter shares this same list instance rather than a copy of it.
            this.items = this@ListSpinnerDialog2.items
            // Example: with 3 items and a starting index of 5, the check fails and the adapter
            // keeps row 0 as selected.
            if (this@ListSpinnerDialog2.items.size > selectedIndex) {
                selectedPosition = selectedIndex
            }
            notifyDataSetChanged()
        }
        
        (requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner))
            .scrollToPosition(selectedIndex)
        
        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener(
            CouponSelectWByQClickListener(this, listener)
        )

        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener(
            CouponSelectRByQClickListener(this, listener)
        )
    }

    fun hideDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString("title", title)
            putSerializable("item", items as Serializable)
            // Before onViewCreated the adapter is null, so the original index is saved instead.
            putInt("selected", adapter?.selectedPosition ?: selectedIndex)
            putString("tag", tag)
        }
    }

    /**
     * Holds the selected row and redraws all rows when it changes, so only one radio button
     * appears checked.
     */
    class ChoiceAdapter constructor(
        dialog: Dialog,
        private val listener: OnDialogListener?,
        private val tagId: String
    ) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

        var items: MutableList<String> = mutableListOf()

        var selectedPosition = DEFAULT_SELECTION

        /**
         * Returns the list size, which is 0 for an empty list.
         */
        override fun getItemCount(): Int {
            return items.let {
                if (it.isEmpty()) {
                    0
                } else {
                    it.size
                }
            }
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            holder.itemView.run {
                val item = items[position]

                findViewById<AppCompatTextView>(R.id.tvChoice).text = item

                findViewById<AppCompatRadioButton>(R.id.radioChoice).apply {
                    // Set on every bind so a recycled row does not keep another row's checked
                    // state.
                    isChecked = position == selectedPosition
                }

                // A tap on the row stores its position, tells the listener the position, the text
                // and the tag, then rebinds all rows so the previously checked radio clears.
                setOnClickListener {
                    selectedPosition = position
                    listener?.onItemChosen(
                        position,
                        item,
                        tagId
                    )
                    notifyDataSetChanged()
                }

                // The radio button gets the same handler because it takes its own clicks, and the
                // row's listener would not see them.
                findViewById<AppCompatRadioButton>(R.id.radioChoice).setOnClickListener {
                    selectedPosition = position
                    listener?.onItemChosen(
                        position,
                        item,
                        tagId
                    )
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val viewRoot: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dialog_list_spinner, parent, false)

            return ChoiceViewHolder(viewRoot)
        }

        class ChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    companion object {
        /**
         * Row 0, the first item.
         */
        const val DEFAULT_SELECTION = 0
    }
}
