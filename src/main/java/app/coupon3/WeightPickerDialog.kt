/*
 * Shows a list of strings as single-choice rows with radio buttons, optionally with a search box,
 * and talks to a host implementing ListSpinnerListener. newInstance packs the title, search flag,
 * list, selected index and tag id into arguments. onCreate restores them from those arguments, or
 * from the bundle onSaveInstanceState wrote after recreation. onViewCreated builds the
 * RecyclerView with ChoiceAdapter, which marks the selected row and, on a tap, reports the choice
 * to the listener and dismisses the dialog. The search box, clear button and close button get
 * handler objects that receive this dialog, which exposes selectedIndex, tag, adapter, items and
 * findCachedViewById as public members.
 */
package app.coupon3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priravio.cpfreshmart.R
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable

class ListSpinnerDialog : DialogFragment() {
    private var title: String? = null
    private var showSearch: Boolean = false
    @JvmField var selectedIndex: Int = 0
    @JvmField var tag: String? = null
    @JvmField var adapter: ChoiceAdapter? = null
    @JvmField var items: MutableList<String> = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            arguments!!.let {
                title = it.getString("title")
                showSearch = it.getBoolean("isShowSearch")
                // The cast is unchecked: it relies on "item" holding a serializable list of
                // strings, which newInstance and onSaveInstanceState both store.
                items = it.getSerializable("item") as MutableList<String>
                selectedIndex = it.getInt("selected")
                tag = it.getString("tag")
            }
        } else {
            title = savedInstanceState.getString("title")
            showSearch = savedInstanceState.getBoolean("isShowSearch")
            items = savedInstanceState.getSerializable("item") as MutableList<String>
            selectedIndex = savedInstanceState.getInt("selected")
            tag = savedInstanceState.getString("tag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_list_spinner, container, false)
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

        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        if (showSearch) {
            requireView().findViewById<FrameLayout>(R.id.containSearch).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.containSearch).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner)
            .addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )

        // The parent fragment is checked first, then the activity. Any cast failure, or having no
        // host, leaves listener null, so each listener use in this dialog and its adapter goes
        // through a nullable reference.
        val listener: ListSpinnerListener? = try {
            parentFragment as ListSpinnerListener?
                ?: activity as ListSpinnerListener?
                ?: throw TypeCastException("null cannot be cast to non-null type com.priravio.cpfreshmart.customview.dialog.DialogSpinnerChoice.OnDialogListener")
        } catch (e: ClassCastException) {
            null
        }

        // Call adapter to show on recycler view
        adapter = ChoiceAdapter(dialog!!, listener, tag!!)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner).adapter = adapter
        // Choices are set after the adapter is attached, and then the list scrolls so the
        // preselected row is in view.
        adapter?.setChoices(items, selectedIndex)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewListSpinner).scrollToPosition(selectedIndex)

        // Action on edit box
        requireView().findViewById<TextInputEditText>(R.id.textInputEditTextSearch).addTextChangedListener(CouponQueryTextWatcher(this, listener))

        // Action on clear button
        requireView().findViewById<AppCompatImageView>(R.id.btnClear).setOnClickListener(SearchClearClickListener(this))

        // Action on close button
        requireView().findViewById<AppCompatButton>(R.id.btnClose).setOnClickListener(CouponSelectXClickListener(this, listener))
    }

    /**
     * Returns null before the view is created or after it is destroyed, because it reads the
     * fragment's current view.
     */
    fun findCachedViewById(viewId: Int): View? = view?.findViewById(viewId)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putBoolean("isShowSearch", showSearch)
        outState.putSerializable("item", items as Serializable)
        outState.putInt("selected", selectedIndex)
        outState.putString("tag", tag)
    }

    interface ListSpinnerListener {
        fun onSearchChanged(query: String, tagId: String)

        fun onCloseClick(tagId: String)

        fun onItemSelected(index: Int, item: String, tagId: String)
    }

    /**
     * Keeps a reference to the list passed to setChoices rather than a copy, along with the
     * selected position. Each bind derives the radio state from selectedPos.
     */
    class ChoiceAdapter(
        private val dialog: Dialog,
        private val listener: ListSpinnerListener?,
        private val tagId: String
    ) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {
        private var choices = mutableListOf<String>()
        private var selectedPos: Int = 0

        class ChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Keeps the old selection when position is out of range. With 3 items, position 5 leaves
         * selectedPos at its previous value (0 on a new adapter), while -1 passes the check and
         * leaves no row checked. notifyDataSetChanged then rebinds every row.
         */
        fun setChoices(data: MutableList<String>, position: Int) {
            choices = data
            if (position < data.size) {
                selectedPos = position
            }
            this.notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (choices.isNotEmpty()) choices.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            return ChoiceViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_dialog_list_spinner, parent, false
            ))
        }

        /**
         * Each bind sets the row text and radio state and installs fresh click handlers that
         * capture this position and item. The row and its radio button get the same action: record
         * the position, report index, item and tag to the listener, then dismiss the dialog.
         * Because the dialog closes, the new selection is never redrawn in the list.
         */
        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            val item = choices[position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvChoice).text = item
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.radioChoice).isChecked = position == selectedPos
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedPos = position
                    listener?.onItemSelected(position, item, tagId)
                    dialog.dismiss()
                }
            })
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.radioChoice).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedPos = position
                    listener?.onItemSelected(position, item, tagId)
                    dialog.dismiss()
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String?,
            showSearch: Boolean,
            itemList: MutableList<String>,
            selectedIndex: Int,
            tagId: String
        ): ListSpinnerDialog {
            // Stores everything under the keys that onCreate and onSaveInstanceState read.
            // itemList must be Serializable, or the cast throws ClassCastException.
            val weightPickerDialog = ListSpinnerDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putBoolean("isShowSearch", showSearch)
            args.putSerializable("item", itemList as Serializable)
            args.putInt("selected", selectedIndex)
            args.putString("tag", tagId)
            weightPickerDialog.arguments = args
            return weightPickerDialog
        }
    }
}
