/*
 * Shows the signed-in supplier's profile as a list of rows. It opens edit screens for phone,
 * gender, birth year and password, opens a QR screen, takes and uploads a new profile picture, and
 * signs the user out. The list is rebuilt from getUser() on every onResume and after a successful
 * upload, so changes saved on other screens appear on return. Row clicks are routed by the integer
 * tag given to each ProfileItem when the list is built. Camera and storage permission is requested
 * at creation, and the resulting isGranted flag gates the picture flow.
 */
package com.teltatro.chamkasupplier.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo
import com.teltatro.chamkasupplier.data.network.BronxApiService
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.teltatro.chamkasupplier.ui.adapter.ProfileRecyclerAdapter
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.update.BirthDateActivity
import com.teltatro.chamkasupplier.ui.update.EnterPasswordActivity
import com.teltatro.chamkasupplier.ui.update.GenderActivity
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.permission.AppPermission
import com.teltatro.chamkasupplier.util.manager.permission.PermissionListener
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.sealed.ProfileScreen
import com.teltatro.chamkasupplier.util.sealed.ProfileType
import com.teltatro.chamkasupplier.util.sealed.Token
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.support.ProfileItem
import com.teltatro.chamkasupplier.util.validation.Validation
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.membership.issara.util.libraries.bottomsheet.profile.ProfileBottomSheet
import com.teltatro.membership.issara.util.libraries.bottomsheet.profile.ProfileBottomSheetItem
import com.google.gson.JsonObject
import com.onesignal.OneSignal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profile.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Click listeners are stored as fields and handed to the adapter, so every row action runs through
 * one of the objects below.
 */
class ProfileActivity : BaseActivity() {

    /**
     * These repositories are only used by clearData, which empties each of them on sign-out.
     */
    @Inject lateinit var newsRepo: NewsRepo
    @Inject lateinit var bannerRepo: BannerRepo
    @Inject lateinit var productRepo: ProductRepo
    @Inject lateinit var commodityRepo: CommodityRepo
    @Inject lateinit var categoryRepo: CategoryRepo
    @Inject lateinit var healthRepo: HealthRepo
    @Inject lateinit var healthCategoryRepo: HealthCategoryRepo
    @Inject lateinit var farmerOrderRepo: FarmerOrderRepo
    @Inject lateinit var emotionRepo: EmotionRepo

    /**
     * Created in onCreated; it must exist before setUpProfileItem runs, since that method writes
     * into it.
     */
    private lateinit var adapter: ProfileRecyclerAdapter

    /**
     * Set to true by permissionListener and never reset here, so once granted the image click goes
     * straight to the camera flow for the life of this activity.
     */
    private var isGranted: Boolean = false
    private var storageAndCameraPermission: AppPermission? = null

    private var bottomSheet: ProfileBottomSheet? = null

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun onCompleted() {

    }

    override fun setPresenter() {

    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    /**
     * The list is rebuilt on every resume, so values edited in GenderActivity, BirthDateActivity
     * or EnterPasswordActivity show once the user comes back.
     */
    override fun onResume() {
        super.onResume()
        setUpProfileItem()
    }

    /**
     * Wires the list, its three click listeners and the logout button, then asks for camera and
     * storage permission up front so a later image click can usually skip the request.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = findViewById(R.id.sec_toolbar)
        supportActionBar(toolbar, getString(R.string.action_profile))

        adapter = ProfileRecyclerAdapter(ArrayList(), recycler_profile)
        adapter.recyclerClickListener = recyclerClickListener
        adapter.imageClickListener = imageClickListener
        adapter.qrClickListener = qrClickListener
        recycler_profile.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_profile.adapter = adapter

        btn_logout.setOnClickListener(onClickListener)

        storageAndCameraPermission = permissionManager.getPermission(PermissionManager.STORAGE_CAMERA)
        storageAndCameraPermission?.requestPermission(this, permissionListener)

        Timber.e("Profile ${appManager.playerID}")
    }

    /**
     * Builds five rows in a fixed order with tags 0 (header), 1 (phone), 2 (gender), 3 (birth
     * year) and 7 (password), the values recyclerClickListener switches on. If getUser() returns
     * null, the adapter keeps whatever data it already had.
     */
    private fun setUpProfileItem() {
        getUser()?.let { user ->
            val profileItems: ArrayList<ProfileItem> = ArrayList()

            val header = ProfileItem().apply {
                value = user.name
                // The header's optValue holds the supplier id, which qrClickListener later sends
                // as "unique_id".
                optValue = user.supplier_id
                type = ProfileScreen.HEADER
                // A missing picture becomes an empty string, so the adapter never receives a null
                // URL.
                optUrl = user.picture ?: ""
                tag = 0
            }
            profileItems.add(header)

            val phone = ProfileItem().apply {
                value = user.phone
                optValue = getString(R.string.lbl_add_phone)
                type = ProfileScreen.PROFILE
                drawable = R.drawable.ic_phone_num
                tag = 1
            }
            profileItems.add(phone)

            val gender = ProfileItem().apply {
                value = user.gender
                optValue = getString(R.string.lbl_add_gender)
                type = ProfileScreen.PROFILE
                drawable = R.drawable.ic_social
                tag = 2
            }
            profileItems.add(gender)

            val birthDate = ProfileItem().apply {
                value = user.birthYear
                optValue = getString(R.string.lbl_add_year)
                type = ProfileScreen.PROFILE
                drawable = R.drawable.ic_calendar
                tag = 3
            }
            profileItems.add(birthDate)

            val password = ProfileItem().apply {
                // The password row carries no stored value, only the hint label in optValue.
                value = null
                optValue = getString(R.string.hint_password)
                type = ProfileScreen.PROFILE
                drawable = R.drawable.ic_password
                tag = 7
            }
            profileItems.add(password)

            // The whole list is replaced and fully redrawn, not patched item by item.
            adapter.setData(profileItems)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The item is cast to ProfileItem without a check, so the adapter must pass ProfileItem
     * instances. Tag 0, the header, has no branch, so header clicks do nothing here.
     */
    private val recyclerClickListener: RecyclerClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            val profileItem: ProfileItem = item as ProfileItem
            val user: UserModel? = getUser()

            when (profileItem.tag) {
                1 -> {
                    val data: HashMap<String, Any> = HashMap()
                    // Requires a loaded user with a non-null phone; with either missing, the !!
                    // throws before any screen opens.
                    data["phone"] = user?.phone!!
                    data["token_type"] = Token.PRIVATE.code
                    data["profile_type"] = ProfileType.PHONE.code
                    // Only the phone flow sends "from". Both flows otherwise send the same keys
                    // and differ only in profile_type.
                    data["from"] = "change_phone"
                    this@ProfileActivity.startActivity(EnterPasswordActivity::class.java, data, false)
                }
                2 -> {
                    val data: HashMap<String, String> = HashMap<String, String>().apply {
                        // A missing gender is sent as an empty string rather than left out.
                        this["gender"] = user?.gender ?: ""
                    }
                    this@ProfileActivity.startActivity(GenderActivity::class.java, data, false)
                }
                3 -> {
                    val data: HashMap<String, String> = HashMap<String, String>().apply {
                        // Without a stored birth year, "0" is passed to BirthDateActivity.
                        this["year"] = user?.birthYear ?: "0"
                    }
                    this@ProfileActivity.startActivity(BirthDateActivity::class.java, data, false)
                }
                7 -> {
                    val data: HashMap<String, Any> = HashMap()
                    data["phone"] = user?.phone!!
                    data["token_type"] = Token.PRIVATE.code
                    data["profile_type"] = ProfileType.PASSWORD.code
                    this@ProfileActivity.startActivity(EnterPasswordActivity::class.java, data, false)
                }
            }
        }
    }

    /**
     * For the header row optValue is the supplier id, so the QR screen gets that id. A null
     * optValue is sent as an empty string.
     */
    private val qrClickListener: RecyclerClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            val profileItem = item as ProfileItem

            val data: HashMap<String, String> = HashMap<String, String>().apply {
                this["unique_id"] = profileItem.optValue ?: ""
            }
            this@ProfileActivity.startActivity(ViewQRActivity::class.java, data, false)
        }
    }

    /**
     * Request code 1000 is the value onActivityResult checks for, so the camera result there is
     * matched to this click.
     */
    private val imageClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            if (isGranted) {
                getUser()?.let { user ->
                    if (user.picture != null && user.picture != "") {
                        val bottomSheetItems: ArrayList<ProfileBottomSheetItem> = ArrayList()

                        val takePhoto = ProfileBottomSheetItem(getString(R.string.lbl_take_photo), null, R.drawable.ic_photo_camera_24dp)
                        bottomSheetItems.add(takePhoto)

                        val viewPhoto = ProfileBottomSheetItem(getString(R.string.lbl_view_image), null, R.drawable.ic_image_24dp)
                        bottomSheetItems.add(viewPhoto)

                        bottomSheet?.let { sheet ->
                            if (sheet.isAdded) {
                                sheet.dismiss()
                            } else {
                                sheet.show(supportFragmentManager, "TAG")
                            }
                        } ?: run {
                            startCameraIntent(1000)
                        }
                    } else {
                        startCameraIntent(1000)
                    }
                } ?: run {
                    startCameraIntent(1000)
                }
            } else {
                // Without permission, no camera is opened; the permission object is fetched again
                // and requested, and the user has to tap the image again once it is granted.
                storageAndCameraPermission = permissionManager.getPermission(PermissionManager.STORAGE_CAMERA)
                storageAndCameraPermission?.requestPermission(this@ProfileActivity, permissionListener)
            }
        }
    }

    private val permissionListener = object : PermissionListener {
        override fun onRequestPermission(permissions: Array<String>, resultPermissionCode: Int) {
            // Forwards the permission manager's request to the activity's own runtime permission
            // call, using the code the manager supplies.
            requestPermissions(permissions, resultPermissionCode)
        }

        override fun onPermissionGranted(resultPermissionCode: Int) {
            isGranted = true
        }

        override fun onPermissionDenied(resultPermissionCode: Int) {
            // Denial only shows an explanation, and isGranted keeps its earlier value.
            onError(R.string.permission_denied_explanation)
        }
    }

    /**
     * Logout needs confirmation: clearData runs only on the positive button, and cancel just
     * closes the dialog.
     */
    private val onClickListener = View.OnClickListener {
        showDialog(getString(R.string.sign_out_title), getString(R.string.msg_sign_out))
            .setTextButtonPositive(getString(R.string.btn_logout))
            .setWithNegativeButton(getString(R.string.btn_cancel))
            .setOnPositiveClickListener { clearData() }
            .setOnNegativeClickListener { }
            .show(false)
    }

    /**
     * Returns at once when no user id is held, so nothing is cleared and the user stays on this
     * screen.
     */
    internal fun clearData() {
        val userID: Int = appManager.userId ?: return

        // The player id arrives through an asynchronous callback. userID was read before
        // appManager.userId is cleared below, so the removal request still carries the right id
        // even if it runs after the reset.
        OneSignal.idsAvailable(object : OneSignal.IdsAvailableHandler {
            override fun idsAvailable(playerId: String, registrationId: String?) {
                val connectApi: BronxApiService = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                // The server reply is only logged. A failed removal does not stop or undo the
                // local sign-out.
                connectApi.removePlayerId(getPrivateToken(), userID, playerId).enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        Timber.e(response.message())
                    }

                    override fun onFailure(call: Call<JsonObject>, error: Throwable) {
                        Timber.e(error.localizedMessage)
                    }
                })
            }
        })

        // Local cleanup and navigation depend on this delete. If it returns false, preferences,
        // repositories and screens are left untouched.
        val isDeleted: Boolean = userRepo.delete(userID)
        if (isDeleted) {
            runOnUiThread {
                showIndicator()

                // Login flag, token, ids, environment and language are cleared, and the encrypted
                // phone and password are set to empty strings rather than null.
                PrefManager.set(PrefManager.instance(this), "usr_logged", false)
                PrefManager.set(PrefManager.instance(this), "token", null)
                PrefManager.set(PrefManager.instance(this), "usr_id", null)
                PrefManager.set(PrefManager.instance(this), "usr_type", null)
                PrefManager.set(PrefManager.instance(this), "app_env", null)
                PrefManager.set(PrefManager.instance(this), "enc_phone", "")
                PrefManager.set(PrefManager.instance(this), "enc_pwd", "")
                PrefManager.set(PrefManager.instance(this), "lang", null)

                // The in-memory state is reset to match the cleared preferences, with the
                // environment going back to PROD instead of null.
                appManager.isLogged = false
                appManager.token = null
                appManager.userId = null
                appManager.appEnv = AppEnv.PROD

                PrefManager.set(PrefManager.instance(this), "pub_token", null)
                // Every cached content table is emptied, so the next account starts with no data
                // from this one.
                bannerRepo.deleteAll()
                newsRepo.deleteAll()
                categoryRepo.deleteAll()
                productRepo.deleteAll()
                healthRepo.deleteAll()
                healthCategoryRepo.deleteAll()
                farmerOrderRepo.deleteAll()
                commodityRepo.deleteAll()
                emotionRepo.deleteAll()
                AppCommon.deleteCache(this)

                // After 4000 ms the indicator is hidden and sign-in opens. finishAffinity then
                // closes this task's activities so Back cannot return to the signed-out profile.
                Handler().postDelayed({
                    hideIndicator()
                    val signInIntent: Intent = Intent(applicationContext, SignInActivity::class.java)
                    startActivity(signInIntent)
                    finishAffinity()
                }, 4000)
            }
        }
    }

    /**
     * Handles only the camera result for request code 1000 with RESULT_OK. A cancelled capture or
     * any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            try {
                // imageUri is the activity's capture target, read once here so the upload uses a
                // single value.
                val imageUri: Uri? = this.imageUri
                imageUri?.let { uri ->
                    val params: HashMap<String, String> = HashMap<String, String>().apply {
                        // Reading and encoding the image can throw FileNotFoundException, which is
                        // caught at the bottom of this method.
                        this["feature_image"] = AppCommon.convertBitmapBase64(uri)
                    }

                    var validation: Validation = Validation()
                    // If validation reports an error, the first error's description is shown and
                    // the upload is not sent.
                    validation.validateString(params["feature_image"], R.string.valid_no_image)
                    if (!validation.isValid()) {
                        onError(validation.listError[0].desc)
                        return
                    }

                    // The network check comes after encoding, so an offline user still pays for
                    // the conversion but no request is made.
                    if (!networkManager.isNetworkAvailable()) {
                        onError(getString(R.string.error_no_internet))
                        return
                    }

                    // The indicator is shown only once all local checks pass, so every early
                    // return above leaves it hidden.
                    showIndicator()

                    // The stored token is encrypted and is decrypted with KeyStoreCryptography
                    // just before the call.
                    val privateToken: String? = appManager.token
                    val bronxApiService: BronxApiService = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                    // The request runs on the io scheduler and results come back on the main
                    // thread, so the list and messages can be updated in the callbacks.
                    bronxApiService.updateSupplier(KeyStoreCryptography.decrypt(this, privateToken), params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { json ->
                                if (json.get("status").asBoolean) {
                                    json.get("data").asJsonObject?.let { supplier ->
                                        val newUser: UserModel = convertJsonToUser(supplier)
                                        // The local user row is updated before the list is
                                        // rebuilt, because setUpProfileItem reads getUser() and would
                                        // otherwise show the old picture.
                                        userRepo.update(newUser)
                                        onSuccess(getString(R.string.msg_profile_updated), R.drawable.ic_check_48dp)
                                        setUpProfileItem()
                                    }
                                }
                                // Runs after both the success and the false-status paths, so the
                                // indicator is hidden whatever the status value.
                                hideIndicator()
                            },
                            { throwable ->
                                Timber.e(throwable.localizedMessage)
                                // Errors are both logged and shown, and the indicator is hidden
                                // here because the success callback does not run.
                                onError(throwable.localizedMessage)
                                hideIndicator()
                            })
                }
            } catch (e: FileNotFoundException) {
                // This exception is thrown before showIndicator, so logging it leaves no indicator
                // stuck on screen.
                Timber.e(e.localizedMessage)
            }
        }
    }

}
