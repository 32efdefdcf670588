/*
 * Provides the shared base for the app's screens. onCreate injects dependencies, builds the data
 * manager, asks the subclass for its presenter and layout, and then hands off to onCreated. The
 * BaseView callbacks are carried out here with snack bars, toasts, dialogs and one shared loading
 * indicator, and request completion and connectivity changes are forwarded to the abstract
 * onCompleted and onNetworkChanged hooks. The class also gathers helpers: a store-page version
 * check that publishes an update event on the RxBus, toolbar setup, date and photo pickers, camera
 * capture, mapping of user JSON onto stored users, and a login call whose production token is kept
 * in preferences.
 */
package com.teltatro.chamkasupplier.ui.base

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.UserRepo
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.teltatro.chamkasupplier.data.network.request.UserLoginRequest
import com.teltatro.chamkasupplier.util.Version
import com.teltatro.chamkasupplier.util.dialog.AppDialog
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.DataManager
import com.teltatro.chamkasupplier.util.manager.SnackBarManager
import com.teltatro.chamkasupplier.util.manager.network.ConnectionListener
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.rxbus.AppUpdateEvent
import com.teltatro.chamkasupplier.util.rxbus.RxBus
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import dagger.android.AndroidInjection

import gun0912.tedbottompicker.TedBottomPicker
import gun0912.tedbottompicker.TedBottomSheetDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.select.Elements

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * Subclasses supply setPresenter, getLayoutId, onCreated, onCompleted and onNetworkChanged.
 * onCreate calls the first three in that order, so the presenter exists before the layout is
 * inflated and the views exist before onCreated runs.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    /** Connection Listener. */
    private val connectionListener = object : ConnectionListener {
        // Passes each connectivity change, flag unchanged, straight to the subclass's
        // onNetworkChanged.
        override fun listenConnection(isConnected: Boolean) {
            this@BaseActivity.onNetworkChanged(isConnected)
        }
    }

    /** View Lifecycle */
    abstract fun onCreated(savedInstanceState: Bundle?)

    /**
     * Reached through onRequestCompleted, the BaseView completion callback.
     */
    abstract fun onCompleted()

    abstract fun onNetworkChanged(isConnected: Boolean)

    /**
     * Layout resource that onCreate inflates right after setPresenter.
     */
    abstract fun getLayoutId(): Int

    /**
     * AndroidInjection.inject in onCreate fills the injected fields, so none of them may be read
     * before that call returns.
     */
    @Inject
    lateinit var rxBus: RxBus
    @Inject
    lateinit var networkManager: NetworkManager
    @Inject
    lateinit var secureCrypto: SecurityKeyCryptography
    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var loadingIndicator: LoadingIndicator
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Set in onCreate from DataManager.getInstance rather than injected, so it is also unset until
     * onCreate runs.
     */
    lateinit var dataManager: DataManager
    var baseRequest: Call<JsonObject>? = null
    var dispose: Disposable? = null
    var emoListener: EmotionListener? = null

    /**
     * Optional cart badge view. prepareTotalCart changes it only after a subclass has assigned it.
     */
    var badgeCart: TextView? = null
    var mLastClickTime: Long = 0
    /**
     * File URI of the most recent camera target, set by getImageFile. The private setter keeps it
     * matched to the file that was handed to the camera.
     */
    var imageUri: Uri? = null
        private set

    val revenueColor = Color.rgb(137, 198, 63)
    val expenseColor = Color.rgb(205, 7, 28)

    var inProgress: Boolean = false

    abstract fun setPresenter()

    /**
     * Injection has to come before setPresenter and onCreated, since both may use the injected
     * fields. The white window background is set after the layout is attached, and of the three
     * orientation requests made after onCreated, the last one, plain portrait, stays in effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        dataManager = DataManager.getInstance(this@BaseActivity)
        this.setPresenter()
        this.setContentView(this.getLayoutId())
        this@BaseActivity
            .window.decorView.setBackgroundColor(Color.WHITE)
        this@BaseActivity.onCreated(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Returns the token stored under pub_token, which generateToken writes only for PROD. It is
     * null until such a login succeeds.
     */
    fun getPublicToken(): String? {
        return PrefManager.instance(this).getString("pub_token", null)
    }

    private fun setAutoOrientationEnabled(context: Context, enabled: Boolean) {
        Settings.System.putInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                if (enabled) 1 else 0
        )
    }

    /**
     * doInBackground runs off the main thread and scrapes the app's public store page for its
     * version text. onPostExecute then runs on the main thread, compares that text with the
     * installed versionName and publishes AppUpdateEvent when the store's version is newer.
     */
    inner class CheckUpdate : AsyncTask<Unit, String, String>() {

        override fun doInBackground(vararg params: Unit?): String? {
            var newestVersion: String? = null
            // The request gives up after 15 seconds. With ignoreHttpErrors, an error status still
            // yields a parsed page instead of an exception, and that page simply holds no version
            // text.
            try {
                val document = Jsoup.connect(
                        // The page's address is the setting "store.page.url" (the stub server sets it).
                        System.getProperty("store.page.url", "https://play.google.com/store/apps/details") + "?id=${this@BaseActivity.packageName}&hl=en"
                ).timeout(15000)
                        .ignoreHttpErrors(true)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                if (document != null) {
                    // Finds each element whose own text contains Current Version and reads the
                    // text of its siblings. When there are several siblings or matches, the last
                    // one visited wins; when there are none, the result stays null.
                    val versionElements: Elements = document.getElementsContainingOwnText("Current Version")
                    versionElements?.let {
                        for (ele in versionElements) {
                            val siblingElements = ele.siblingElements()
                            siblingElements?.let {
                                for (versionEle in siblingElements) {
                                    newestVersion = versionEle.text()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any network or parse failure is logged and leaves the result null, which
                // onPostExecute ignores.
                Timber.e(e.localizedMessage)
            }
            return newestVersion
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // A null or empty result means no version could be read, so nothing is published.
            if (result != null && result.isNotEmpty()) {
                val v: Version = Version(this@BaseActivity.packageManager.getPackageInfo(
                        this@BaseActivity.packageName, 0).versionName)
                // Only a compareTo result of exactly -1 counts as older. For example, installed
                // 1.2.0 against store 1.3.0 publishes the event, while equal versions or a newer
                // local build publish nothing.
                if (v.compareTo(Version(result)) == -1) {
                    rxBus.publish(AppUpdateEvent())
                }
            }
        }
    }


    /**
     * Builds the dialog but does not show it; the caller must do that. The positive button opens
     * the app's store listing in a new task and finishes this activity. The negative button only
     * gets its text here, and its behaviour is left to AppDialog.
     */
    fun showDialogUpdate(
            title: String,
            msg: String
    ): AppDialog.DialogBuilder {
        return AppDialog.DialogBuilder(supportFragmentManager)
                .setTitle(title)
                .setMessage(msg)
                .setTextButtonPositive(getString(R.string.btn_version_update))
                .setWithNegativeButton(getString(R.string.btn_remind_later))
                .setOnPositiveClickListener {
                    val appPackageName = packageName
                    // Assigns the activity's own intent property, replacing the intent this
                    // activity was started with.
                    intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    startActivity(intent)
                    finish()
                }
    }

    /**
     * Counts above 9 are shown as 9+, so 12 displays 9+ and 5 displays 5. Zero or a negative total
     * hides the badge, and nothing happens if badgeCart was never assigned.
     */
    fun prepareTotalCart(total: Int) {
        var tempTotal: String = total.toString()
        if (total > 0) {
            if (null != badgeCart) badgeCart?.visibility = View.VISIBLE
            if (total > 9) tempTotal = "9+"
            badgeCart?.text = tempTotal
        } else {
            if (null != badgeCart) badgeCart?.visibility = View.GONE
        }
    }

    /**
     * Always clears the bar's default title. Only when a title is given does it write that title
     * into the layout's actionbar_title view, enable up navigation, and pick the icon: the circle
     * back icon when closeIcon is true, the normal one when it is false or null.
     */
    fun supportActionBar(
            toolbar: Toolbar,
            title: String? = null,
            closeIcon: Boolean? = null
    ) {
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the bar.
        supportActionBar!!.setTitle(null)
        if (title != null) {
            findViewById<TextView>(R.id.actionbar_title)?.text = title
            supportActionBar?.setDisplayOptions(
                    ActionBar.DISPLAY_USE_LOGO or
                            ActionBar.DISPLAY_SHOW_HOME or
                            ActionBar.DISPLAY_HOME_AS_UP or
                            ActionBar.DISPLAY_SHOW_TITLE
            )
            if (closeIcon == true)
                toolbar.setNavigationIcon(R.drawable.ic_back_circle)
            else
                toolbar.setNavigationIcon(R.drawable.ic_back_normal)
        }
    }

    /**
     * Always enables up navigation with the green back icon and sets no title text.
     */
    fun supportTransparentActionBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayOptions(
                ActionBar.DISPLAY_USE_LOGO or
                        ActionBar.DISPLAY_SHOW_HOME or
                        ActionBar.DISPLAY_HOME_AS_UP
        )
        toolbar.setNavigationIcon(R.drawable.ic_back_green)
    }

    /**
     * Routes the toolbar's up arrow through onBackPressed, which here finishes the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Resolves the string resource and reuses the String overload, so both overloads show the same
     * red snack bar.
     */
    override fun onError(message: Int) {
        onError(getString(message))
    }

    /**
     * Shows a centred short toast with an icon inserted at index 0 of its layout, above the text.
     * The icon is the given drawable, or a check mark when the drawable is null. When toast.view
     * is null, the icon is dropped and the toast shows text only.
     */
    override fun onSuccess(message: String, drawable: Int?) {
        val toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        val toastLayout = toast.view as LinearLayout?
        val toastImage = ImageView(applicationContext)
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The 50 px top margin is in pixels, as setMargins takes them.
        lp.setMargins(0, 50, 0, 0)
        lp.gravity = Gravity.CENTER
        toastImage.layoutParams = lp
        if (drawable != null) {
            toastImage.setImageResource(drawable)
        } else {
            toastImage.setImageResource(R.drawable.ic_check_48dp)
        }
        toastLayout?.addView(toastImage, 0)
        toast.show()
    }

    /**
     * A null message falls back to the generic some_error string. Both cases show a short red
     * snack bar on the content view.
     */
    override fun onError(message: String?) {
        if (message == null) {
            SnackBarManager.showShortSnackBar(
                    findViewById<View>(android.R.id.content), getString(R.string.some_error), Color.RED
            )
        } else {
            SnackBarManager.showShortSnackBar(
                    findViewById<View>(android.R.id.content), message, Color.RED
            )
        }
    }

    /**
     * Returns a builder only; the caller must add buttons and show it.
     */
    override fun showDialog(title: String, msg: String): AppDialog.DialogBuilder {
        return AppDialog.DialogBuilder(supportFragmentManager)
                .setTitle(title)
                .setMessage(msg)
    }

    override fun showLoading() {
        loadingIndicator.show(this@BaseActivity)
    }

    override fun hideLoading() {
        loadingIndicator.dismiss()
    }

    /**
     * Uses the same loadingIndicator as showLoading, so hideLoading and hideIndicator dismiss the
     * same indicator.
     */
    override fun showIndicator(listener: IndicatorListener?) {
        loadingIndicator.show(this@BaseActivity)
    }

    override fun hideIndicator() {
        loadingIndicator.dismiss()
    }

    override fun onRequestCompleted() {
        this@BaseActivity.onCompleted()
    }

    fun showToast(message: String) {
        val toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Opens on today's date. The callback gets a Calendar set to the chosen year, zero-based month
     * and day, while its time of day stays at the moment the picker was opened.
     */
    fun showDatePicker(completion: (Calendar) -> Unit) {
        val myCalendar = Calendar.getInstance()

        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            completion(myCalendar)
        }

        DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * from and production are yyyy-MM-dd strings that set the earliest and latest selectable
     * dates. If either string fails to parse, the exception is logged and the dialog is never
     * shown.
     */
    fun showDatePickerWithMaxAndMin(from: String, production: String, completion: (Calendar) -> Unit) {
        val myCalendar = Calendar.getInstance()

        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            completion(myCalendar)
        }

        val datePickerDialog = DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH))

        try {
            // Parsing uses the default time zone, so each bound is local midnight of that day.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val exp = Calendar.getInstance()
            val expFrom = dateFormat.parse(from)
            exp.time = expFrom
            datePickerDialog.datePicker.minDate = exp.timeInMillis

            val prod = Calendar.getInstance()
            val prodFrom = dateFormat.parse(production)
            prod.time = prodFrom
            datePickerDialog.datePicker.maxDate = prod.timeInMillis
            datePickerDialog.show()
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }

    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide the
     * keyboard from.
     */
    fun hideSoftKeyboard() {
        val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    /**
     * Single-photo picker that shows up to 100 previews and passes the chosen URI to the listener.
     */
    fun loadTedBottomPickerPhotos(listener: TedBottomListener) {
        TedBottomPicker.with(this@BaseActivity)
                .setPreviewMaxCount(100)
                .setTitle(getString(R.string.lbl_select_photo))
                .show(TedBottomSheetDialogFragment.OnImageSelectedListener { uri ->
                    listener.onPicked(uri)
                })
    }

    /**
     * Multi-select variant: the done button confirms the choice, and the whole URI list goes to
     * the listener at once.
     */
    fun loadMultiTedBottomPicker(
            listener: MultipleTedBottomListener
    ) {
        TedBottomPicker.with(this@BaseActivity)
                .setPreviewMaxCount(100)
                .setTitle(getString(R.string.lbl_select_photo))
                .setCompleteButtonText(getString(R.string.btn_done_label))
                .setEmptySelectionText("No Select")
                .showMultiImage(TedBottomSheetDialogFragment.OnMultiImageSelectedListener { uriList ->
                    listener.onPicked(uriList)
                })
    }

    /**
     * Wraps the new file in a FileProvider content URI under the packageName.provider authority,
     * which the manifest must declare for getUriForFile to succeed. It then grants read and write
     * access to each camera app that can take the intent and starts the capture. The photo is
     * written to the file that imageUri points to, so the result handler for requestCode should
     * read imageUri.
     */
    fun startCameraIntent(requestCode: Int) {
        // No file for the photo (e.g. storage denied) shows an error instead of opening the camera.
        val imageFile = getImageFile() ?: return onError(R.string.some_error)
        val context = this@BaseActivity
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFileUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider",
                imageFile)
        val resInfoList = context.packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // The intent names no package, so each activity that could answer it gets the grant, since
        // any of them may end up writing the file.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(packageName, imageFileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Creates a uniquely named JPEG temp file in the public Pictures folder, named JPEG_ plus a
     * yyyyMMddHHmmss stamp, an underscore, a random suffix and .jpg, and records its file URI in
     * imageUri. On IOException it logs and returns null, leaving imageUri at its previous value.
     */
    private fun getImageFile(): File? {
        var imageFile: File? = null
        try {
            var timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // mkdirs is not checked here; if the folder still does not exist, createTempFile
            // throws an IOException, which the catch below handles.
            if (!storageDir!!.exists()) storageDir!!.mkdirs()
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
            imageUri = Uri.fromFile(imageFile)
        } catch (ioe: IOException) {
            Timber.e("Could not create imageFile for camera")
        }

        return imageFile
    }

    /**
     * Back always finishes this activity directly instead of using the default handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The pattern alternates wait and vibrate durations in milliseconds, starting with a wait of
     * 0, and -1 plays it once. A 100 ms one-shot follows; on O and later it uses VibrationEffect,
     * and on older versions the plain millisecond call.
     */
    fun vibrate(context: Context) {
        val v: Vibrator =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        val pattern = longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100)

        // Only perform this pattern one time (-1 means "do not repeat")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(pattern, -1)
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(pattern, -1)
            v.vibrate(100)
        }
    }

    /**
     * id and name must be present, since a missing key gives a null element whose asInt or
     * asString fails. A given token is encrypted with KeyStoreCryptography before it is stored;
     * without one, appManager.token is kept as it is.
     */
    fun convertJsonToUser(data: JsonObject, token: String? = null): UserModel {

        val user = UserModel()

        val id = data.get("id").asInt
        user.setId(id)
        user.setName(data.get("name").asString)
        if (token != null)
            user.setAccessToken(KeyStoreCryptography.encrypt(this@BaseActivity, token))
        else user.setAccessToken(appManager.token)
        // Each of these keys must exist, because every value is held as a non-null JsonElement. A
        // JSON null value is accepted and just leaves that field unset.
        val picture: JsonElement = data.get("picture")
        val phone: JsonElement = data.get("phone")
        val email: JsonElement = data.get("email")
        val gender: JsonElement = data.get("gender")
        val year: JsonElement = data.get("year_of_birth")
        val company: JsonElement = data.get("company")
        val supplier_id: JsonElement = data.get("supplier_id")
        if (!picture.isJsonNull)
            user.setPicture(picture.asString)
        if (!year.isJsonNull)
            user.setBirthYear(year.asString)
        if (!phone.isJsonNull)
            user.setPhone(phone.asString)
        if (!email.isJsonNull)
            user.setEmail(email.asString)
        if (!gender.isJsonNull)
            user.setGender(gender.asString)
        if (!company.isJsonNull)
            user.setCompany(company.asJsonObject)
        if (!supplier_id.isJsonNull)
            user.setSupplier_id(supplier_id.asString)

        // An already stored user is updated with the new values and returned instead
        var existUser = userRepo.getById(user.getId()!!)
        // Every field is copied, including ones that were JSON null, so a stored value can be
        // replaced by the new object's unset one. The updated entity is returned but not saved
        // back here.
        if (existUser != null) {
            existUser?.let {
                it.setId(user.getId())
                it.setName(user.getName())
                it.setEmail(user.getEmail())
                it.setPhone(user.getPhone())
                it.setPicture(user.getPicture())
                it.setAccessToken(user.getAccessToken())
                it.setBirthYear(user.getBirthYear())
                it.setGender(user.getGender())
                it.setCompany(user.getCompany())
                it.setSupplier_id(user.getSupplier_id())
            }
            return existUser
        }

        return user
    }

    /**
     * Reads the error body, parses it as JSON and logs its message field. A missing body or
     * non-JSON text ends in the catch, where only the exception is logged, and nothing is shown to
     * the user.
     */
    fun onCallRequestError(response: Response<*>) {
        val errorBody: ResponseBody? = response.errorBody()

        val responseJSON: JSONObject?
        try {
            val message = errorBody!!.string()
            responseJSON = JSONObject(message)
            Timber.e(responseJSON.optString("message"))
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }

    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN") // Context.getUser() is hidden API, seen only in the full framework jar
    fun getUser(): UserModel? {
        // The id comes from usr_id in preferences, with -1 when none is stored; the repo lookup
        // decides what that returns.
        val userId = PrefManager.instance(this).getInt("usr_id", -1)
        return userRepo.getById(userId)
    }

    /**
     * Decrypts appManager's token, which is held in the same keystore-encrypted form that
     * convertJsonToUser stores.
     */
    fun getPrivateToken(): String {
        return KeyStoreCryptography.decrypt(this@BaseActivity, appManager.token)
    }

    // Phone numbers starting with "*888*" select the development environment
    fun checkEnv(phone: String): AppEnv {
        // Up to the first five characters; a shorter phone is never DEV.
        val prefix = phone.take(5)
        // For example, *888*0123 gives DEV, while 0123456 or *888 gives PROD.
        return when {
            prefix == "*888*" -> AppEnv.DEV
            else -> AppEnv.PROD
        }
    }

    /**
     * Logs in with credentials picked by environment and decrypted only at call time through
     * secureCrypto. completion receives the token when status is true, and null on a false status
     * or a request error. Only a PROD token is saved as pub_token for getPublicToken.
     */
    fun generateToken(appEnv: AppEnv, completion: (String?) -> Unit) {
        val params = UserLoginRequest()
        params.setUsername(
                if (appEnv === AppEnv.PROD)
                    this.secureCrypto.decrypt("9E317F8C53F7F2CAF8516C8FF41A7DF8")
                else
                    this.secureCrypto.decrypt("04C15F45CDF8944B23E84621926BAE3A")
        )
        params.setPassword(
                if (appEnv === AppEnv.PROD)
                    this.secureCrypto.decrypt("FD79CF99BE891C74F5781709B291E665")
                else
                    this.secureCrypto.decrypt("3FC77057934B881BBF6F691AAF4E676F")
        )
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // completion can touch views.
        ApiManager.bronxApiService(appEnv, this.secureCrypto).supplierLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { result ->
                            val status = result.get("status").asBoolean
                            if (status) {
                                val token = result.get("token").asString
                                if (appEnv === AppEnv.PROD) {
                                    PrefManager.set(PrefManager.instance(this@BaseActivity), "pub_token", token)
                                }
                                completion(token)
                            } else {
                                completion(null)
                            }
                        },
                        { error -> completion(null) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the shared indicator so that it is not left tied to a destroyed activity.
        hideIndicator()
    }

    /**
     * Wraps an HTML fragment in a full page whose style loads the kantumruy font from the app's
     * assets and sets 15px dark grey body text. data is inserted as is, without escaping, so it
     * must already be valid HTML.
     */
    fun getHtmlData(data: String): String {
        val head =
                "<head><style>@font-face {font-family: 'kantumruy';" + "src: url('file:///android_asset/fonts/kantumruy.ttf');}"
        val css = " body {font-family: 'kantumruy'; font-size: 15px;  color: #393a3b;}" + "</style></head>"

        return "<html>$head$css<body>$data</body></html>"
    }

}
