/*
 * Builds the screen for creating or editing a product, then sends it to the server as one
 * multipart request. When the intent carries "detail" = 1, the form is filled from a JSON
 * ProductModel in "info", and productId becomes nonzero, which switches the screen into update
 * mode. The feature image goes into tempPhoto. Gallery photos go into listPicGalleries, capped at
 * maxPhoto, and the keys of server galleries the user removes are collected in deletedGalleries.
 * The pickers only process images once permissionListener has set isGranted. Categories come from
 * the local CategoryRepo, with one server sync attempted when the repo is empty.
 */
package com.teltatro.chamkasupplier.ui.sale

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltatro.bronxspinner.MaterialSpinner
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.priv.CategorySync
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.base.TedBottomListener
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.FileUtil
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.extension.markRequired
import com.teltatro.chamkasupplier.util.extension.setRequireHint
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.permission.AppPermission
import com.teltatro.chamkasupplier.util.manager.permission.PermissionListener
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager
import com.teltatro.chamkasupplier.util.validation.Validation
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import gun0912.tedbottompicker.TedBottomPicker
import gun0912.tedbottompicker.TedBottomSheetDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class NewProductActivity : BaseActivity() {

    @Inject
    lateinit var categoryRepo: CategoryRepo

    @Inject
    lateinit var categorySync: CategorySync

    /**
     * Set to true only by permissionListener.onPermissionGranted; the pickers check it and ask for
     * permission again while it is false.
     */
    private var isGranted: Boolean = false
    /**
     * Zero while creating; holds the loaded product's id when editing, and any value above zero
     * adds the "id" part, drops the photo requirement and picks the update message.
     */
    private var productId: Int = 0
    /**
     * URI of the compressed feature image picked in this session. It stays null when editing until
     * a new image is chosen, so no "feature_image" part is sent then.
     */
    private var tempPhoto: Uri? = null
    /**
     * Mixes server-loaded entries (url and key) with newly compressed ones (uri and path). The
     * adapter shows this same list, so adapter positions index into it.
     */
    private val listPicGalleries = ArrayList<Gallery>()
    /**
     * Keys of server-loaded galleries the user removed, sent as a JSON array in
     * "deleted_galleries".
     */
    private val deletedGalleries = ArrayList<String>()
    /**
     * Spinner position n maps to index n - 1 here, because position 0 is not a category.
     */
    private var listCategory = ArrayList<CategoryModel>()

    private lateinit var galleryAdapter: GalleryRecyclerAdapter
    private var storageAndCameraAudioPermission: AppPermission? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_new_product
    }

    override fun setPresenter() {
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        // Stays as the create title unless the detail branch below finishes without throwing.
        var toolbarTitle = getString(R.string.lbl_create_new_product)

        try {

            galleryAdapter = GalleryRecyclerAdapter()
            galleryAdapter.removeListener = removeListener

            val recyclerGallery = findViewById<RecyclerView>(R.id.recycler_gallery)
            recyclerGallery.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerGallery.adapter = galleryAdapter

            // Runs before the detail branch so that the loaded category can be preselected. If the
            // repo is empty and a sync starts, the list is still empty when the form is filled,
            // and no category is preselected.
            getCategory()

            // Image Listener
            findViewById<ImageView>(R.id.btn_photo).setOnClickListener(clickListener)
            findViewById<ConstraintLayout>(R.id.layout_hint).setOnClickListener(clickListener)
            findViewById<ImageView>(R.id.img_identity).setOnClickListener(clickListener)
            findViewById<MaterialButton>(R.id.btn_save).setOnClickListener(saveProductListener)

            findViewById<MaterialSpinner>(R.id.sp_category).setRequireHint(getString(R.string.hint_product_category))

            findViewById<TextInputLayout>(R.id.layout_product).markRequired()
            findViewById<TextInputLayout>(R.id.layout_unit_price).markRequired()
            findViewById<TextView>(R.id.tv_photo).markRequired()

            // Allow permission (storage, camera and audio)
            storageAndCameraAudioPermission = permissionManager.getPermission(PermissionManager.STORAGE_CAMERA_AUDIO)
            // Asks at startup so that later picker taps usually find isGranted already true.
            storageAndCameraAudioPermission?.requestPermission(this, permissionListener)

            // Any value other than 1, including a missing extra, leaves the screen in create mode.
            val isDetail = intent.getIntExtra("detail", 0)

            if (isDetail == 1) {

                val productJson = intent.getStringExtra("info")
                val productModel = Gson().fromJson<ProductModel>(productJson, ProductModel::class.java)

                productModel?.run {
                    // A null id throws here; the outer catch logs it, so productId stays 0 and the
                    // title stays on create.
                    productId = this.id!!

                    findViewById<TextInputEditText>(R.id.edt_title).setText(this.name.toString())
                    findViewById<TextInputEditText>(R.id.edt_sku).setText(this.sku ?: "")

                    findViewById<TextInputEditText>(R.id.edt_unit_price).setText(this.unit_price.toString())

                    // Skips missing and blank values and the literal text "null".
                    if (!this.product_id.isNullOrBlank() && this.product_id!!.trim().toString() != "null") {
                        findViewById<TextInputEditText>(R.id.edt_product_id).setText(this.product_id.toString())
                    }

                    if (!this.description.isNullOrBlank() && this.description!!.trim().toString() != "null") {
                        findViewById<EditText>(R.id.edt_description).setText(this.description.toString())
                    }

                    // Skipped when categories were not yet in the repo, which leaves the spinner
                    // on position 0.
                    if (listCategory.isNotEmpty()) {
                        var indexPosition = 0
                        listCategory.forEachIndexed { index, categoryModel ->
                            if (categoryModel.id == this.category!!) {
                                // Example: a category with id 7 at list index 2 gives spinner
                                // position 3, and saving maps position 3 back to listCategory[2].
                                indexPosition = index + 1
                            }
                        }

                        findViewById<MaterialSpinner>(R.id.sp_category).setSelection(indexPosition)
                    }

                    // Only a server URL is shown here; tempPhoto stays null, so an unchanged
                    // feature image is not uploaded again.
                    picture?.run {
                        findViewById<ImageView>(R.id.img_identity).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.layout_hint).visibility = View.GONE
                        findViewById<ImageView>(R.id.img_identity).loadUrl(
                                this@NewProductActivity,
                                this,
                                R.drawable.ic_place_holder_product
                        )
                    }

                    // The galleries JSON object maps keys to URLs.
                    val galleryUrl: HashMap<String, String> = Gson().fromJson<HashMap<String, String>>(
                            galleries,
                            object : TypeToken<HashMap<String, Any>>() {}.type
                    )

                    if (galleryUrl.isNotEmpty()) {
                        // The key is kept with each URL so that removeListener can report server
                        // galleries the user deletes.
                        galleryUrl.forEach { (key, url) ->
                            val gallery = Gallery()
                            gallery.url = url
                            gallery.key = key
                            listPicGalleries.add(gallery)
                        }
                        galleryAdapter.setData(listPicGalleries)
                    }
                }

                toolbarTitle = getString(R.string.lbl_update_product)
            }
        } catch (e: Exception) {
            // Any failure during setup is only logged, and the toolbar below is still set up.
            Timber.e(e.localizedMessage)
        }

        // Runs outside the try block, so the toolbar always gets a title.
        supportActionBar(findViewById<Toolbar>(R.id.sec_toolbar), toolbarTitle)
    }


    override fun onCompleted() {

    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    /**
     * Shared cap: the photo button blocks at this count.
     */
    private val maxPhoto = 5

    /**
     *  Storage and camera permission results
     */
    private val permissionListener = object : PermissionListener {
        override fun onRequestPermission(permissions: Array<String>, resultPermissionCode: Int) {
            // Forwards the request to Activity.requestPermissions with the code the permission
            // object supplies.
            requestPermissions(permissions, resultPermissionCode)
        }

        override fun onPermissionGranted(resultPermissionCode: Int) {
            isGranted = true
        }

        override fun onPermissionDenied(resultPermissionCode: Int) {
            // isGranted stays false, so each picker will request permission again on its next use.
            onError(R.string.permission_denied_explanation)
        }
    }

    /**
     * Finds the tapped view by comparing it with the views returned by findViewById, so several
     * views can share this one listener.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            findViewById<ImageView>(R.id.btn_photo) ->
                if (maxPhoto > listPicGalleries.size) {
                    showPhotos()
                } else {
                    onError(getString(R.string.msg_max_photo_product))
                }

            findViewById<ConstraintLayout>(R.id.layout_hint), findViewById<ImageView>(R.id.img_identity) ->
                showTedBottomPicker()

        }
    }

    /**
     *  Trigger Camera or Gallery
     */
    private fun showPhotos() {

        // Without permission this only re-requests; the user must tap again after granting.
        if (isGranted) {
            loadTedBottomPickerPhotos(onTedBottomListener)
        } else {
            this.storageAndCameraAudioPermission = permissionManager.getPermission(PermissionManager.STORAGE_CAMERA_AUDIO)
            this.storageAndCameraAudioPermission?.requestPermission(this, permissionListener)
        }
    }

    private fun showMultipleSelect() {

        val builder = TedBottomPicker.with(this)
                .setPreviewMaxCount(500)
                .setTitle(getString(R.string.lbl_select_photo))
                .setCompleteButtonText(R.string.btn_done_label)
                .setEmptySelectionText(getString(R.string.msg_no_selected_image))

        val oldUri = ArrayList<Uri>()

        listPicGalleries.forEach {

            if (it.uri != null) {
                oldUri.add(it.uri!!)
            }
        }

        builder.setSelectMaxCount(maxPhoto - listPicGalleries.size)
        builder.setSelectMaxCountErrorText(R.string.msg_max_photo_product)
        builder.setSelectedUriList(oldUri)

        builder.showMultiImage(object : TedBottomSheetDialogFragment.OnMultiImageSelectedListener {
            override fun onImagesSelected(uriList: List<Uri>) {

                if (isGranted) {

                    try {

                        for (tmpListUri in uriList) {

                            val extension = tmpListUri.path!!.substring(tmpListUri.path!!.lastIndexOf("."))
                            val filename = File(tmpListUri.path!!)
                            val fileGen = filename.name.removeSuffix(extension) + System.currentTimeMillis()

                            val name = "${appManager.userId}-${FileUtil.getHexString(fileGen)}${FileType.IMAGE.extension}"

                            AppCommon.compress(this@NewProductActivity, name, tmpListUri, 1200, "product") { newUri: Uri? ->

                                if (newUri == null) {
                                    onError(getString(R.string.msg_unable_to_compress_image))
                                } else {
                                    val newGallery = Gallery()
                                    newGallery.uri = newUri
                                    newGallery.path = newUri.path
                                    listPicGalleries.add(newGallery)
                                    galleryAdapter.setData(listPicGalleries)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e.localizedMessage)
                    }

                } else {
                    storageAndCameraAudioPermission = permissionManager.getPermission(PermissionManager.STORAGE_CAMERA_AUDIO)
                    storageAndCameraAudioPermission?.requestPermission(this@NewProductActivity, permissionListener)
                }
            }
        })
    }

    /**
     *  Trigger Camera or Gallery
     */
    private fun showTedBottomPicker() {

        // Single-image picker for the feature image, used by both the hint area and the image
        // itself.
        val builder = TedBottomPicker.with(this)
                .setPreviewMaxCount(500)
                .setTitle(getString(R.string.lbl_select_photo))

        // Marks the current feature image as selected when the picker reopens.
        if (tempPhoto != null) {
            builder.setSelectedUri(tempPhoto!!)
        }

        builder.show(object : TedBottomSheetDialogFragment.OnImageSelectedListener {
            override fun onImageSelected(uri: Uri?) {

                if (isGranted) {

                    if (uri != null) {

                        try {

                            // Example: "/x/IMG 01.jpg" gives extension ".jpg" and base name "IMG
                            // 01" plus the current milliseconds. A path with no dot makes
                            // lastIndexOf return -1, substring throws, and the catch below
                            // receives it.
                            val extension = uri.path!!.substring(uri.path!!.lastIndexOf("."))
                            val filename = File(uri.path!!)
                            val fileGen = filename.name.removeSuffix(extension) + System.currentTimeMillis()
                            // Unlike the gallery naming, spaces are stripped before
                            // FileUtil.getHexString, and the final name is userId, a dash, the hex
                            // result and the image extension.
                            val name = "${appManager.userId}-${FileUtil.getHexString(fileGen.replace(" ", ""))}${FileType.IMAGE.extension}"

                            AppCommon.compress(this@NewProductActivity, name, uri, 1200, "product") { newUri: Uri? ->

                                if (newUri == null) {
                                    onError(getString(R.string.msg_unable_to_compress_image))
                                } else {
                                    // Replaces any earlier feature image; only the latest one is
                                    // uploaded on save.
                                    tempPhoto = newUri
                                    findViewById<ImageView>(R.id.img_identity).visibility = View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.layout_hint).visibility = View.GONE
                                    // Clearing first makes the ImageView reload, because
                                    // setImageURI ignores a URI equal to the current one.
                                    findViewById<ImageView>(R.id.img_identity).setImageURI(null)
                                    findViewById<ImageView>(R.id.img_identity).setImageURI(newUri)
                                }

                            }

                        } catch (e: Exception) {

                        }
                    }

                } else {
                    storageAndCameraAudioPermission = permissionManager.getPermission(PermissionManager.STORAGE_CAMERA_AUDIO)
                    storageAndCameraAudioPermission?.requestPermission(this@NewProductActivity, permissionListener)
                }
            }
        })
    }

    private val onTedBottomListener = object : TedBottomListener {
        // Receives one image from the base class picker started by showPhotos.
        override fun onPicked(uri: Uri) {
            try {

                // Uses the same naming scheme as the feature image, but spaces in the base name
                // are kept.
                val extension = uri.path!!.substring(uri.path!!.lastIndexOf("."))
                val filename = File(uri.path!!)
                val fileGen = filename.name.removeSuffix(extension) + System.currentTimeMillis()

                val name = "${appManager.userId}-${FileUtil.getHexString(fileGen)}${FileType.IMAGE.extension}"

                // The callback adds the compressed image to the gallery list, or reports a
                // compression failure and adds nothing.
                AppCommon.compress(this@NewProductActivity, name, uri, 1200, "product") { newUri: Uri? ->

                    if (newUri == null) {
                        onError(getString(R.string.msg_unable_to_compress_image))

                    } else {
                        val newGallery = Gallery()
                        newGallery.uri = newUri
                        newGallery.path = newUri.path
                        listPicGalleries.add(newGallery)
                        galleryAdapter.setData(listPicGalleries)
                    }
                }

            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    private val removeListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            // The adapter passes back an element of listPicGalleries, so the cast and the position
            // both refer to this list.
            val gallery = (item as Gallery)
            // Only server-loaded galleries have a key; local picks are just dropped from the list.
            gallery.key?.run {
                deletedGalleries.add(this)
            }
            listPicGalleries.removeAt(position)
            galleryAdapter.setData(listPicGalleries)
        }
    }

    /**
     *  Let's Save Products to Server
     */
    private val saveProductListener = View.OnClickListener {

        // Example: taps at 10.0 s and 11.2 s make the second one return; a tap at 11.6 s goes
        // through. The time is recorded before the network and validation checks, so a failed
        // check still starts the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return@OnClickListener
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        if (!networkManager.isNetworkAvailable()) {
            onError(getString(R.string.error_no_internet))
            return@OnClickListener
        }

        val tempTitle = findViewById<TextInputEditText>(R.id.edt_title).text?.trim().toString()
        val tempProductId = findViewById<TextInputEditText>(R.id.edt_product_id).text?.trim().toString()
        val tempUnitPrice = findViewById<TextInputEditText>(R.id.edt_unit_price).text?.trim().toString()
        var category = 0

        // Position 0 leaves category as 0, which validateInt is given to reject.
        if (findViewById<MaterialSpinner>(R.id.sp_category).selectedItemPosition > 0) {
            category = listCategory[findViewById<MaterialSpinner>(R.id.sp_category).selectedItemPosition - 1].id!!
        }

        val vu = Validation()
        vu.validateString(tempTitle, R.string.msg_no_product_title)
        vu.validateInt(category, R.string.msg_no_prod_category)
        vu.validateString(tempUnitPrice, R.string.msg_no_price)

        // if this 'Add New', then check, if user select image
        if (productId <= 0) {
            vu.validateKlass(tempPhoto, R.string.msg_no_photo)
        }

        if (!vu.isValid()) {
            // Only the first validation error is shown, in the order the checks were added above.
            val error = vu.listError[0].desc
            onError(error)
            return@OnClickListener
        }

        // Text fields are sent as string RequestBody parts keyed by the server field names.
        val map = HashMap<String, RequestBody>()

        if (productId > 0) {
            map["id"] = AppCommon.createPartFromString(productId.toString())
        }

        map["name"] = AppCommon.createPartFromString(tempTitle)
        map["product_id"] = AppCommon.createPartFromString(tempProductId)
        map["sku"] = AppCommon.createPartFromString(findViewById<TextInputEditText>(R.id.edt_sku).text?.trim().toString())
        map["unit_price"] = AppCommon.createPartFromString(findViewById<TextInputEditText>(R.id.edt_unit_price).text?.trim().toString())
        map["description"] = AppCommon.createPartFromString(findViewById<EditText>(R.id.edt_description).text?.trim().toString())
        map["product_category_id"] = AppCommon.createPartFromString(category.toString())

        if (deletedGalleries.isNotEmpty()) {
            var galleries = "["

            // Example: keys "a" and "b" build ["a","b"]; the closing bracket is added after the
            // last element.
            deletedGalleries.forEachIndexed { index, url ->
                galleries += "\"$url\""
                galleries += if (index == (deletedGalleries.size - 1)) "]" else ","
            }

            map["deleted_galleries"] = AppCommon.createPartFromString(galleries)
        }

        var featureImage: MultipartBody.Part? = null

        if (tempPhoto != null) {
            // Sent only when a new feature image was picked in this session.
            featureImage = AppCommon.getMultipartBody(tempPhoto!!, "feature_image")
        }

        var listMultipartBody: List<MultipartBody.Part>? = null

        if (listPicGalleries.isNotEmpty()) {
            // Every entry in the list is passed, server-loaded ones included, as repeated
            // "galleries[]" parts.
            listMultipartBody = AppCommon.getListMultipartBody(listPicGalleries, "galleries[]")
        }

        showIndicator()
        // The call is stored in the base class field baseRequest before being queued.
        baseRequest = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                .createProduct(getPrivateToken(), map, featureImage, listMultipartBody)
        baseRequest!!.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                onError(t.localizedMessage)
                hideIndicator()
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                // Only HTTP 200 is read as the app's own response; every other code goes to
                // onCallRequestError.
                if (response.code() == 200) {
                    // A missing or null body, or a missing "status" field, counts as failure.
                    val status = response.body()?.get("status")?.asBoolean ?: false
                    if (status) {

                        if (productId > 0) {
                            listPicGalleries.clear()
                            onSuccess(getString(R.string.msg_data_update), R.drawable.ic_check_48dp)
                        } else {
                            onSuccess(getString(R.string.msg_data_create), R.drawable.ic_check_48dp)
                        }

                        val returnIntent = Intent()
                        // The caller receives RESULT_OK with "success" = 1 after either a create
                        // or an update.
                        returnIntent.putExtra("success", 1)
                        setResult(RESULT_OK, returnIntent)
                        hideIndicator()
                        finish()

                    } else {
                        onError(response.body()?.get("message")?.asString)
                    }

                } else {
                    onCallRequestError(response)
                }
                hideIndicator()
            }
        })
    }

    /**
     * fromSync limits the work to one server sync: the first empty read starts a sync, and the
     * call after it either fills the spinner or reports an error.
     */
    private fun getCategory(fromSync: Boolean = false) {
        listCategory = categoryRepo.getListCategory("")
        if (listCategory.isEmpty()) {
            if (!fromSync) {
                // The success and error callbacks both call back with fromSync = true on the main
                // thread, so the repo is read again whatever the sync outcome.
                categorySync.execSyncFromServer("", appManager.appEnv!!, getPrivateToken())!!
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(Consumer<SyncState> {
                            getCategory(true)
                        }, Consumer<Throwable> {
                            getCategory(true)
                        })
            } else {
                onError("Cannot get category")
            }
        } else {
            // Names go to the spinner in repo order, which keeps the position-minus-one mapping in
            // the save listener correct.
            val categoryNames = arrayListOf<String>()
            listCategory.forEach {
                categoryNames.add(it.name!!)
            }

            findViewById<MaterialSpinner>(R.id.sp_category).setItems(categoryNames)
        }
    }
}
