/*
 * Shows a dialog that collects a tax-invoice billing address for either a person or a company,
 * either adding a new one or editing an existing one. The AddressItem to edit arrives as the
 * "data" argument, is kept across recreation through the saved-state bundle, and, when present,
 * prefills the form and hides the save toggle. Three pieces of selection state, isPersonal, prefix
 * and branchType, are changed by the toggle rows and then redrawn by the matching update method;
 * each of those calls requireView(), so they may run only while the view exists. On confirm the
 * form is checked for empty required fields, turned into a new AddressItem through the private
 * builder at the end, and handed with the saveEnabled flag to a listener found on the parent
 * fragment or else the activity.
 */
package app.coupon3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.model3.AddressItem
import com.priravio.cpfreshmart.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddOrEditTaxInvoiceDialog : DialogFragment() {
    /**
     * Callbacks to the host: the confirm call carries a freshly built AddressItem and whether the
     * user asked to save it, and the cancel call is made only from the negative button.
     */
    interface TaxInvoiceDialogListener {
        fun onTaxInvoiceConfirmed(data: AddressItem, save: Boolean)
        fun onDialogCancelled()
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * Null means the dialog is adding a new address; non-null means it is editing this item. It is
     * set in onCreate and written back in onSaveInstanceState under the same "data" key.
     */
    var taxInvoiceData: AddressItem? = null



    /**
     * Passed unchanged to onTaxInvoiceConfirmed; it starts false and changes only through the save
     * toggle row or its switch.
     */
    var saveEnabled: Boolean = false


    /**
     * True shows the person section and false shows the company section; it also picks which field
     * list is required and which AddressItem type is built on confirm.
     */
    var isPersonal: Boolean = true


    /**
     * Holds one of "mr", "mrs" or "miss" once set by a toggle or by the edit-mode prefill; it is
     * sent as the AddressItem prefix for a personal invoice.
     */
    var prefix: String = "mr"

    /**
     * Holds "head", "branch" or "notspecified" after a choice; the empty start value matches none
     * of the cases in updateBranchSelection.
     */
    var branchType: String = ""

    /**
     * Branch code that marks a head office: in edit mode a companyNumber equal to this value
     * preselects the head-office option.
     */
    val headOfficeCode: String = "00000"

    /**
     * Shows exactly one of the person and company sections and moves the check mark to match, so
     * it must be called again after every change to isPersonal.
     */
    fun updateTaxTypeSelection() {
        if (isPersonal) {
            requireView().findViewById<LinearLayout>(R.id.containPersonInfo).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.containCompanyInfo).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgCheckTaxInvoicePerson).setImageDrawable(requireView().context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
            requireView().findViewById<AppCompatImageView>(R.id.imgCheckTaxInvoiceCompany).setImageDrawable(requireView().context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
        } else {
            requireView().findViewById<LinearLayout>(R.id.containPersonInfo).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.containCompanyInfo).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgCheckTaxInvoicePerson).setImageDrawable(requireView().context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
            requireView().findViewById<AppCompatImageView>(R.id.imgCheckTaxInvoiceCompany).setImageDrawable(requireView().context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))

        }
    }

    /**
     * Checks one of the three title marks from prefix; note that "mrs" lights imgCheckMs. Any
     * value other than "mr", "mrs" or "miss" is drawn the same as "mr", so the marks never show an
     * unchecked state for all three.
     */
    fun updatePrefixSelection() {
        requireView().apply {
            if (prefix == "mr") {
                findViewById<AppCompatImageView>(R.id.imgCheckMr)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                findViewById<AppCompatImageView>(R.id.imgCheckMs)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                findViewById<AppCompatImageView>(R.id.imgCheckMiss)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
            } else if (prefix == "mrs") {
                findViewById<AppCompatImageView>(R.id.imgCheckMr)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                findViewById<AppCompatImageView>(R.id.imgCheckMs)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                findViewById<AppCompatImageView>(R.id.imgCheckMiss)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
            } else if (prefix == "miss") {
                findViewById<AppCompatImageView>(R.id.imgCheckMr)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                findViewById<AppCompatImageView>(R.id.imgCheckMs)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                findViewById<AppCompatImageView>(R.id.imgCheckMiss)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
            } else {
                findViewById<AppCompatImageView>(R.id.imgCheckMr)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                findViewById<AppCompatImageView>(R.id.imgCheckMs)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                findViewById<AppCompatImageView>(R.id.imgCheckMiss)
                    .setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
            }
        }
    }
    /**
     * Sets the branch-code field's visibility from branchType, then picks the check marks by
     * reading that visibility back rather than branchType itself. A visible field checks the
     * branch mark. An invisible one checks head or not-specified only for those two values, so
     * with branchType "" and the field already invisible no mark changes. INVISIBLE rather than
     * GONE keeps the field's space in the layout.
     */
    fun updateBranchSelection(){
        requireView().apply {
            when (branchType){
                "head" -> findViewById<TextInputLayout>(R.id.textInputLayoutBranchCode).visibility = View.INVISIBLE
                "branch" -> findViewById<TextInputLayout>(R.id.textInputLayoutBranchCode).visibility = View.VISIBLE
                "notspecified" -> findViewById<TextInputLayout>(R.id.textInputLayoutBranchCode).visibility = View.INVISIBLE
            }
            if (findViewById<TextInputLayout>(R.id.textInputLayoutBranchCode).visibility == View.INVISIBLE){
                if (branchType == "head") {
                    findViewById<AppCompatImageView>(R.id.imgCheckHeadOffice).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                    findViewById<AppCompatImageView>(R.id.imgCheckBranch).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                    findViewById<AppCompatImageView>(R.id.imgCheckNotSpecified).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                } else if (branchType == "notspecified") {
                    findViewById<AppCompatImageView>(R.id.imgCheckHeadOffice).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                    findViewById<AppCompatImageView>(R.id.imgCheckBranch).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                    findViewById<AppCompatImageView>(R.id.imgCheckNotSpecified).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))

                }
            } else {
                findViewById<AppCompatImageView>(R.id.imgCheckHeadOffice).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                findViewById<AppCompatImageView>(R.id.imgCheckBranch).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                findViewById<AppCompatImageView>(R.id.imgCheckNotSpecified).setImageDrawable(context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
            }
        }
    }


    /**
     * setStyle is called before super.onCreate so the no-title style applies when the dialog is
     * built. On first creation the item comes from the arguments, and arguments!! throws if none
     * were set. After recreation it comes from the bundle written by onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val styleId = R.style.Dialog_NoTitle
        setStyle(STYLE_NO_TITLE, styleId)
        super.onCreate(savedInstanceState)
        taxInvoiceData = if (savedInstanceState == null) {
            arguments!!.getParcelable("data")
        } else {
            savedInstanceState.getParcelable("data")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With this flag off, a tap outside the dialog does not close it, so taps outside give
        // neither listener callback.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
        }
        return inflater.inflate(R.layout.dialog_billing_add_or_edit_of_check_delivery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart because the dialog's window is only laid out by then; it fills
        // the screen width and wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode: copy the stored item into the form. Address fields 3 to 6 are filled from
        // city, state, country and postcode in that order.
        if (taxInvoiceData != null){
            val data = taxInvoiceData!!
            requireView().apply {
                // The save toggle row is hidden when editing, so saveEnabled stays false unless it
                // is changed some other way.
                findViewById<LinearLayout>(R.id.toggleSaveTaxInvoice).visibility = View.GONE
                findViewById<TextInputEditText>(R.id.textInputEditTextAddress1).setText(data.address1)
                findViewById<TextInputEditText>(R.id.textInputEditTextAddress2).setText(data.address2)
                findViewById<TextInputEditText>(R.id.textInputEditTextAddress3).setText(data.city)
                findViewById<TextInputEditText>(R.id.textInputEditTextAddress4).setText(data.state)
                findViewById<TextInputEditText>(R.id.textInputEditTextAddress5).setText(data.country)
                findViewById<TextInputEditText>(R.id.textInputEditTextAddress6).setText(data.postcode)

                if (data.type == "personal"){
                    isPersonal = true
                    updateTaxTypeSelection()
                    // The stored title may be either the code or a display string from the
                    // prefix_name array. Index 0 maps to "mrs", 1 to "miss" and 2 to "mr", and any
                    // other value falls back to "mr".
                    val mPrefixName=resources.getStringArray(R.array.prefix_name)
                    prefix=when {
                        data.nameTitle == "mrs" || data.nameTitle == mPrefixName[0] -> {
                            "mrs"
                        }
                        data.nameTitle == "miss" || data.nameTitle == mPrefixName[1] -> {
                            "miss"
                        }
                        data.nameTitle == "mr" || data.nameTitle == mPrefixName[2] -> {
                            "mr"

                        }
                        else -> "mr"
                    }

                    updatePrefixSelection()
                    findViewById<TextInputEditText>(R.id.textInputEditTextFirstName).setText(data.firstName)
                    findViewById<TextInputEditText>(R.id.textInputEditTextLastName).setText(data.lastName)
                    findViewById<TextInputEditText>(R.id.textInputEditTextPhoneNumber).setText(data.phone)
                    findViewById<TextInputEditText>(R.id.textInputEditTextIDTax).setText(data.taxId)

                } else {
                    isPersonal = false
                    updateTaxTypeSelection()
                    //company
                    findViewById<TextInputEditText>(R.id.textInputEditTextIDTax).setText(data.taxId)
                    findViewById<TextInputEditText>(R.id.textInputEditTextCompanyName).setText(data.company)
                    findViewById<TextInputEditText>(R.id.textInputEditTextBranchCode).setText(data.companyNumber)
                    // The branch option is derived from companyNumber: "00000" gives "head",
                    // "not_specified" gives "notspecified", and any other value, for example
                    // "00012", gives "branch", which shows the branch-code field holding that
                    // number.
                    branchType = if (data.companyNumber == headOfficeCode) {
                        "head"
                    } else {
                        if (data.companyNumber == "not_specified") {
                            "notspecified"
                        } else {
                            "branch"
                        }
                    }
                    updateBranchSelection()
                }

            }
        } else {
            // Add mode: isPersonal still holds its default of true, so this shows the person
            // section with its check mark.
            updateTaxTypeSelection()
        }

        // The parent fragment is tried first and the activity second. If either exists but does
        // not implement the interface, the cast throws and listener becomes null. With no listener
        // the empty-field checks below are skipped and confirm only closes the dialog.
        val listener = try {
            parentFragment as TaxInvoiceDialogListener? ?: activity as TaxInvoiceDialogListener
        } catch (e: ClassCastException) {
            null
        }

        requireView().findViewById<LinearLayout>(R.id.containTaxInvoicePerson).setOnClickListener {
            // Each toggle redraws only when the choice actually changes; selecting the current
            // option again does nothing.
            if (!isPersonal){
                isPersonal = true
                updateTaxTypeSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.containTaxInvoiceCompany).setOnClickListener {
            if (isPersonal){
                isPersonal = false
                updateTaxTypeSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.toggleMr).setOnClickListener{
            if (prefix != "mr"){
                prefix = "mr"
                updatePrefixSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.toggleMs).setOnClickListener{
            if (prefix != "mrs"){
                prefix = "mrs"
                updatePrefixSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.toggleMiss).setOnClickListener{
            if (prefix != "miss"){
                prefix = "miss"
                updatePrefixSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.toggleHeadOffice).setOnClickListener {
            if (branchType != "head"){
                branchType = "head"
                updateBranchSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.toggleBranchOffice).setOnClickListener {
            if (branchType != "branch"){
                branchType = "branch"
                updateBranchSelection()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.toggleNotSpecified).setOnClickListener {
            if  (branchType != "notspecified"){
                branchType = "notspecified"
                updateBranchSelection()

            }
        }

        // Tapping the row flips the flag on its own, while the switch below sets it from its
        // checked state; both write the same field.
        requireView().findViewById<LinearLayout>(R.id.toggleSaveTaxInvoice).setOnClickListener {
            saveEnabled = !saveEnabled
        }

        requireView().findViewById<SwitchCompat>(R.id.scSaveTaxInvoice).setOnCheckedChangeListener { _, isChecked ->
            saveEnabled = isChecked
        }

        // The host is told first, then the dialog closes.
        requireView().findViewById<AppCompatButton>(R.id.btnNegative).setOnClickListener {
            listener?.onDialogCancelled()
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            if (!isPersonal) {
                // Required fields for a company invoice are the name, branch code and all six
                // address lines; the tax ID is read but not checked.
                val intermediate = listOf(
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextCompanyName),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextBranchCode),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress1),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress2),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress3),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress4),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress5),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress6)
                )
                // When a field is empty the dialog simply stays open, with no error shown by this
                // code.
                if (listener != null && intermediate.any { it.text.isNullOrEmpty() }) {
                    // A required field is empty: keep the dialog open
                } else {
                    // A new item is built from the current form rather than changing
                    // taxInvoiceData. Person fields are passed as null, which the builder below
                    // stores as "", and branchCodeType is passed as an empty string.
                    listener?.onTaxInvoiceConfirmed(
                        AddressItem(
                            type = "company",
                            prefix = null,
                            firstName = null,
                            lastName = null,
                            phone = null,
                            companyName = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextCompanyName).text.toString(),
                            address1 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress1).text.toString(),
                            address2 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress2).text.toString(),
                            address3 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress3).text.toString(),
                            address4 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress4).text.toString(),
                            address5 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress5).text.toString(),
                            address6 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress6).text.toString(),
                            prefixCode = null,
                            taxId = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextIDTax).text.toString(),
                            branchCode = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextBranchCode).text.toString(),
                            branchCodeType = ""
                        ), saveEnabled)
                    // The dialog is closed only after the listener call, so the host receives the
                    // item before the dismissal.
                    dismiss()
                }
            } else {
                //personal
                val intermediate = listOf(
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress1),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress2),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress3),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress4),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress5),
                    requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress6)
                )
                // For a personal invoice only the six address lines are required; the first name,
                // last name, phone and tax ID may be empty.
                if (listener != null && intermediate.any { it.text.isNullOrEmpty() }) {
                    // A required field is empty: keep the dialog open
                } else {
                    // Builds a personal item that carries the current prefix code. The company
                    // name and branch code are null, so the builder stores both as "".
                    listener?.onTaxInvoiceConfirmed(
                        AddressItem(
                            type = "personal",
                            prefix = prefix,
                            firstName = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextFirstName).text.toString(),
                            lastName = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextLastName).text.toString(),
                            phone = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextPhoneNumber).text.toString(),
                            address1 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress1).text.toString(),
                            address2 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress2).text.toString(),
                            address3 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress3).text.toString(),
                            address4 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress4).text.toString(),
                            address5 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress5).text.toString(),
                            address6 = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextAddress6).text.toString(),
                            prefixCode = "",
                            taxId = requireView().findViewById<TextInputEditText>(R.id.textInputEditTextIDTax).text.toString(),
                            branchCode = null


                        ), saveEnabled)
                    dismiss()
                }
            }

        }

    }

    /**
     * Only the item that was passed in is saved here, so onCreate can read it back after
     * recreation; the form state is not written into it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("data", taxInvoiceData)

    }
}

/**
 * Builds the billing-address model from the dialog's names: prefix is nameTitle, companyName is
 * company, branchCode is companyNumber, address lines 3-6 are city, state, country and postcode.
 * A value left out is stored as "", as the model's own empty record holds it.
 */
private fun AddressItem(
    type: String?, prefix: String?, firstName: String?, lastName: String?, phone: String?,
    companyName: String? = null, address1: String?, address2: String?, address3: String?,
    address4: String?, address5: String?, address6: String?, prefixCode: String?, taxId: String?,
    branchCode: String?, branchCodeType: String? = null
) = AddressItem(address1 ?: "", address2 ?: "", "", address3 ?: "", companyName ?: "", branchCode ?: "",
    address5 ?: "", "", "", firstName ?: "", "", lastName ?: "", prefix ?: "", phone ?: "", address6 ?: "", "",
    address4 ?: "", taxId ?: "", type ?: "", "")
