/*
 * Shows a list of coupons in a RecyclerView and lets the user collect one, with a shimmer
 * placeholder while loading and dialogs for login, ID entry, confirmation and details. On view
 * creation it reads a stored token from shared preferences and then either loads coupons directly
 * or first requests a session, whose callback is keyed by a label string that tells it which step
 * to resume. Collecting a coupon whose type is not "cps" posts an add request at once. A "cps"
 * coupon first fetches the profile, then shows the ID-card dialog or the confirmation dialog,
 * whose confirm button finally adds the coupon. The fields selectedCoupon, token and customerId
 * carry state between these asynchronous callbacks.
 */
package app.coupon

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection as ApiRequest
import app.api.ApiServiceFactory
import app.api.ListForwarder
import app.api.UserErrorHandler
import app.callback.DeviceStateSink
import app.callback.SchemaSink
import app.callback.SessionSink
import app.callback.UnitSink
import app.callback.ZipSink
import app.checkout.model.CPSUpdateThaiIDRequestModel
import app.checkout.model.CouponAddRequestModel
import app.coupon3.ConfirmDialog
import app.coupon3.CouponCpsConfirmDialog
import app.coupon3.CouponIdCardDialog
import app.coupon3.MoreInformationDialog
import app.coupon3.ProgressDialog
import app.coupon5.CouponsView
import app.coupon5.CouponsViewImpl
import app.image.SnackbarHelper
import app.model.singleton.SingletonTokenResponseModel
import app.model3.CouponAllResponseModel
import app.model3.CouponEvent
import app.model3.CpsThaiIdResponse
import app.model3.ProfileResponseModel
import app.model3.TokenModel
import app.promo.PromoSectionsKt
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.facebook.shimmer.ShimmerFrameLayout

class CouponAllFragment : Fragment(), CouponsView.CouponsListener,
    UnitSink, SchemaSink, ZipSink,
    CouponIdCardDialog.CouponIdCardListener, CouponCpsConfirmDialog.OnDialogListener,
    ConfirmDialog.ConfirmDialogListener, SessionSink, DeviceStateSink {

    /**
     * Created in onCreate, and its root view is what onCreateView returns; every request and
     * dialog takes its context from it, so it must exist before any other method runs.
     */
    lateinit var couponAllView: CouponsView
    /**
     * Set only by the session callback; the token checks in onViewCreated and onCouponAdded read a
     * local value from shared preferences instead.
     */
    var token = ""
    /**
     * Sent with add and ID-update requests; filled from the session, from the stored customer id
     * preference, or from the profile response.
     */
    var customerId = ""
    /**
     * The coupon whose collect action was pressed last; the session, profile, ID-card and confirm
     * callbacks all read it to continue that flow.
     */
    var selectedCoupon: CouponAllResponseModel? = null
    /**
     * Built once in onViewCreated; showLoading and hideLoading check isDialogShowing, so repeated
     * calls neither stack nor dismiss twice.
     */
    private var loadingFragment: ProgressDialog? = null
    private var adapter: CouponAdapter? = null
    /**
     * Last grouped list; showCoupons copies keepCoupon from it by couponName, and refreshCoupons
     * resets the adapter to it.
     */
    var coupons: List<CouponAllResponseModel> = ArrayList()

    /**
     * The received list is grouped by groupAllCoupons and kept in coupons for later reuse, then
     * shown with the placeholder hidden.
     */
    override fun acceptUnits(coupons: List<CouponAllResponseModel>?, label: String) {
        this.coupons = ArrayList()
        this.coupons = PromoSectionsKt.groupAllCoupons(coupons!!)
        this.adapter?.setItems(this.coupons)
        showContent(false)
    }

    /**
     * The label names the step that asked for a session, so that step is resumed here with the new
     * token and user id.
     */
    override fun acceptSession(tokenModel: TokenModel, label: String) {
        token = tokenModel.token
        customerId = tokenModel.userId
        when (label) {
            "tokenAuthGetAllCouponApi" -> {
                loadAllCoupons()
            }
            "tokenAuthCollectCouponApi" -> {
                // Same branching as onCouponAdded: with no selection the type is "" and not "cps",
                // so addCoupon runs with an empty id.
                val type = if (selectedCoupon != null) selectedCoupon!!.type ?: "" else ""
                val couponId = if (selectedCoupon != null) selectedCoupon!!.id ?: "" else ""
                if (type != "cps") {
                    addCoupon(couponId)
                } else {
                    fetchProfile()
                }
            }
        }
    }

    /**
     * The error code "cps_thai_id_invalid" reopens the ID-card dialog with the selected coupon's
     * image so the user can enter the ID again; any other error is shown as a snackbar.
     */
    override fun reportDetail2(errorMsg: String, errorCode: String, methodName: String) {
        hideLoading()
        if (errorCode == "cps_thai_id_invalid") {
            val url = if (selectedCoupon != null) selectedCoupon!!.couponImage ?: "" else ""
            showCouponImage(url)
        } else {
            SnackbarHelper.showSnackbar(
                couponAllView.rootView,
                errorMsg
            )
        }
    }

    /**
     * The message is the label of the failed session request: a failed collect asks the user to
     * log in, a failed list load retries without a session, and anything else clears the
     * placeholder.
     */
    override fun reportNote(errorMsg: String) {
        when (errorMsg) {
            "tokenAuthCollectCouponApi" -> {
                hideLoading()
                showLoginPrompt()
            }
            "tokenAuthGetAllCouponApi" -> {
                loadAllCoupons()
            }
            else -> {
                showContent(false)
                hideLoading()
            }
        }
    }

    /**
     * Uses the same labels as reportNote, but the collect case only hides loading. The list case
     * returns before hideLoading because loadAllCoupons starts a new load.
     */
    override fun reportWarning(errorMsg: String) {
        when (errorMsg) {
            "tokenAuthCollectCouponApi" -> {
            }
            "tokenAuthGetAllCouponApi" -> {
                loadAllCoupons()
                return
            }
            else -> {
                showContent(false)
            }
        }
        hideLoading()
    }

    /**
     * Routes by methodName the same way reportNote routes by its message.
     */
    override fun logInfo(info: String, methodName: String) {
        when (methodName) {
            "tokenAuthCollectCouponApi" -> {
                hideLoading()
                showLoginPrompt()
            }
            "tokenAuthGetAllCouponApi" -> {
                loadAllCoupons()
            }
            else -> {
                showContent(false)
                hideLoading()
            }
        }
    }

    override fun reportError(errorMsg: Throwable, methodName: String) {
        hideLoading()
    }

    /**
     * Leaves the placeholder state and shows the list area even on failure, so the shimmer does
     * not keep running.
     */
    override fun reportFailure(error: Throwable) {
        showContent(false)
        hideLoading()
    }

    /**
     * After this response, the placeholder is shown again and the whole list is reloaded.
     */
    override fun acceptSchema(response: CouponEvent?, methodName: String) {
        hideLoading()
        showPlaceholder()
        loadAllCoupons()
    }

    /**
     * After the ID update response, the confirmation dialog for the selected coupon opens; its
     * confirm callback performs the add.
     */
    override fun acceptZip(response: CpsThaiIdResponse, url: String) {
        hideLoading()
        showCouponDetail(selectedCoupon)
    }

    /**
     * Profile step of the "cps" flow: customerId is replaced by the profile id and metaData is
     * scanned for key "thai_id", with the last match winning and its value cast to String. A
     * missing or empty ID opens the ID-card dialog; otherwise the confirmation dialog opens.
     * Nothing opens when the response is null or no coupon is selected.
     */
    override fun acceptSave(response: ProfileResponseModel?, url: String) {
        hideLoading()
        if (response != null) {
            customerId = response.id
            var thaiID = ""
            for (i in 0 until response.metaData.size) {
                if (response.metaData[i].key == "thai_id") {
                    thaiID = response.metaData[i].value as String
                }
            }
            if (selectedCoupon != null) {
                if (thaiID.isEmpty()) {
                    val urlImg = selectedCoupon!!.couponImage ?: ""
                    showCouponImage(urlImg)
                } else {
                    showCouponDetail(selectedCoupon)
                }
            }
        }
    }

    /**
     * Passes the coupon's image, short description, description and points to the confirmation
     * dialog, with null fields becoming empty strings.
     */
    private fun showCouponDetail(item: CouponAllResponseModel?) {
        val context = couponAllView.rootView.context
        // A context that is not an Activity passes; an Activity passes only while it is neither
        // finishing nor destroyed. Every dialog in this class uses this same guard.
        val isDataValid = context !is Activity || !context.isFinishing && !context.isDestroyed
        if (isDataValid) {
            val urlImg = if (item != null) item.couponImage ?: "" else ""
            val title = if (item != null) item.shortDescription ?: "" else ""
            val detail = if (item != null) item.couponDescription ?: "" else ""
            val point = if (item != null) item.pointPerUnit ?: "" else ""
            val cpsConfirmDialog = CouponCpsConfirmDialog()
            val args = Bundle()
            args.putString("img", urlImg)
            args.putString("title", title)
            args.putString("dis", detail)
            args.putString("point", point)
            cpsConfirmDialog.arguments = args
            cpsConfirmDialog.show(
                childFragmentManager,
                CouponAllFragment::class.java.name
            )
        }
    }

    /**
     * Only the image is passed; the dialog reports the typed ID back through onIdCardEntered.
     */
    private fun showCouponImage(urlImg: String) {
        val context = couponAllView.rootView.context
        val isDataValid = context !is Activity || !context.isFinishing && !context.isDestroyed
        if (isDataValid) {
            val cpsConfirmDialog = CouponIdCardDialog()
            val args = Bundle()
            args.putString("img", urlImg)
            cpsConfirmDialog.arguments = args
            cpsConfirmDialog.show(
                childFragmentManager,
                CouponAllFragment::class.java.name
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Clears the loading dialog and shimmer so neither remains while the fragment is paused.
     */
    override fun onPause() {
        hideLoading()
        showContent(false)
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than in onCreateView, so one CouponsView and root view serve every
        // view creation of this fragment instance.
        couponAllView = CouponsViewImpl(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        hideLoading()
        showContent(false)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return couponAllView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading dialog gets the loading text and this class's simple name as its tag;
        // showLoading displays it later.
        val title = resources.getString(R.string.text_loading)
        val tag = CouponAllFragment::class.simpleName!!
        loadingFragment = ProgressDialog()
        val args1 = Bundle()
        args1.putString("title", title)
        args1.putString("tag", tag)
        loadingFragment!!.arguments = args1

        view.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.layoutManager =
            LinearLayoutManager(context)
        adapter = CouponAdapter(this)
        view.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.adapter = adapter
        // The placeholder and shimmer stay until a list, an error or a network warning arrives.
        showPlaceholder()
        val sha = couponAllView.rootView
            .context.getSharedPreferences("cpfreshmarttoken", 0)
        // A missing token, or any exception while reading it, gives "", which is treated as not
        // logged in.
        val token = try {
            sha.getString("token", "")!!
        } catch (e: Exception) {
            ""
        }
        // Three cases: with no stored token, coupons load without a session. With a stored token
        // and a session token already in the singleton, coupons load using the stored customer id.
        // With a stored token but no session, a session is requested and acceptSession then loads.
        if (token.isNotEmpty()) {
            var model: TokenModel? = TokenModel()
            if (SingletonTokenResponseModel.getInstance() != null) {
                model =
                    SingletonTokenResponseModel.getInstance()!!.responseModel
            }
            // pass call api get all coupon when token null for call api forcus token
            if (model != null && !model.token.isNullOrEmpty()) {
                val sharedPreference = couponAllView.rootView
                    .context.getSharedPreferences("cpfreshmartcustomerid", 0)
                customerId = try {
                    sharedPreference.getString("customerid", "")!!
                } catch (e: Exception) {
                    ""
                }
                loadAllCoupons()
            } else {
                callApi("tokenAuthGetAllCouponApi")
            }
        } else {
            loadAllCoupons()
        }

        // Registers this fragment to receive onCouponAdded and onCouponRemoved from the view.
        couponAllView.setListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after the superclass writes means nothing from this fragment's saved state is
        // restored later.
        outState.clear()
    }


    /**
     * Sends customerId and the coupon id as the add request through getShippingStatus, with this
     * fragment as the callback.
     */
    private fun addCoupon(id: String) {
        val req =
            ApiRequest(couponAllView.rootView.context, "couponAddApi")
        req.getShippingStatus(
            couponAllView.rootView, this,
            CouponAddRequestModel(
                customerId,
                id
            )
        )
    }

    /**
     * Groups the new list and copies keepCoupon from any current entry with the same couponName.
     * For example, if coupons holds "A" with keepCoupon true and the new list has "A", the new "A"
     * becomes true. With duplicate names the last old match wins. The new list is not stored in
     * coupons. An empty input hides the list and shows the empty text.
     */
    fun showCoupons(it: List<CouponAllResponseModel>) {
        if (it.isNotEmpty()) {
            val newList = PromoSectionsKt.groupAllCoupons(it)
            // set data default
            for (i in coupons.indices) {
                for (j in newList.indices) {
                    if (coupons[i].couponName == newList[j].couponName) {
                        newList[j].keepCoupon = coupons[i].keepCoupon
                    }
                }
            }
            adapter?.setItems(newList)
            view?.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tvDataEmpty)?.visibility = View.GONE
            showContent(false)
        } else {
            view?.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tvDataEmpty)?.visibility = View.VISIBLE
            showContent(true)
        }
    }

    /**
     * The profile result comes back to acceptSave, which decides between the ID-card and
     * confirmation dialogs.
     */
    private fun fetchProfile() {
        var req =
            ApiRequest(couponAllView.rootView.context, "profileApi")
        req.getUserProfile(couponAllView.rootView, this)
    }

    /**
     * Collect flow: with no stored token it shows the login prompt. Otherwise it shows loading,
     * then adds the coupon or fetches the profile at once when the singleton holds a session.
     * Without a session it requests one labelled "tokenAuthCollectCouponApi", so acceptSession
     * resumes this step.
     */
    override fun onCouponAdded(position: Int, item: CouponAllResponseModel) {
        selectedCoupon = item
        val context = couponAllView.rootView.context
        val sha = context.getSharedPreferences("cpfreshmarttoken", 0)
        val token = try {
            sha.getString("token", "")!!
        } catch (e: Exception) {
            ""
        }
        token.let {
            if (it.isNotEmpty()) {
                showLoading()
                var model: TokenModel? = TokenModel()
                if (SingletonTokenResponseModel.getInstance() != null) {
                    model =
                        SingletonTokenResponseModel.getInstance()!!.responseModel
                }
                if (model != null && !model.token.isNullOrEmpty()) {
                    val sharedPreference = context.getSharedPreferences(
                        "cpfreshmartcustomerid",
                        0
                    )
                    customerId = try {
                        sharedPreference.getString("customerid", "")!!
                    } catch (e: Exception) {
                        ""
                    }
                    val type = if (selectedCoupon != null) selectedCoupon!!.type ?: "" else ""
                    val couponId = if (selectedCoupon != null) selectedCoupon!!.id ?: "" else ""
                    if (type != "cps") {
                        addCoupon(couponId)
                    } else {
                        fetchProfile()
                    }
                } else {
                    // call api get token for repeat call api coupon add
                    callApi("tokenAuthCollectCouponApi")
                }
            } else {
                showLoginPrompt()
            }
        }
    }

    /**
     * Only opens the more-information dialog. The expiry keeps the text before its first space:
     * for example, "d t" gives "d", and an empty value stays "" because split always returns at
     * least one element.
     */
    override fun onCouponRemoved(position: Int, item: CouponAllResponseModel) {
        val textDate = item.shortDescription ?: ""
        val date = item.datetimeExpires ?: ""
        val listDate = date.split(" ")
        var dateExp = ""
        if (listDate.isNotEmpty()) dateExp = listDate[0]
        val detail = item.couponDescription ?: ""
        val context = couponAllView.rootView.context
        val isDataValid = context !is Activity ||
                !context.isFinishing && !context.isDestroyed
        if (isDataValid) {
            val moreInformationDialog = MoreInformationDialog()
            val args = Bundle()
            args.putString("title", textDate)
            args.putString("exp", dateExp)
            args.putString("termAndCon", detail)
            moreInformationDialog.arguments = args
            moreInformationDialog.show(
                childFragmentManager,
                CouponAllFragment::class.simpleName
            )
        }
    }

    /**
     * Sends customerId and the typed ID through getProductReviews; the CpsThaiIdResponse arrives
     * in acceptZip, and the invalid-ID error code is handled in reportDetail2.
     */
    override fun onIdCardEntered(thaiID: String) {
        showLoading()
        val req =
            ApiRequest(couponAllView.rootView.context, "updateThaiIDCPSApi")
        req.getProductReviews(couponAllView.rootView, this, CPSUpdateThaiIDRequestModel(customerId, thaiID))
    }

    /**
     * Confirm button of the confirmation dialog; it adds the selected coupon by id, or by "" when
     * the id is null.
     */
    override fun onConfirm() {
        showLoading()
        if (selectedCoupon != null) addCoupon(selectedCoupon!!.id ?: "")
    }

    /**
     * The dialog is tagged "routeLogin" with an empty title; that tag comes back to
     * onPositiveClick.
     */
    private fun showLoginPrompt() {
        val context = couponAllView.rootView.context
        val isDataValid = context !is Activity ||
                !context.isFinishing && !context.isDestroyed
        if (isDataValid) {
            val info = resources.getString(R.string.text_want_login)
            val negative = resources.getString(R.string.btn_cancel)
            val positive = resources.getString(R.string.btn_login)

            val dialog = ConfirmDialog()
            val args = Bundle()
            args.putString("title", "")
            args.putString("message", info)
            args.putString("textBtnNegative", negative)
            args.putString("textBtnPositive", positive)
            args.putString("tag", "routeLogin")
            dialog.arguments = args
            dialog.show(childFragmentManager, CouponAllFragment::class.java.name)
        }
    }

    /**
     * Cancel only closes the dialog; no state changes.
     */
    override fun onNegativeClick(dialogTag: String) {
    }

    /**
     * Only the positive callback (the Log in button) acts on "routeLogin". It opens LoginActivity
     * tagged with this class's simple name.
     */
    override fun onPositiveClick(dialogTag: String) {
        if (dialogTag == "routeLogin") {
            val context = couponAllView.rootView.context
            val tag = CouponAllFragment::class.simpleName!!
            startActivity(
                LoginActivity.createIntent(context, tag, "", "")
            )
        }
    }

    /**
     * Coupons are requested sorted by date, newest first, using the request's consumer key and
     * secret.
     */
    fun loadAllCoupons() {
        val req =
            ApiRequest(couponAllView.rootView.context, "getCouponAllApi")
        val rootView = couponAllView.rootView
        if (req.isNetworkConnected()) {
            // request the coupon list and pass the result or the error back to this fragment
            val request = ApiServiceFactory(req.context, "https://api.shop.example/wp-json/shop/v2/", false, 0)
                .create()
                .getAllCoupons(req.consumerKey(), "desc", "date", req.consumerSecret())
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            ye.a_2.a(request, UserErrorHandler(req, rootView, this), ListForwarder(req, this))
        } else {
            // Without a network connection it shows a warning and then calls reportWarning with
            // the request's method name. For any name other than the two session labels, that
            // clears the placeholder and hides loading.
            SnackbarHelper.showSnackbar(
                rootView,
                req.context.resources.getString(R.string.warning_text_network_connecting_failed)
            )
            reportWarning(req.methodName)
        }
    }

    /**
     * Shows the dialog only when it is not already showing and the activity is alive, so a second
     * call while it is shown does nothing.
     */
    private fun showLoading() {
        if (loadingFragment != null && !loadingFragment?.isDialogShowing!!) {
            val context = couponAllView.rootView.context
            val isDataValid = context !is Activity || !context.isFinishing && !context.isDestroyed
            if (isDataValid) loadingFragment!!.show(
                childFragmentManager,
                CouponAllFragment::class.java.name
            )
        }
    }

    private fun hideLoading() {
        if (loadingFragment != null && loadingFragment?.isDialogShowing!!) loadingFragment!!.dismiss()
    }

    /**
     * Always hides the placeholder and stops the shimmer. A value of true hides the list and false
     * shows it; the empty-text view is not changed here.
     */
    private fun showContent(isEmpty: Boolean) {
        view?.findViewById<ConstraintLayout>(R.id.placeHolderPage)?.visibility = View.GONE
        if (isEmpty) view?.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.visibility = View.GONE
        else view?.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.visibility = View.VISIBLE
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)?.stopShimmer()
    }

    /**
     * The inverse of showContent: it shows the placeholder, hides the list and starts the shimmer.
     */
    fun showPlaceholder() {
        view?.findViewById<ConstraintLayout>(R.id.placeHolderPage)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.visibility = View.GONE
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)?.startShimmer()
    }

    /**
     * Shows the list and hides the empty text, then puts the stored coupons back into the adapter.
     */
    fun refreshCoupons() {
        view?.findViewById<RecyclerView>(R.id.recyclerViewListCoupon)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.tvDataEmpty)?.visibility = View.GONE
        adapter?.setItems(coupons)
    }

    /**
     * Starts a session request. methodName is the label that comes back to acceptSession or the
     * error callbacks to choose the next step.
     */
    fun callApi(methodName: String) {
        val req =
            ApiRequest(couponAllView.rootView.context, methodName)
        req.login(this)
    }

}
