/*
 * Drives the sign-in screen for email, LINE and Facebook login, then settles which store and
 * delivery address the session will use. Email and LINE attempts build a LoginRequest and go
 * through submitLogin, whose results come back through the sink methods this class implements;
 * Facebook results are handed to the SDK callback manager in onActivityResult. After a token
 * arrives, the last order may be fetched, its cpfm_store_id checked with ShopLookupTask, and
 * either that store is kept or DeliveryMethodActivity is opened with request code 333. The fields
 * loginType, orderData and profileResponse carry state between these asynchronous steps, and most
 * error callbacks dismiss loadingDialog and re-enable the login button.
 */
package com.priravio.cpfreshmart.controller.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.category.CategoriesFragment
import app.coupon3.ProgressDialog
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.CouponFetchErrorHandler
import app.api.CouponSyncCallback
import app.api.ResultObservableFactory
import app.api.ViewMessageUtils
import app.checkout.model.CheckExistsEmailRequestModel
import app.checkout.model.LoginRequest
import app.image.recordOrderItems
import app.image.saveShippingAddress
import app.image.saveStoreId
import app.image.PreferenceStore
import app.image.ProgressStyleWhite
import app.image.SnackbarHelper
import com.google.gson.Gson
import com.linecorp.linesdk.Scope as LineScope
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineAuthenticationParams as LineLoginConfig
import app.locale2.LocaleActivity
import app.login.LoginView
import app.login.LoginViewImpl
import app.model2.Order
import app.model3.AuthToken
import app.model3.CheckExistsEmailResponse
import app.model3.OrderResponseModel
import app.model3.StoreAvailableResponseModel
import app.product.HomeFragment
import data.RegisterData
import app.rx.IoSchedulers
import app.rx.MainThreadSchedulers
import app.rx.Subscribers
import shop.ShopLookupListener
import shop.ShopLookupTask
import com.facebook.CallbackManager as CallbackManagerHolder
import com.facebook.FacebookSdk as SdkInitializer
import app.facebooklogin.FacebookLoginCallback
import com.facebook.internal.CallbackManagerImpl
import app.ui.util.TextInputUtils
import app.callback.KernelSink
import app.callback.FileTreeSink
import app.callback.NetworkSink
import app.callback.OptionSink
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.allproduct.AllProductActivity
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity
import com.priravio.cpfreshmart.controller.allproductflashsale.AllProductFlashSaleActivity
import com.priravio.cpfreshmart.controller.allproductpromotion.AllProductPromotionActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.forgotpassword.createpassword.ForgotPasswordCreatePasswordActivity
import com.priravio.cpfreshmart.controller.forgotpassword.enterdata.ForgotPasswordEnterDataActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.main.me.overview.setting.SettingActivity
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity
import com.priravio.cpfreshmart.controller.register.step3.RegisterStep3Activity
import com.priravio.cpfreshmart.controller.search.SearchActivity
import com.google.android.material.textfield.TextInputEditText
import com.facebook.login.LoginManager
import com.github.razir.progressbutton.showProgress

class LoginActivity : LocaleActivity(), LoginView.Listener, NetworkSink, OptionSink, FileTreeSink,
    KernelSink,
    ShopLookupListener {

    /**
     * Created in onCreate before anything else touches it; every snackbar and network helper in
     * this class anchors to its root view.
     */
    lateinit var loginView: LoginView
    /**
     * Set in onCreate and used in onActivityResult for request codes other than 888 and 333, so it
     * must exist before any Facebook result comes back.
     */
    private var callbackManager: CallbackManagerHolder? = null
    /**
     * One dialog instance built in onCreate and reused for every request; each path checks
     * isDialogShowing before dismissing so a repeated dismiss is harmless.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Order received from acceptKernel or acceptFile, kept until onStoreAvailabilityResult so its
     * store, address and items can be saved once the store is confirmed.
     */
    private var profileResponse: OrderResponseModel? = null
    @JvmField var userName = ""
    /**
     * Filled only from a successful LINE profile and used as the LINE credential in the login
     * request.
     */
    private var lineUserId = ""
    /**
     * Name of the screen that opened login, read from the "AGRUMENT" extra; stays empty if the
     * extra is missing, which makes acceptNetwork skip the last-order fetch.
     */
    private var comeInPage = ""
    /**
     * Profile details gathered during LINE login and handed to RegisterStep3Activity when the
     * account has to be created.
     */
    @JvmField var orderData = RegisterData()
    /**
     * One of "line", "email" or "facebook", set by the click handlers; acceptNetwork saves
     * credentials only when it is "email".
     */
    @JvmField var loginType = ""

    /**
     * Launches the LINE login screen asking for profile, OpenID and email scopes; the result
     * returns to onActivityResult under request code 888.
     */
    override fun onLineLoginClick() {
        loginType = "line"
        val lineLoginId = resources
            .getString(R.string.line_chanel_id)
        val loginConfig =
            LineLoginConfig.Builder()
                .scopes(
                    listOf(
                        LineScope.PROFILE,
                        LineScope.OPENID_CONNECT,
                        LineScope.OC_EMAIL
                    )
                )
                .build()

        val loginIntent = LineLoginApi.getLoginIntent(this, lineLoginId, loginConfig)
        startActivityForResult(loginIntent, 888)
    }

    /**
     * Takes the last order, keeps it in profileResponse and starts a store lookup for its
     * cpfm_store_id. The loop stops at the first matching key; if the value is not a String the
     * cast fails silently and an empty id is looked up. Example: metaData keys ["note",
     * "cpfm_store_id"="12"] give storeId "12". The activity is passed in as the
     * ShopLookupListener, so the outcome is expected in onStoreAvailabilityResult.
     */
    override fun acceptKernel(orderResponse: OrderResponseModel?) {
        if (orderResponse != null) {
            profileResponse = orderResponse
            var storeId = ""
            for (i in 0 until orderResponse.metaData.size) {
                if (orderResponse.metaData[i].key == "cpfm_store_id") {
                    try {
                        storeId = orderResponse.metaData[i].value as String
                    } catch (e: Exception) {
                    }
                    break
                }
            }
            val view = loginView.getView()
            ShopLookupTask(storeId, this, view, this)
        }
    }

    /**
     * Whatever the email check returns, the response is not inspected: the dialog is closed, the
     * button restored and registration step 3 opened with the data already in orderData.
     */
    override fun acceptOption(response: CheckExistsEmailResponse?, tag: String) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
        openRegisterStep3()
    }

    /**
     * Same store lookup as acceptKernel, but first the session is cleared and the order id stored
     * as the cart id, so the lookup runs against a fresh session tied to this order.
     */
    override fun acceptFile(orderResponse: OrderResponseModel?, tag: String) {
        if (orderResponse != null) {
            val preferenceStore = PreferenceStore(this)
            preferenceStore.clearSession(true)
            preferenceStore.setCartId(orderResponse.id)
            profileResponse = orderResponse
            var storeId = ""
            for (i in 0 until orderResponse.metaData.size) {
                if (orderResponse.metaData[i].key == "cpfm_store_id") {
                    try {
                        storeId = orderResponse.metaData[i].value as String
                    } catch (e: Exception) {
                    }
                    break
                }
            }
            val view = loginView.getView()
            ShopLookupTask(storeId, this, view, this)
        }
    }

    /**
     * Sends a login request to the customer auth endpoint. Email logins already show progress on
     * the button, so only LINE logins raise the loading dialog; a dialog that is already up is
     * dismissed and shown again. The isFinishing and isDestroyed checks keep the dialog from being
     * attached to an activity that is going away.
     */
    @SuppressLint("CheckResult")
    fun submitLogin(loginRequest: LoginRequest, isLineLogin: Boolean) {
        if (isLineLogin) {
            loadingDialog?.let {
                val fm = supportFragmentManager
                val tag = LoginActivity::class.java.name
                if (!it.isDialogShowing) {
                    if (!isFinishing && !isDestroyed) {
                        it.show(fm, tag)
                    }
                } else {
                    it.dismissDialog(false, false)
                    if (!isFinishing && !isDestroyed) {
                        it.show(fm, tag)
                    }
                }
            }
        }

        // The empty tag here is what reportWarning receives when the network is down.
        val apiConnection = ApiConnection(this, "")
        val view = loginView.getView()
        if (apiConnection.isNetworkAvailable) {
            val loginObservable = ApiServiceFactory(
                apiConnection.context,
                "https://api.store.example/wp-json/store/v2/",
                false,
                0
            ).createService()
                .postAuthCustomer(loginRequest)
            // Work is subscribed on the IO scheduler, with the main-thread scheduler handed to the
            // factory, so the sink callbacks can touch views.
            val scheduledObservable = ResultObservableFactory.create(
                loginObservable,
                loginObservable,
                MainThreadSchedulers.mainThread()
            ).subscribeOn(IoSchedulers.io)
            // This activity is passed to both the error handler and the success callback, so
            // results return through its sink methods.
            val syncCallback = CouponSyncCallback(apiConnection, this)
            Subscribers.subscribe(
                scheduledObservable,
                CouponFetchErrorHandler(apiConnection, view, this),
                syncCallback
            )
        } else {
            // With no network nothing is sent; the message is shown and reportWarning restores the
            // button so the user can try again.
            ViewMessageUtils.showStringInView(
                apiConnection.context,
                R.string.warning_text_network_connecting_failed,
                "context.resources.getStr\u2026etwork_connecting_failed)",
                SnackbarHelper.Companion,
                view
            )
            reportWarning(apiConnection.tag)
        }
    }

    /**
     * Ends the login flow. Opened from SettingActivity, it restarts MainActivity in a cleared task
     * instead of returning; otherwise it always returns RESULT_OK and carries the real outcome in
     * the boolean "AGRUMENT6" extra, so callers must read that extra rather than the result code.
     */
    fun finishWithResult(isSuccess: Boolean) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        val page = SettingActivity::class.simpleName
        if (comeInPage == page) {
            val me = this
            val intent =
                MainActivity.intentFactory.createIntent(me, "", false, false, false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent)
        } else {
            val returnedIntent = Intent()
            returnedIntent.putExtra(
                "AGRUMENT6",
                isSuccess
            )
            setResult(Activity.RESULT_OK, returnedIntent)
            finish()
        }

    }

    /**
     * Undoes the progress state set in onLoginClick by re-enabling the button and restoring its
     * label. With isSuccess true it also finishes with RESULT_OK, but every call in this class
     * passes false.
     */
    fun resetLoginButton(isSuccess: Boolean) {
        val btnLogin = findViewById<AppCompatButton>(R.id.btnLogin)
        val originalText = getString(R.string.btn_login)
        btnLogin.isEnabled = true
        btnLogin.text = originalText
        if (isSuccess) {
            val returnedIntent = Intent()
            setResult(Activity.RESULT_OK, returnedIntent)
            finish()
        }
    }

    /**
     * loginType is copied into orderData here so the registration screen knows which provider the
     * data came from.
     */
    fun openRegisterStep3() {
        orderData.loginType = loginType
        val intent = Intent(this, RegisterStep3Activity::class.java)
        intent.putExtra("AGRUMENT", orderData)
        intent.putExtra("AGRUMENT2", "")
        intent.putExtra("AGRUMENT3", "")
        startActivity(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // LINE result. The profile fields are each read inside try blocks so a missing field
        // leaves a blank value instead of aborting; the status message is used as the phone value.
        if (requestCode == 888) {
            val result = LineLoginApi.getLoginResultFromIntent(intent)
            // Response code ordinal: 0 = success, 1 = canceled by user, anything else = failure
            when (result.responseCode.ordinal) {
                0 -> {
                    // Login successful
                    val lineProfile = result.lineProfile
                    if (lineProfile != null) {
                        // Profile get successful
                        try {
                            this.lineUserId = lineProfile.userId
                        } catch (ex: Exception) {
                        }
                        var lineDisplayname: String
                        try {
                            lineDisplayname = lineProfile.displayName
                        } catch (ex: Exception) {
                            lineDisplayname = ""
                        }
                        var phone = ""
                        try {
                            phone = lineProfile.statusMessage.toString()
                        } catch (ex: Exception) {
                        }

                        orderData.firstName = lineDisplayname
                        orderData.lastName = ""
                        orderData.phone = phone
                    }
                    // Email comes only from the ID token and stays empty unless the token carries
                    // a non-empty address; an empty email later sends an unknown user straight to
                    // registration in reportDetail2.
                    var userEmail = ""
                    if (result.lineIdToken != null) {
                        val idTokenEmail = result.lineIdToken!!.email
                        if (!(idTokenEmail == null || idTokenEmail.isEmpty())) {
                            userEmail = result.lineIdToken!!.email!!
                        }
                    }
                    orderData.email = userEmail
                    orderData.lineId = lineUserId

                    // Without a LINE user id there is nothing to log in with, so the attempt ends
                    // with a failure message instead of a request.
                    if (lineUserId.isNotEmpty()) {
                        val loginRequest = LoginRequest(
                            loginType,
                            orderData.email,
                            "",
                            lineUserId,
                            false,
                            "android"
                        )
                        submitLogin(loginRequest, true)
                    } else {
                        SnackbarHelper.Companion.showSnackbar(
                            loginView.getView(),
                            getString(R.string.text_line_login_fail)
                        )
                    }
                }
                1 -> {
                    // Login canceled by user
                    SnackbarHelper.Companion.showSnackbar(
                        loginView.getView(),
                        "LINE Login Canceled by user!!"
                    )
                }
                else -> {
                    // Login failed
                    SnackbarHelper.Companion.showSnackbar(loginView.getView(), "Login FAILED!")
                }
            }
        } else if (requestCode == 333) {
            // Returning from DeliveryMethodActivity. A chosen Order is persisted with commit,
            // which writes synchronously, so the store id and shipping address are on disk before
            // finishWithResult ends the activity. Result codes other than OK and CANCELED leave
            // the screen open.
            if (resultCode == Activity.RESULT_OK) {
                var systemData: Order? = null
                if (intent != null) {
                    systemData = intent.getParcelableExtra("AGRUMENT3")
                }
                if (systemData != null) {
                    val store = systemData.region
                    if (store != null) {
                        val storeId = store.storeId
                        // Written only when the order has a region; the shipping address below is
                        // saved even without one.
                        val storePref = getSharedPreferences("cpfreshmartstoreId", MODE_PRIVATE)
                        with(storePref.edit()) {
                            putString("storeId", storeId)
                            commit()
                        }
                    }

                    val sharedPref = getSharedPreferences("cpfreshmartshippingaddress", MODE_PRIVATE)
                    with(sharedPref.edit()) {
                        putString("shippingaddress", Gson().toJson(systemData))
                        commit()
                    }
                }
                finishWithResult(true)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finishWithResult(false)
            }
        } else {
            // Every other request code is assumed to be the Facebook login result and goes to the
            // callback manager registered in onCreate.
            val callbackManager = callbackManager ?: throw NullPointerException()
            callbackManager.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Clears the session without a full reset and sends the user to pick a delivery method; its
     * result returns under request code 333.
     */
    override fun finish2() {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }

        PreferenceStore(this).clearSession(false)
        val page = LoginActivity::class.simpleName!!
        val intent = DeliveryMethodActivity.createIntent(this, page)
        startActivityForResult(intent, 333)
    }

    /**
     * Only closes the dialog and restores the button; the message and tag are not shown.
     */
    override fun logInfo(message: String, tag: String) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
    }

    /**
     * Login with email
     */
    override fun onLoginClick() {
        // Email login. The button shows progress and is disabled until a result callback calls
        // resetLoginButton, which stops double submissions while the request is in flight.
        loginType = "email"
        val email = TextInputUtils.readText(
            findViewById<TextInputEditText>(R.id.textInputEditTextEmail),
            "textInputEditTextEmail"
        )
        val password = TextInputUtils.readText(
            findViewById<TextInputEditText>(R.id.textInputEditTextPassword),
            "textInputEditTextPassword"
        )

        val btnLogin = findViewById<AppCompatButton>(R.id.btnLogin)
        btnLogin.showProgress(ProgressStyleWhite(R.string.text_loading))
        btnLogin.isEnabled = false
        // The LINE id slot is left empty and the save-user checkbox state is sent along with the
        // credentials.
        val loginRequest = LoginRequest(
            loginType,
            email,
            password,
            "",
            findViewById<AppCompatCheckBox>(R.id.checkBoxSaveUser).isChecked,
            "android"
        )
        submitLogin(loginRequest, false)
    }

    /**
     * On true the stored profileResponse supplies the store id, shipping address and order items
     * and the flow finishes successfully. On false the session is fully cleared and the user must
     * choose a delivery method, returning under request code 333.
     */
    override fun onStoreAvailabilityResult(z: Boolean, systemData: StoreAvailableResponseModel?) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        if (z == true) {
            saveStoreId(this, profileResponse)
            saveShippingAddress(this, profileResponse)
            recordOrderItems(this, profileResponse)
            finishWithResult(true)
        } else {

            PreferenceStore(this).clearSession(true)
            val page = LoginActivity::class.simpleName!!
            val intent = DeliveryMethodActivity.createIntent(this, page)
            startActivityForResult(intent, 333)
        }
    }

    @SuppressLint("CheckResult")
    override fun acceptNetwork(data: AuthToken?) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }

        if (loginType == "email") {
        var str = ""
        if (findViewById<AppCompatCheckBox>(R.id.checkBoxSaveUser).isChecked) {
            str =
                findViewById<TextInputEditText>(R.id.textInputEditTextEmail).text.toString() + ":" +
                        findViewById<TextInputEditText>(R.id.textInputEditTextPassword).text.toString()
        }
        // The name concatenates to the same preferences file that onCreate reads.
        val sharedPref =
            getSharedPreferences("cpfreshmart" + "userlogin", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("userlogin", str)
            commit()
        }
        }

        // Screens that need the shopper's last order restored after login. Example: opened from
        // SearchActivity, comeInPage is "SearchActivity", the match gives true and the last order
        // is fetched; opened from any other screen, or with no extra, the flow ends at once with a
        // false result.
        val key1 = AllProductActivity::class.simpleName
        val key2 = AllProductByCategoryActivity::class.simpleName
        val key3 = AllProductByTagActivity::class.simpleName
        val key4 = AllProductFlashSaleActivity::class.simpleName
        val key5 = AllProductPromotionActivity::class.simpleName
        val key6 = ProductDetailActivity::class.simpleName
        val key7 = SearchActivity::class.simpleName
        val key8 = MainActivity::class.simpleName
        val key9 = HomeFragment::class.simpleName
        val key10 = CategoriesFragment::class.simpleName
        val key11 = SettingActivity::class.simpleName
        val bAction = when (comeInPage) {
            key1 -> true
            key2 -> true
            key3 -> true
            key4 -> true
            key5 -> true
            key6 -> true
            key7 -> true
            key8 -> true
            key9 -> true
            key10 -> true
            key11 -> true
            else -> false
        }
        resetLoginButton(false)
        if (bAction) {
            loadingDialog?.let {
                val fm = supportFragmentManager
                val tag = LoginActivity::class.java.name
                if (!it.isDialogShowing) {
                    if (!isFinishing && !isDestroyed) {
                        it.show(fm, tag)
                    }
                } else {
                    it.dismissDialog(false, false)
                    if (!isFinishing && !isDestroyed) {
                        it.show(fm, tag)
                    }
                }
            }
            // The tagged connection fetches the last order with this activity as its sink; the
            // order then starts the store lookup described above.
            val apiConnection = ApiConnection(this, "getLastOrderApi")
            apiConnection.getLastOrder(loginView.getView(), this)
        } else {
            finishWithResult(false)
        }
    }

    /**
     * Like reportWarning and reportFailure below, an error only closes the dialog and re-enables
     * the button; no message is shown here.
     */
    override fun reportError(t: Throwable?, tag: String) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
    }

    override fun reportWarning(tag: String) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
    }

    override fun reportFailure(exception: Throwable) {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
    }

    /**
     * A "user_not_exits" code means the login succeeded at the provider but no shop account
     * exists. With a known email the server is asked whether it exists, answered in acceptOption;
     * without one registration opens directly. Any other code shows the same message under both
     * fields, or hides both when the message is empty.
     */
    override fun reportDetail2(message: String, code: String, tag: String) {
        if (code == "user_not_exits") {
            if (orderData.email.isNotEmpty()) {
                val email = orderData.email
                val getLastOrderApi = ApiConnection(this, "checkExistsEmailApi")
                getLastOrderApi.checkExistsEmail(
                    loginView.getView(),
                    this,
                    CheckExistsEmailRequestModel(email)
                )
            } else {
                openRegisterStep3()
            }
        } else {
            if (message.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvErrorEmail).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvErrorPassword).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvErrorEmail).text = message
                findViewById<AppCompatTextView>(R.id.tvErrorPassword).text = message
            } else {
                findViewById<AppCompatTextView>(R.id.tvErrorEmail).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvErrorPassword).visibility = View.GONE
            }

            loadingDialog?.let {
                if (it.isDialogShowing) {
                    it.dismissDialog(false, false)
                }
            }
            resetLoginButton(false)
        }
    }

    /**
     * Closing the dialog here keeps it from outliving the activity.
     */
    override fun onDestroy() {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
        super.onDestroy()
    }

    /**
     * Leaving the screen, even for the LINE or Facebook login screens, closes the dialog and
     * re-enables the button, so a request still in flight no longer blocks another tap.
     */
    override fun onPause() {
        loadingDialog?.let {
            if (it.isDialogShowing) {
                it.dismissDialog(false, false)
            }
        }
        resetLoginButton(false)
        super.onPause()
    }

    override fun onForgotPasswordClick() {
        val intent = Intent(this, ForgotPasswordEnterDataActivity::class.java)
        startActivity(intent)
    }

    override fun onCallCenterClick() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:5550100")
        startActivity(intent)
    }

    /**
     * Registration from this screen is always treated as an email signup.
     */
    override fun onRegisterClick() {
        loginType = "email"
        openRegisterStep3()
    }

    override fun onSaveUserChanged(isChacked: Boolean) {
    }

    /**
     * Logging out first drops any earlier Facebook session so the permission prompt appears again;
     * a failure there is ignored. The result returns through onActivityResult.
     */
    override fun onFacebookLoginClick() {
        loginType = "facebook"
        try {
            LoginManager.getInstance().logOut()
        } catch (ex: Exception) {
        }
        LoginManager.getInstance()
            .logInWithReadPermissions(
                this, listOf("public_profile", "email")
            )
    }

    /**
     * After a password reset there is no useful screen to go back to, so the activity just
     * finishes; otherwise normal back handling applies.
     */
    override fun onBackClick() {
        if (comeInPage == ForgotPasswordCreatePasswordActivity::class.simpleName) {
            finish()
        } else {
            onBackPressed()
        }
    }

    /**
     * Order matters: the view must exist before setContentView, the dialog and callback manager
     * before any result can arrive, and the listener is set last so no click handler runs before
     * the rest of the screen is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginView = LoginViewImpl(layoutInflater)
        setContentView(loginView.getView())

        // Lay the content out behind the status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        try {
            // A missing extra throws on the not-null assertion and is swallowed, leaving
            // comeInPage empty.
            comeInPage = intent.getStringExtra("AGRUMENT")!!
        } catch (ex: Exception) {
        }

        val message = resources.getString(R.string.text_loading)
        val tag = LoginActivity::class.simpleName!!
        loadingDialog = ProgressDialog.newInstance(message, tag)

        val btnForgotPasswordText = getString(R.string.login_text_forgot_password)
        val content1 = SpannableString(btnForgotPasswordText)
        content1.setSpan(UnderlineSpan(), 0, content1.length, 0)
        findViewById<AppCompatTextView>(R.id.btnForgotPassword).text = content1

        val btnRegisterText = getString(R.string.login_text_register)
        val content2 = SpannableString(btnRegisterText)
        content2.setSpan(UnderlineSpan(), 0, content2.length, 0)
        findViewById<AppCompatTextView>(R.id.btnRegister).text = content2

        findViewById<TextInputEditText>(R.id.textInputEditTextPassword).transformationMethod =
            PasswordTransformationMethod()

        // Restores the login saved by acceptNetwork; a non-empty value also ticks the checkbox so
        // the next login keeps saving it.
        var strUserLogin = ""
        val sharedPref = getSharedPreferences("cpfreshmartuserlogin", MODE_PRIVATE)
        try {
            strUserLogin = sharedPref.getString("userlogin","")!!
        } catch (e: Exception) {
        }
        if (strUserLogin.isNotEmpty()) {
            findViewById<AppCompatCheckBox>(R.id.checkBoxSaveUser).isChecked = true
            // Stored as "email:password"; only the first ':' separates them
            val items = strUserLogin.split(":", limit = 2)
            findViewById<TextInputEditText>(R.id.textInputEditTextEmail).setText(items[0])
            findViewById<TextInputEditText>(R.id.textInputEditTextPassword).setText(items[1])
        } else {
            findViewById<AppCompatCheckBox>(R.id.checkBoxSaveUser).isChecked = false
        }

        // The SDK is initialised before the callback manager is created and registered.
        SdkInitializer.sdkInitialize(applicationContext)
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance()
            .registerCallback(callbackManager, FacebookLoginCallback(this))

        loginView.setListener(this)
    }

    /**
     * Nothing extra is saved; on recreation comeInPage is read again from the intent and loginType
     * and orderData start empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Same rule as onBackClick, so the toolbar back button and the system back key behave alike.
     */
    override fun onBackPressed() {
        if (comeInPage == ForgotPasswordCreatePasswordActivity::class.simpleName) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object Companion {
        /**
         * pageComeIn becomes comeInPage in onCreate and decides where the flow goes once login
         * succeeds.
         */
        fun createIntent(
            context: Context,
            pageComeIn: String,
            deepLinkType: String,
            deepLinkId: String
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("AGRUMENT", pageComeIn)
            intent.putExtra("AGRUMENT2", deepLinkType)
            intent.putExtra("AGRUMENT3", deepLinkId)
            return intent
        }

        /**
         * Lets Java callers reach the lateinit view; calling it before onCreate throws.
         */
        @JvmStatic fun getLoginView(activity: LoginActivity): LoginView = activity.loginView
    }
}
