/*
 * Runs the profile screen. On creation it shows a loading dialog and requests the profile; the
 * response fills the name, avatar, email, phone, birth date and the LINE and Facebook link
 * buttons. Each network result comes back through a sink callback with a string tag, such as
 * "profileApi", "uploadProfilePictureApi" or "syncAccountApi", and the tag decides what the screen
 * does with it. Changing the avatar runs a chain of activity results: a gallery pick (113) or a
 * camera capture (114) opens the crop screen (203), and the cropped file is then uploaded and
 * previewed. LINE or Facebook login yields a provider id that syncAccount posts; confirming an ID
 * card sends an update, and that result reloads the profile. The fields imagePath, imageUri and
 * fromGallery carry state between these steps, and the first two survive activity recreation.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.profile

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.github.razir.progressbutton.showProgress
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

import dialog.LoadingDialog
import dialog.ConfirmDialog
import app.coupon3.VerifyIdCardDialog

import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ResultObservableFactory
import app.api.ErrorHandlerForRoute
import app.api.StoreUpdateCallback
import app.api.ViewErrorHandler
import app.api.SummaryResultHandler
import app.api.ViewMessageUtils

import app.callback.AssetSaveSink
import app.callback.DeviceStateSink
import app.callback.RouteSink
import app.callback.ZipSink

import app.checkout.model.SyncAccountRequestModel
import app.checkout.model.CPSUpdateThaiIDRequestModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import app.model3.ProfileResponseModel
import app.model3.SyncAccountResponseModel
import app.model3.CpsThaiIdResponse

import app.image.SnackbarHelper
import app.image.ImageLoader

import com.linecorp.linesdk.Scope

import com.facebook.CallbackManager
import com.facebook.FacebookSdk

import imaging.AmountUtil

import app.locale2.LocaleActivity

import views.ProfileView
import views.ProfileViewImpl

import com.facebook.internal.CallbackManagerImpl

/**
 * Acts as the view's listener, the ID card dialog's listener and the sink for every API call it
 * starts; tag strings in the callbacks tell the requests apart.
 */
class ProfileActivity : LocaleActivity(), ProfileView.ProfileViewListener, DeviceStateSink,
        AssetSaveSink, RouteSink, VerifyIdCardDialog.OnDialogListener, ZipSink{

    /**
     * Called by VerifyIdCardDialog with the entered card number; it is sent with the userId taken
     * from the last handled profile response, and acceptZip reloads the profile afterwards.
     */
    override fun onIdCardConfirmed(idCard: String) {
        showLoading()
        val apiConnection = ApiConnection(this@ProfileActivity, "updateThaiIDCPSApi")
        val data = CPSUpdateThaiIDRequestModel(userId, idCard)
        apiConnection.updateThaiIDCPS(profileView.getRootView(), this@ProfileActivity, data)
    }

    /**
     * Built in onCreate; because it is lateinit, reading it before onCreate throws.
     */
    lateinit var profileView: ProfileView
    companion object {
        /**
         * Used as index 0 into grantResults, so only the first permission of each request decides
         * whether the request counts as granted.
         */
        const val INITIAL_CODE = 0
    }
    /**
     * Source image for the crop screen, set by the gallery pick or by openCamera; it is saved and
     * restored with the instance state so the camera result still finds it if the activity is
     * recreated meanwhile.
     */
    var imageUri: Uri? = null
    /**
     * Set true for a gallery pick and false for a camera capture; the crop result uses it to
     * choose between decoding and rotating the cropped file locally and loading the crop URI
     * directly.
     */
    var fromGallery = false
    var selectedBitmap: Bitmap? = null
    /**
     * Created fresh on each Facebook sync click; onActivityResult hands it every request code that
     * no other branch claims.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Created in onCreate; showLoading and hideLoading check isDialogShowing first, so repeated
     * calls neither stack nor double-dismiss.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * File system path of the current image; for the camera it is set before the capture starts,
     * so the 114 result can decode the photo from it.
     */
    var imagePath: String =""
    /**
     * Changes only when an upload response arrives, and is handed back to the caller in
     * onBackPressed.
     */
    var avatarUrl = ""
    var userId =""

    /**
     * Failures without a tag only dismiss the loading dialog; the avatar button stays as it is.
     */
    override fun reportFailure(e: Throwable?) {
        hideLoading()
    }

    /**
     * Starts LINE login with the profile, OpenID and email scopes; the result comes back in
     * onActivityResult under REQ_LINE_CODE.
     */
    override fun onSyncLineClicked() {
        val chanellId = resources.getString(R.string.line_chanel_id)
        val builder = com.linecorp.linesdk.auth.LineAuthenticationParams.Builder()
        builder.scopes(listOf(
            Scope.PROFILE,
            Scope.OPENID_CONNECT,
            Scope.OC_EMAIL))
        val authenticationParams = builder.build()
        val loginIntent = com.linecorp.linesdk.auth.LineLoginApi.getLoginIntent(this, chanellId, authenticationParams)
        startActivityForResult(loginIntent, REQ_LINE_CODE)
    }

    /**
     * Prepares a sync request for provider "facebook", then registers the login callback before
     * starting login so LoginManager has somewhere to deliver the result.
     */
    override fun onSyncFacebookClicked() {
        val data = SyncAccountRequestModel()
        data.provider = "facebook"
        data.userId = userId
        FacebookSdk.sdkInitialize(applicationContext)
        this@ProfileActivity.callbackManager = CallbackManagerImpl()

        callbackManager?.let {
            LoginManager.getInstance().registerCallback(it, object: FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    try {
                        // If the token or its id cannot be read, providerId stays unset, but the
                        // sync request is still sent.
                        data.providerId = result.accessToken.userId
                    }catch (e: Exception){

                    }
                    // syncAccount shows the loading dialog; acceptRoute reloads the profile once
                    // the sync result arrives.
                    syncAccount(data)
                }

                // No loading dialog has been shown at this point, so cancel and error leave the
                // screen unchanged.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            })
        }
        // Any existing Facebook session is cleared first, so the login flow runs again instead of
        // reusing the previous account; a failure here is ignored.
        try{
            LoginManager.getInstance().logOut()
        }catch (e: Exception){

        }
        // The login result reaches onActivityResult with a request code that no branch claims, so
        // it is forwarded to callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf("public_profile", "email")
        )
    }

    /**
     * Fragment transactions on a finishing or destroyed activity fail, so the dialog is shown only
     * while the activity is alive.
     */
    override fun onVerifyIdCardClicked() {
        if(!(isFinishing || isDestroyed)){
            val dialogFragment = VerifyIdCardDialog()
            val bundle = Bundle()
            dialogFragment.setArguments(bundle)
            dialogFragment.show(
                    supportFragmentManager
                    , ProfileActivity::class.java.name
            )
        }
    }

    /**
     * The ID card update result is ignored apart from triggering a profile reload, which refreshes
     * the screen and dismisses the loading dialog.
     */
    override fun acceptZip(response: CpsThaiIdResponse?, tag: String) {
        loadProfile()
    }

    /**
     * Cancelling the ID card dialog leaves the screen as it is.
     */
    fun onDialogCancelled() {
    }

    /**
     * For an upload, the avatar button is restored so the user can pick another image; other tags
     * only dismiss the loading dialog.
     */
    override fun logInfo(message: String, tag: String) {
        hideLoading()
        when(tag){
            "uploadProfilePictureApi" -> {
                resetAvatarButton()
            }
        }
    }

    /**
     * Same handling as logInfo: dismiss the loading dialog, and restore the avatar button when an
     * upload failed.
     */
    override fun reportError(e: Throwable?, tag: String) {
        hideLoading()
        when(tag){
            "uploadProfilePictureApi" -> {
                resetAvatarButton()
            }
        }
    }

    /**
     * Goes through onBackPressed so the avatar result is set before finishing.
     */
    override fun onBack() {
        onBackPressed()
    }

    /**
     * Also called directly by syncAccount and the upload step when there is no network, so the
     * dialog and button never stay stuck.
     */
    override fun reportWarning(tag: String) {
        hideLoading()
        when(tag){
            "uploadProfilePictureApi" -> {
                resetAvatarButton()
            }
        }
    }

    override fun reportNote(tag: String) {
        hideLoading()
    }

    /**
     * Does not call super; it finishes with RESULT_OK and puts avatarUrl under the "AGRUMENT"
     * extra so the caller can refresh its avatar.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("AGRUMENT", avatarUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    /**
     * A missing key keeps the current value, so a camera capture started before recreation still
     * finds its file.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.getString("imagePath")?.let { imagePath = it }
        imageUri = savedInstanceState?.getParcelable<Uri>("imageUri") ?: imageUri
    }

    /**
     * Persists the camera target across recreation, for example when the system kills the activity
     * while the camera app is in front.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imagePath", imagePath)
        outState.putParcelable("imageUri", imageUri)
    }

    /**
     * Dispatches by tag; a null response is ignored for every tag.
     */
    override fun acceptSave(response: ProfileResponseModel?, tag: String) {
        if(response != null)
            when(tag){
                "uploadProfilePictureApi" -> {
                    resetAvatarButton()
                    // If the response has no readable avatar URL, the previous avatarUrl is kept
                    // and shown again.
                    try {
                         avatarUrl = response.avatarUrl
                    }catch (e: Exception){

                    }

                    ImageLoader.instance.loadImage(
                        this@ProfileActivity,
                        avatarUrl, findViewById<AppCompatImageView>(
                        R.id.imgProfile)
                    )
                }

                "profileApi" -> {

                    // Stored for the later LINE, Facebook and ID card requests, which all send it.
                    userId = response.id
                    findViewById<AppCompatTextView>(R.id.tvName).text =
                    "${response.firstName} ${response.lastName}"

                    ImageLoader.instance.loadImage(
                        this@ProfileActivity,
                        response.avatarUrl, findViewById<AppCompatImageView>(
                        R.id.imgProfile)
                    )

                    findViewById<AppCompatTextView>(R.id.tvEmail).text = "${response.email}"


                    // Scans every metadata entry; when a key appears twice, the later value wins.
                    // A non-empty line_id or facebook_id marks that account as linked, so its
                    // button is greyed and disabled; an empty value gives the brand background and
                    // enables the button. A key that is absent leaves the button in its layout
                    // state.
                    for (i in response.metaData.indices){
                        if(response.metaData[i].key == "mobile"){
                            findViewById<AppCompatTextView>(R.id.tvPhoneNumber).text =
                                    response.metaData[i].value as String
                        }

                        if(response.metaData[i].key == "birth_date"){
                            findViewById<AppCompatTextView>(R.id.tvBirthDay).text =
                                    response.metaData[i].value as String
                        }


                        if(response.metaData[i].key == "line_id"){
                            if((response.metaData[i].value as String).isNotEmpty()){
                                findViewById<FrameLayout>(R.id.btnSyncLine)?.background =
                                    getDrawable(
                                        R.drawable.bg_btn_gray4_radius36
                                    )
                                findViewById<FrameLayout>(R.id.btnSyncLine)?.isEnabled = false
                            }else{
                                findViewById<FrameLayout>(R.id.btnSyncLine)?.background =
                                    getDrawable(
                                        R.drawable.bg_btn_line
                                    )
                                findViewById<FrameLayout>(R.id.btnSyncLine)?.isEnabled = true
                            }
                        }

                        if(response.metaData[i].key == "facebook_id"){
                            if((response.metaData[i].value as String).isNotEmpty()){
                                findViewById<FrameLayout>(R.id.btnSyncFacebook)?.background =
                                    getDrawable(
                                        R.drawable.bg_btn_gray4_radius36
                                    )

                                findViewById<FrameLayout>(R.id.btnSyncFacebook)?.isEnabled = false
                            }else{

                                findViewById<FrameLayout>(R.id.btnSyncFacebook)?.background =
                                    getDrawable(
                                        R.drawable.bg_btn_facebook
                                    )

                                findViewById<FrameLayout>(R.id.btnSyncFacebook)?.isEnabled = true
                            }
                        }
                    }

                    // The profile response is the only path here that dismisses the loading dialog
                    // shown in onCreate.
                    findViewById<LinearLayout>(R.id.containerCPS)?.visibility = View.GONE
                    hideLoading()
                }
            }
    }

    /**
     * Order matters: the view must be the content before the toolbar lookup, and the loading
     * dialog must exist before showLoading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileView = ProfileViewImpl(layoutInflater)
        setContentView(profileView.getRootView())
        val decorView = window.decorView
        // Lets the layout draw under the status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val loadingMessage = resources.getString(R.string.text_loading)
        loadingDialog = LoadingDialog.newInstance(
            loadingMessage,
            ProfileActivity::class.simpleName!!
        )
        showLoading()
        loadProfile()
        profileView.registerListener(this@ProfileActivity)
    }

    /**
     * The "profileApi" tag routes the response to acceptSave; it is also called after each sync or
     * ID card update to refresh the linked-account buttons.
     */
    fun loadProfile(){
        val apiConnection = ApiConnection(this@ProfileActivity, "profileApi")
        apiConnection.getUserProfile(profileView.getRootView(), this@ProfileActivity)
    }

    fun hideLoading(){
        loadingDialog?.let {
            if(loadingDialog?.isDialogShowing!!){
                loadingDialog?.dismiss()
            }
        }
    }

    fun resetAvatarButton(){
        val loadingMessage = getString(R.string.btn_change_avatar)
        findViewById<AppCompatButton>(R.id.btnChangeAvatar).isEnabled = true
        findViewById<AppCompatButton>(R.id.btnChangeAvatar).text = loadingMessage
    }

    /**
     * Does nothing if the dialog is already up or the activity is finishing, since showing the
     * same DialogFragment twice or committing after teardown fails.
     */
    fun showLoading(){
        loadingDialog?.let {
            if(!loadingDialog?.isDialogShowing!!){
                if(!(isFinishing || isDestroyed)){
                    loadingDialog?.show(
                            supportFragmentManager
                            , ProfileActivity::class.java.name
                    )
                }
            }
        }
    }

    /**
     * A sync result of any kind triggers a reload, and the reload redraws the link buttons from
     * fresh metadata.
     */
    override fun acceptRoute(response: SyncAccountResponseModel?, tag: String) {
        loadProfile()
    }

    /**
     * Posts the provider link using the stored token. The "syncAccountApi" tag and this activity
     * go to both the error handler and the success handler. When offline, a network message is
     * shown in the view and reportWarning dismisses the loading dialog.
     */
    fun syncAccount(requestModel: SyncAccountRequestModel){
        showLoading()
        val apiConnection = ApiConnection(this@ProfileActivity, "syncAccountApi")
        val view = profileView.getRootView()
        if (apiConnection.isNetworkAvailable()) {
            val observable = ApiServiceFactory(apiConnection.context, "https://api.shop.example/wp-json/shop/v2/", false, 0)
                .createService()
                .syncAccount(apiConnection.getToken(), requestModel)
                .subscribeOn(le.a_2.a())
                .observeOn(ze.a_2.a)
            val onSuccess = StoreUpdateCallback(apiConnection, this@ProfileActivity)
            ye.a_2.a(observable, ErrorHandlerForRoute(apiConnection, view, this@ProfileActivity), onSuccess)
        } else {
            ViewMessageUtils.showStringInView(
                apiConnection.context,
                R.string.warning_text_network_connecting_failed,
                "context.resources.getStr\u2026etwork_connecting_failed)",
                SnackbarHelper,
                view
            )
            reportWarning(apiConnection.tag)
        }
    }

    /**
     * Request 112 leads to the camera and 111 to the gallery. Only the first grant result is
     * checked; after that each needed permission is checked again, and only the missing ones are
     * requested with the same code. For example, if CAMERA is granted but READ is not, the list is
     * [READ], 112 is requested again, and once it is granted the list is empty and openCamera
     * runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 112) {
            if (grantResults.isNotEmpty() && grantResults[INITIAL_CODE] == PackageManager.PERMISSION_GRANTED) {
                val missingList: MutableList<String> = ArrayList()
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    missingList.add(Manifest.permission.CAMERA)
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    missingList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                if(missingList.size > 0){
                    val badList = missingList.toTypedArray()
                    requestPermissions(badList, 112)
                }else{
                    openCamera()
                }

            } else {
                SnackbarHelper.showSnackbar(profileView.getRootView(), "Sorry, Permission Denied")
            }
        }
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[INITIAL_CODE] == PackageManager.PERMISSION_GRANTED) {
                val missingList: MutableList<String> = ArrayList()
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    missingList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    missingList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                if(missingList.size > 0){
                    val badList = missingList.toTypedArray()
                    requestPermissions(badList, 111)
                }else{
                    // Result 113 goes to the gallery branch of onActivityResult.
                    startActivityForResult(
                            Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ), 113
                    )
                }

            } else {
                SnackbarHelper.showSnackbar(profileView.getRootView(), "Sorry, Permission Denied")
            }
        }
    }

    /**
     * Needs mounted external storage. Below Android N the photo goes to a millisecond-named file
     * in the storage root and is passed as a file URI. From N on, file URIs handed to another app
     * are rejected, so a FileProvider content URI for a file from createImageFile is used. Both
     * paths set imageUri and imagePath before launching, so result 114 can decode the full image
     * the camera writes to EXTRA_OUTPUT.
     */
    fun openCamera(){
        val state = Environment.getExternalStorageState()
        val intent: Intent
        var uri: Uri? = null
        if (state == Environment.MEDIA_MOUNTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val folder = Environment.getExternalStorageDirectory()
                val path = folder.absolutePath + File.separatorChar + System.currentTimeMillis() + ".jpg"
                val photo = File(path)
                try {
                    if (!photo.exists()) {
                        val parent = photo.parentFile
                        parent.mkdirs()
                        photo.createNewFile()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                uri = Uri.fromFile(photo)
                imageUri = uri
                imagePath = path
            } else {
                intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                try {
                    val isDirExist = createImageFile()
                    imageUri = FileProvider.getUriForFile(this@ProfileActivity, "com.priravio.cpfreshmart.provider", isDirExist)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                uri = imageUri
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            try {
                startActivityForResult(intent, 114)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // When storage is not mounted, the state is shown in an error dialog, but only while
            // the activity is alive.
            if(!(isFinishing || isDestroyed)){
                val message: String = "External Storeage (SD Card) is required.\n\nCurrent state: $state"
                val confirmText = getString(R.string.btn_ok)
                val dialog = ConfirmDialog.newInstance("", message, "", confirmText, "errorTakePhoto")
                dialog.show(supportFragmentManager, ProfileActivity::class.simpleName)
            }
        }
    }

    /**
     * Disables the button with progress text so no second image is picked during an upload;
     * resetAvatarButton undoes this.
     */
    fun showUploadingState(){

        findViewById<AppCompatButton>(R.id.btnChangeAvatar)?.showProgress {
            buttonTextRes = R.string.text_uploading
        }
        findViewById<AppCompatButton>(R.id.btnChangeAvatar)?.isEnabled = false
    }

    /**
     * Routes by request code: 113 gallery pick, 114 camera, 203 crop, and REQ_LINE_CODE LINE
     * login; any other code goes to the Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 113) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }

            showUploadingState()

            val util = AmountUtil(this@ProfileActivity)
            try {
                val selected = data!!.data
                imageUri = selected
                try {
                    // A URI with no path gives an empty imagePath rather than an exception.
                    imagePath = imageUri?.path!!
                } catch (e: Exception) {
                    imagePath = ""
                }

                fromGallery = true
                // A path of this form is refused with a toast, and the button is restored.
                if(imagePath.startsWith("/0/1/content:")){
                    Toast.makeText(this@ProfileActivity, "File not support", Toast.LENGTH_SHORT).show()
                    resetAvatarButton()
                }else{
                    // The picked content URI is resolved to a real file path through the
                    // MediaStore DATA column.
                    if (fromGallery) {
                        val   projExpense =  (util.activity as Activity).managedQuery(imageUri!!, arrayOf(MediaStore.Images.Media.DATA),  null, null, null)
                        val   colExpense =  projExpense.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        projExpense.moveToFirst()
                        imagePath = projExpense.getString(colExpense)
                    }

                    // If decoding fails, it retries with "external_files" replaced by "sdcard".
                    // For example, ".../external_files/Pictures/a.jpg" becomes
                    // ".../sdcard/Pictures/a.jpg".
                    val file = BitmapFactory.decodeFile(imagePath)
                    val resource = file ?: BitmapFactory.decodeFile(imagePath.replace("external_files", "sdcard"))
                    // If both decodes return null, the non-null assertion throws, and the outer
                    // catch restores the avatar button.
                    selectedBitmap = util.scaleBitmap(resource!!)

                    val scanimage = ByteArrayOutputStream()
                    util.rotateBitmap(selectedBitmap!!, imagePath).compress(
                        Bitmap.CompressFormat.PNG,
                        50,
                        scanimage
                    )

                    // Open the crop screen with default options for the picked image
                    val uriSource = imageUri
                    // The crop activity is started directly with the library's extra keys, so its
                    // result comes back as request 203.
                    val cropOption = CropImageOptions()
                    cropOption.validate()
                    cropOption.validate()
                    val cropIntent = Intent()
                    cropIntent.setClass(this@ProfileActivity, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uriSource)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOption)
                    cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    startActivityForResult(cropIntent, 203)
                }
            } catch (ex: Exception) {
                // Any failure in the gallery branch re-enables the avatar button so the user can
                // try again.
                ex.printStackTrace()
                resetAvatarButton()
            }
        } else if (requestCode == 114) {
            // Decodes the photo from the imagePath set by openCamera or restored from the instance
            // state, using the same "sdcard" fallback as the gallery branch.
            if (resultCode == Activity.RESULT_OK) {
                showUploadingState()
                val util = AmountUtil(this@ProfileActivity)
                fromGallery = false
                val file = BitmapFactory.decodeFile(imagePath)
                val resource = file ?: BitmapFactory.decodeFile(imagePath.replace("external_files", "sdcard"))

                selectedBitmap = util.scaleBitmap(resource!!)

                val scanimage = ByteArrayOutputStream()
                try {
                    util.rotateBitmap(selectedBitmap!!, imagePath).compress(
                        Bitmap.CompressFormat.PNG,
                        90,
                        scanimage
                    )
                }catch (e: IOException){
                    e.printStackTrace()
                }

                // Open the crop screen with default options for the captured photo
                val uriSource = imageUri
                val cropOption = CropImageOptions()
                cropOption.validate()
                cropOption.validate()
                val cropIntent = Intent()
                cropIntent.setClass(this@ProfileActivity, CropImageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uriSource)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOption)
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                startActivityForResult(cropIntent, 203)
            }
        } else if (requestCode == 203) {
            // The uploading state is set first; a cancelled crop then resets it in the last else
            // branch.
            showUploadingState()

            if (resultCode == Activity.RESULT_OK) {
                val util = AmountUtil(this@ProfileActivity)
                // The crop library returns its result parcel under "CROP_IMAGE_EXTRA_RESULT".
                val imgResult = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")!!
                val resultUri = imgResult.uri
                var originalPath = ""
                var file = File(resultUri.path)
                // For a gallery image, the cropped file is decoded, scaled and rotated, and the
                // rotated bitmap is previewed. For a camera image, the crop URI is previewed
                // directly. In both cases the file uploaded is the cropped file at resultUri's
                // path.
                if (fromGallery) {
                    try {
                        originalPath = resultUri.path!!
                    } catch (e: Exception) {
                        originalPath = ""
                    }

                    val bitmap = BitmapFactory.decodeFile(originalPath)
                    val resource = bitmap ?: BitmapFactory.decodeFile(originalPath.replace("external_files", "sdcard"))

                    selectedBitmap = util.scaleBitmap(resource!!)

                    val scanimage = ByteArrayOutputStream()
                    val rotated = util.rotateBitmap(selectedBitmap!!, originalPath)
                    rotated.compress(
                        Bitmap.CompressFormat.PNG,
                        90,
                        scanimage
                    )
                    file = File(originalPath)
                    // Glide.with fails on a destroyed activity, so the preview is loaded only
                    // while the activity is alive.
                    if(!(isFinishing || isDestroyed)){
                        Glide.with(this@ProfileActivity).asDrawable().load(rotated)
                            .apply(r7.e_2().d().h())
                            .error(getDrawable(R.drawable.ic_place_holder_profile))
                            .into(findViewById<AppCompatImageView>(R.id.imgProfile))
                    }
                } else {

                    if(!(isFinishing || isDestroyed)){
                        Glide.with(this@ProfileActivity).asDrawable().load(resultUri)
                            .apply(r7.e_2().d().h())
                            .error(getDrawable(R.drawable.ic_place_holder_profile))
                            .into(findViewById<AppCompatImageView>(R.id.imgProfile))
                    }
                }
                val fileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                val serviceFile = MultipartBody.Part.createFormData("upload" , file.name , fileBody)
                // This tag routes the result to acceptSave, logInfo, reportError or
                // reportWarning, each of which re-enables the avatar button.
                val apiConnection = ApiConnection(this@ProfileActivity, "uploadProfilePictureApi")
                val view = profileView.getRootView()
                if (apiConnection.isNetworkAvailable()) {
                    val context = apiConnection.context
                    // The upload result reaches acceptSave or one of the report callbacks under
                    // the "uploadProfilePictureApi" tag.
                    val observable = ApiServiceFactory(context, "https://api.shop.example/wp-json/shop/v2/", false, 0)
                        .createService()
                        .uploadProfilePicture(apiConnection.getToken(), serviceFile)
                    val scheduled = ResultObservableFactory.create(observable, observable, le.a_2.a()).observeOn(ze.a_2.a)
                    val onSuccess = SummaryResultHandler(apiConnection, this@ProfileActivity)
                    ye.a_2.a(scheduled, ViewErrorHandler(apiConnection, view, this@ProfileActivity), onSuccess)
                } else {
                    ViewMessageUtils.showStringInView(
                        apiConnection.context,
                        R.string.warning_text_network_connecting_failed,
                        "context.resources.getStr\u2026etwork_connecting_failed)",
                        SnackbarHelper,
                        view
                    )
                    // Offline: reportWarning with the upload tag both dismisses the dialog and
                    // restores the button.
                    reportWarning(apiConnection.tag)
                }
            } else {
                // A cancelled or failed crop restores the avatar button without uploading.
                resetAvatarButton()
            }
        }
        else if (requestCode == REQ_LINE_CODE) {

            val loginResult = com.linecorp.linesdk.auth.LineLoginApi.getLoginResultFromIntent(data)
            // The cases follow the LINE SDK response code order: 0 is success, 1 is a user cancel,
            // and anything else is a failure.
            when (loginResult.responseCode.ordinal) {
                0 ->  {
                    val data = SyncAccountRequestModel()
                    data.provider = "line"
                    data.userId = userId
                    // Without a LINE profile, the request is still sent with only provider and
                    // userId.
                    loginResult.lineProfile?.let {
                        try {
                            data.providerId = it.userId
                        }catch (e: Exception){

                        }

                        try {
                            data.providerPhoto =   it.pictureUrl.toString()
                        }catch (e: Exception){
                        }
                    }
                    syncAccount(data)

                }

                1 -> {
                    hideLoading()
                    SnackbarHelper.showSnackbar(profileView.getRootView(), "LINE Login Canceled by user!!")
                }

                else -> {
                    hideLoading()
                    SnackbarHelper.showSnackbar(profileView.getRootView(), "Login FAILED!")
                }
            }
        }
        else
            (callbackManager!! as CallbackManagerImpl).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Kept apart from 111 to 114 and 203 so its branch in onActivityResult never catches another
     * request.
     */
    private val REQ_LINE_CODE = 888

    /**
     * Creates a file named IMG_ plus a yyyyMMdd_HHmmss stamp, followed by a random suffix from
     * createTempFile, in the app's external pictures directory. As a side effect it sets
     * imagePath, which the 114 result decodes from.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_${timeStamp}_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        imagePath = image.absolutePath
        return image
    }

}
