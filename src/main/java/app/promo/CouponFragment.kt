/*
 * Hosts a two-page coupon screen, with all coupons at position 0 and the user's own coupons at
 * position 1, and runs a delayed keyword search against whichever page is showing. Page switches
 * reload the chosen page in onPageSelected. Typing goes through onSearchQueryChanged, which
 * debounces with a Timer. Network results come back through acceptSession, acceptXref and the
 * report and log callbacks, and the companion's tag strings decide the branch each one takes. A
 * failed session on the search path can open a confirm dialog whose positive button starts
 * LoginActivity; couponView must be built in onCreate before onCreateView and onViewCreated use
 * it.
 */
package app.promo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import app.api.ApiConnection
import app.callback.SessionSink
import app.callback.XrefSink
import app.coupon.CouponAllFragment
import app.coupon2.CouponMySelfFragment
import app.coupon3.ConfirmDialog
import app.model.singleton.SingletonTokenResponseModel
import app.model3.CouponAllResponseModel
import app.model3.CouponMyResponseModel
import app.model3.CouponSearchResponseModel
import app.model3.TokenModel
import app.ui.coupon.CouponView
import app.ui.coupon.CouponView2
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the view, dialog and API callback interfaces so every result of its own requests
 * lands back in this fragment.
 */
class CouponFragment : Fragment(), CouponView.CouponListener, ConfirmDialog.ConfirmDialogListener, XrefSink,
    SessionSink {

    /**
     * Starting page, read from the arguments in onViewCreated and written back under the same key
     * in onSaveInstanceState; onPageSelected does nothing while it is 1.
     */
    @JvmField var tabIndex = DEFAULT_TAB

    private lateinit var couponView: CouponView

    private var allCouponFragment: CouponAllFragment? = null

    private var myCouponFragment: CouponMySelfFragment? = null

    /**
     * Copy of the all-coupons page's list, taken in acceptXref just before a search result
     * replaces what that page shows.
     */
    private var couponItems: List<CouponAllResponseModel>? = null

    /**
     * Created on first use by findViewCached and cleared in onDestroyView, so views from an old
     * view hierarchy are not handed out again.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Refilled from preferences by searchAllCoupons on every call, just before it is sent with the
     * search.
     */
    private var customerId = ""

    /**
     * Token from the latest acceptSession, passed as the last search argument; it stays empty
     * until a session call succeeds.
     */
    private var lastResult = ""

    /**
     * Latest query text; because the timer restarts on each change, the delayed search reads the
     * text as it stood when typing stopped.
     */
    private var searchKeyword = ""

    /**
     * Replaced on each non-empty query because a cancelled Timer cannot schedule again;
     * onDestroyView cancels it.
     */
    private var searchTimer: Timer? = Timer()

    /**
     * Milliseconds of quiet before a search runs: text changed at 0 ms and again at 1000 ms
     * searches once, at 2500 ms.
     */
    private val searchDelay = 1500L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was added without arguments; a missing key gives 0, the
        // same as DEFAULT_TAB.
        tabIndex = arguments!!.getInt(AGRUMENT)

        //Adapter
        val listFragment = ArrayList<Fragment>()
        // Adapter order sets the pager positions used everywhere: 0 is all coupons, 1 is my
        // coupons.
        // Pages the child fragment manager kept from before are reused, so the fields point at
        // the pages the pager shows.
        allCouponFragment = childFragmentManager.fragments.filterIsInstance<CouponAllFragment>().firstOrNull() ?: CouponAllFragment()
        myCouponFragment = childFragmentManager.fragments.filterIsInstance<CouponMySelfFragment>().firstOrNull() ?: CouponMySelfFragment()

        listFragment.add(allCouponFragment!!)
        listFragment.add(myCouponFragment!!)

        // Titles are matched to pages by index, so the string array must list them in the same
        // order as listFragment.
        val listTitle = resources.getStringArray(R.array.coupon_tab).toList()

        val adapter = TitledFragmentAdapter(childFragmentManager, listFragment, listTitle, 0)
        (findViewCached(R.id.viewPager) as ViewPager?)?.adapter = adapter

        //tabLayout
        (findViewCached(R.id.tabLayout) as TabLayout?)?.setupWithViewPager(findViewCached(R.id.viewPager) as ViewPager?)
        (findViewCached(R.id.viewPager) as ViewPager).currentItem = tabIndex

        // Registers for the view's callbacks; setupToolbar needs the host activity, and activity!!
        // throws if the fragment is detached.
        couponView.setListener(this)
        couponView.setupToolbar(activity!!)
    }

    /**
     * Only the ROUTE_LOGIN tag set by showLoginDialog is handled; LoginActivity gets this class's
     * simple name plus two empty strings.
     */
    override fun onPositiveClick(tag: String) {
        when (tag) {
            ROUTE_LOGIN -> {
                val className = CouponFragment::class.simpleName!!
                startActivity(LoginActivity.createIntent(couponView.getView().context, className, "", ""))
            }
        }
    }

    /**
     * Cancelling the login prompt just closes it.
     */
    override fun onNegativeClick(tag: String) {
    }

    /**
     * The view object is built here so it exists before onCreateView returns its root; touching
     * the lateinit earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponView = CouponView2(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return couponView.getView()
    }

    /**
     * Saved under the arguments key, while onViewCreated reads the starting page from the
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(AGRUMENT, tabIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * The cast throws when the host is not MainActivity; the empty catch lets pause go on. The
     * same pattern ends reportError, reportWarning and logInfo.
     */
    override fun onPause() {
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (error: Exception) {
        }
        super.onPause()
    }

    /**
     * Cancelling the timer stops a pending search from firing after the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
        searchTimer?.cancel()
    }

    /**
     * Returns null before the root view exists; only found views are stored, so an id that is
     * missing is looked up again on the next call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            if (view != null) viewCache!![id] = view
        }
        return view
    }

    /**
     * Reloads the page the user switched to. For position 0, a stored token with an in-memory
     * token sets customerId and loads. A stored token with an empty in-memory one runs the page's
     * own token call. No stored token loads without a customer id.
     */
    override fun onPageSelected(position: Int) {
        if (tabIndex == 1) return

        var token = ""

        if (position == 0) {
            val searchTextField = findViewCached(R.id.textInputEditSearchCoupon) as TextInputEditText?

            if (searchTextField?.text.toString().isNotEmpty()) {
                (findViewCached(R.id.textInputEditSearchCoupon) as EditText?)?.setText("")

                // Switching away from a search clears the field, and the my-coupons page goes back
                // to its cached list.
                myCouponFragment?.showCachedCoupons()
            }

            val allFragment = allCouponFragment

            if (allFragment != null) {
                allFragment.showPlaceholder()

                val mContext = allFragment.couponAllView.rootView.context

                val tokenPreferences = mContext.getSharedPreferences("cpfreshmarttoken", 0)

                try {
                    // getString throws ClassCastException if the key holds a non-string value; the
                    // empty token then counts as no token.
                    token = tokenPreferences.getString("token", "") ?: ""
                } catch (error: Exception) {
                }

                if (token.isNotEmpty()) {
                    val tokenResponseModel = SingletonTokenResponseModel.get()?.getResponseModel() ?: TokenModel()

                    if (!tokenResponseModel.token.isNullOrEmpty()) {
                        val customerPreferences = mContext.getSharedPreferences("cpfreshmartcustomerid", 0)
                        var id = ""
                        try {
                            id = customerPreferences.getString("customerid", "") ?: ""
                        } catch (error: Exception) {
                        }

                        allFragment.customerId = id

                        allFragment.loadAllCoupons()
                    } else {
                        // The all-coupons page makes its own call under
                        // TOKEN_AUTH_GET_ALL_COUPON_API and handles the result itself.
                        allFragment.callApi(TOKEN_AUTH_GET_ALL_COUPON_API)
                    }
                } else {
                    allFragment.loadAllCoupons()
                }
            }
        } else if (position == 1) {
            val searchTextField = findViewCached(R.id.textInputEditSearchCoupon) as TextInputEditText?

            if (searchTextField?.text.toString().isNotEmpty()) {
                (findViewCached(R.id.textInputEditSearchCoupon) as EditText?)?.setText("")
                // Leaving a search for the my-coupons page resets the all-coupons page the same
                // way.
                allCouponFragment?.refreshCoupons()
            }

            val myFragment = myCouponFragment

            if (myFragment != null) {
                myFragment.showLoadingShimmer()

                // Loads only once the page's root view exists, since its context is needed for
                // preferences and the API.
                if (myFragment.rootView?.context != null) {
                    val tokenResponseModel = SingletonTokenResponseModel.get()?.getResponseModel() ?: TokenModel()

                    if (!tokenResponseModel.token.isNullOrEmpty()) {
                        val customerPreferences =
                            myFragment.couponView.rootView.context.getSharedPreferences("cpfreshmartcustomerid", 0)
                        var id = ""
                        try {
                            id = customerPreferences.getString("customerid", "") ?: ""
                        } catch (error: Exception) {
                        }

                        // With a session token, the stored customer id goes into selectedTag
                        // before loading. Without one, login runs with myFragment as the callback.
                        myFragment.selectedTag = id

                        myFragment.loadCoupons()
                    } else {
                        ApiConnection(myFragment.couponView.rootView.context, TOKEN_AUTHEN_API).login(myFragment)
                    }
                }
            }
        }
    }

    override fun onSearchQueryChanged(query: String) {
        searchKeyword = query

        // An empty query skips the timer and, in the else branch, restores the showing page's full
        // list at once.
        if (query.isNotEmpty()) {
            // Restart the delay on every change so the search runs once typing pauses
            searchTimer?.cancel()
            searchTimer = Timer()

            // TimerTask runs on the Timer's own thread, so all view work is posted with
            // runOnUiThread; a null activity after detach drops it.
            searchTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        var apiName: String

                        // The page is read when the timer fires, not when the text changed.
                        val currentItem = (findViewCached(R.id.viewPager) as ViewPager?)?.currentItem

                        if (currentItem == 1) {
                            myCouponFragment?.showLoadingShimmer()

                            if ((myCouponFragment?.`_$_findCachedViewById`(R.id.tvDataEmpty) as AppCompatTextView?)?.visibility == View.VISIBLE) {
                                (myCouponFragment?.`_$_findCachedViewById`(R.id.tvDataEmpty) as TextView?)?.visibility = View.GONE
                            }

                            val tokenResponseModel = SingletonTokenResponseModel.get()?.getResponseModel() ?: TokenModel()
                            // True when the in-memory token is empty. Then the search logs in
                            // first under TOKEN_AUTH_SEARCH_MY_COUPON_API, and acceptSession
                            // stores the new token and searches. Otherwise the search runs at
                            // once.
                            val token = tokenResponseModel.token.isEmpty()

                            if (token) {
                                apiName = TOKEN_AUTH_SEARCH_MY_COUPON_API
                            } else {
                                searchAllCoupons()

                                return@runOnUiThread
                            }
                        } else if (currentItem == 0) {
                            allCouponFragment?.showPlaceholder()

                            if ((allCouponFragment?.view?.findViewById<View>(R.id.tvDataEmpty) as AppCompatTextView?)?.visibility == View.VISIBLE) {
                                (allCouponFragment?.view?.findViewById<View>(R.id.tvDataEmpty) as TextView?)?.visibility = View.GONE
                            }

                            val tokenResponseModel = SingletonTokenResponseModel.get()?.getResponseModel() ?: TokenModel()
                            // Same choice for the all-coupons page, with the login tagged
                            // TOKEN_AUTH_SEARCH_ALL_COUPON_API.
                            val token = tokenResponseModel.token.isEmpty()

                            if (token) {
                                apiName = TOKEN_AUTH_SEARCH_ALL_COUPON_API
                            } else {
                                searchAllCoupons()

                                return@runOnUiThread
                            }
                        } else {
                            // Any other page index, or a missing pager, drops the search.
                            return@runOnUiThread
                        }

                        // Reached only on the login paths, where apiName was assigned.
                        searchMyCoupons(apiName)
                    }
                }
            }, searchDelay)
        } else {
            when ((findViewCached(R.id.viewPager) as ViewPager?)?.currentItem) {
                0 -> allCouponFragment?.refreshCoupons()
                1 -> myCouponFragment?.showCachedCoupons()
            }
        }
    }

    /**
     * Search shared by both pages. acceptXref receives the result; reportError, reportWarning and
     * logInfo with COUPONS_SEARCH_API receive failures.
     */
    fun searchAllCoupons() {
        val preferences = couponView.getView().context.getSharedPreferences("cpfreshmartcustomerid", 0)
        var id = ""
        try {
            id = preferences.getString("customerid", "") ?: ""
        } catch (error: Exception) {
        }
        customerId = id

        val api = ApiConnection(couponView.getView().context, COUPONS_SEARCH_API)

        api.searchCustomerOrders(couponView.getView(), this, customerId, searchKeyword, lastResult)
    }

    /**
     * Login whose tag is the API name, so acceptSession and the report methods know which search
     * to continue.
     */
    fun searchMyCoupons(apiName: String) {
        val api = ApiConnection(couponView.getView().context, apiName)

        api.login(this)
    }

    override fun reportFailure(error: Throwable) {
    }

    /**
     * A failed search shows an empty list on the page in view. Clicks are re-enabled whatever the
     * tag.
     */
    override fun reportError(error: Throwable, tag: String) {
        when (tag) {
            COUPONS_SEARCH_API -> {
                when ((findViewCached(R.id.viewPager) as ViewPager?)?.currentItem) {
                    0 -> allCouponFragment?.showCoupons(ArrayList())
                    1 -> myCouponFragment?.showCoupons(ArrayList())
                }
            }
        }

        try {
            (activity as MainActivity).clickEnabled = true
        } catch (error: Exception) {
        }
    }

    /**
     * On the my-coupons login path the search is dropped, the cached list comes back and a login
     * prompt opens. On the all-coupons path the search runs anyway with the current lastResult.
     */
    override fun reportNote(tag: String) {
        when (tag) {
            TOKEN_AUTH_SEARCH_MY_COUPON_API -> {
                (findViewCached(R.id.textInputEditSearchCoupon) as EditText?)?.setText("")
                myCouponFragment?.showCachedCoupons()
                showLoginDialog()
            }
            TOKEN_AUTH_SEARCH_ALL_COUPON_API -> {
                searchAllCoupons()
            }
        }
    }

    /**
     * Same routes as reportNote but with no login prompt; the all-coupons path refreshes instead
     * of searching, and a failed search empties the page in view.
     */
    override fun reportWarning(tag: String) {
        when (tag) {
            TOKEN_AUTH_SEARCH_MY_COUPON_API -> {
                (findViewCached(R.id.textInputEditSearchCoupon) as EditText?)?.setText("")
                myCouponFragment?.showCachedCoupons()
            }
            TOKEN_AUTH_SEARCH_ALL_COUPON_API -> {
                allCouponFragment?.refreshCoupons()
            }
            COUPONS_SEARCH_API -> {
                when ((findViewCached(R.id.viewPager) as ViewPager?)?.currentItem) {
                    0 -> allCouponFragment?.showCoupons(ArrayList())
                    1 -> myCouponFragment?.showCoupons(ArrayList())
                }
            }
        }
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (error: Exception) {
        }
    }

    /**
     * Skips the prompt when its activity is finishing or destroyed; the dialog's tag ROUTE_LOGIN
     * is what onPositiveClick matches.
     */
    fun showLoginDialog() {
        val context = couponView.getView().context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val contentDetail = resources.getString(R.string.text_want_login)
        val textBtnNegative = resources.getString(R.string.btn_cancel)
        val textBtnPositive = resources.getString(R.string.btn_login)
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("message", contentDetail)
        bundle.putString("textBtnNegative", textBtnNegative)
        bundle.putString("textBtnPositive", textBtnPositive)
        bundle.putString("tag", ROUTE_LOGIN)
        dialog.setArguments(bundle)
        dialog.show(childFragmentManager, CouponFragment::class.java.name)
    }

    /**
     * Merges the search-failure handling of reportError with the login routes of reportNote, then
     * re-enables clicks.
     */
    override fun logInfo(detail: String, tag: String) {
        when (tag) {
            COUPONS_SEARCH_API -> {
                when ((findViewCached(R.id.viewPager) as ViewPager?)?.currentItem) {
                    0 -> allCouponFragment?.showCoupons(ArrayList())
                    1 -> myCouponFragment?.showCoupons(ArrayList())
                }
            }
            TOKEN_AUTH_SEARCH_MY_COUPON_API -> {
                (findViewCached(R.id.textInputEditSearchCoupon) as EditText?)?.setText("")
                myCouponFragment?.showCachedCoupons()
                showLoginDialog()
            }
            TOKEN_AUTH_SEARCH_ALL_COUPON_API -> {
                searchAllCoupons()
            }
        }
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (error: Exception) {
        }
    }

    /**
     * The result is a single model. It is wrapped as a one-item list for whichever tab is showing.
     * A null model still yields one item with every field empty.
     */
    override fun acceptXref(customerOrdersListModel: CouponSearchResponseModel?) {
        // Page 0 first stores the all-coupons page's list in couponItems; the !! throws if that
        // page or its list is null.
        when ((findViewCached(R.id.viewPager) as ViewPager?)?.currentItem) {
            0 -> {
                val items = ArrayList<CouponAllResponseModel>()

                couponItems = allCouponFragment?.coupons!!

                // The empty strings fill fields with no match in the search model; the last
                // argument is passed as it stands.
                items.add(
                    CouponAllResponseModel(
                        customerOrdersListModel?.background.orEmpty(),
                        "",
                        customerOrdersListModel?.backgroundMobile.orEmpty(),
                        customerOrdersListModel?.color.orEmpty(),
                        customerOrdersListModel?.couponAmount.orEmpty(),
                        "",
                        customerOrdersListModel?.couponDescription.orEmpty(),
                        customerOrdersListModel?.couponImage.orEmpty(),
                        customerOrdersListModel?.couponName.orEmpty(),
                        customerOrdersListModel?.dateExpires.orEmpty(),
                        customerOrdersListModel?.datetimeExpires.orEmpty(),
                        customerOrdersListModel?.expired.orEmpty(),
                        customerOrdersListModel?.id.orEmpty(),
                        customerOrdersListModel?.keepCoupon.orEmpty(),
                        "",
                        customerOrdersListModel?.shortDescription.orEmpty(),
                        customerOrdersListModel?.type.orEmpty(),
                        customerOrdersListModel?.typeEventCoupon.orEmpty(),
                        customerOrdersListModel?.usageCount.orEmpty(),
                        customerOrdersListModel?.usageLimit.orEmpty(),
                        0x4020
                    )
                )

                allCouponFragment?.showCoupons(items)
            }
            1 -> {
                // The my-coupons model also takes the used field, and its page's current list is
                // not stored before being replaced.
                val items = ArrayList<CouponMyResponseModel>()

                items.add(
                    CouponMyResponseModel(
                        customerOrdersListModel?.background.orEmpty(),
                        "",
                        customerOrdersListModel?.backgroundMobile.orEmpty(),
                        customerOrdersListModel?.color.orEmpty(),
                        customerOrdersListModel?.couponAmount.orEmpty(),
                        "",
                        customerOrdersListModel?.couponDescription.orEmpty(),
                        customerOrdersListModel?.couponImage.orEmpty(),
                        customerOrdersListModel?.couponName.orEmpty(),
                        customerOrdersListModel?.dateExpires.orEmpty(),
                        customerOrdersListModel?.datetimeExpires.orEmpty(),
                        customerOrdersListModel?.expired.orEmpty(),
                        customerOrdersListModel?.id.orEmpty(),
                        customerOrdersListModel?.keepCoupon.orEmpty(),
                        customerOrdersListModel?.shortDescription.orEmpty(),
                        customerOrdersListModel?.type.orEmpty(),
                        customerOrdersListModel?.typeEventCoupon.orEmpty(),
                        customerOrdersListModel?.usageCount.orEmpty(),
                        customerOrdersListModel?.usageLimit.orEmpty(),
                        customerOrdersListModel?.used.orEmpty(),
                        0
                    )
                )

                myCouponFragment?.showCoupons(items)
            }
        }
    }

    /**
     * Stores the token for searchAllCoupons to send; both search login tags go on to the same
     * search, and other tags are ignored.
     */
    override fun acceptSession(tokenModel: TokenModel, requestName: String) {
        lastResult = tokenModel.token
        when (requestName) {
            TOKEN_AUTH_SEARCH_MY_COUPON_API -> {
                searchAllCoupons()
            }
            TOKEN_AUTH_SEARCH_ALL_COUPON_API -> {
                searchAllCoupons()
            }
        }
    }

    /**
     * Tag strings route API and dialog callbacks to the right branch in the when blocks above.
     */
    companion object {

        const val DEFAULT_TAB = 0

        /**
         * Bundle key for the starting page, used in both the fragment arguments and the saved
         * state.
         */
        const val AGRUMENT = "AGRUMENT"

        private const val ROUTE_LOGIN = "routeLogin"

        private const val TOKEN_AUTHEN_API = "tokenAuthenApi"

        private const val TOKEN_AUTH_GET_ALL_COUPON_API = "tokenAuthGetAllCouponApi"

        private const val TOKEN_AUTH_SEARCH_MY_COUPON_API = "tokenAuthSearchMyCouponApi"

        private const val TOKEN_AUTH_SEARCH_ALL_COUPON_API = "tokenAuthSearchAllCouponApi"

        private const val COUPONS_SEARCH_API = "couponSearchApi"
    }
}
