/*
 * Shows one farmer purchase order, parsed from a JSON string passed in the "data" intent extra,
 * and lets the supplier approve or reject it while it is still pending. onCreated fills the logo,
 * the receipt number, the status badge, the product list, the amount fields and the delivery
 * details from the parsed FarmerOrderModel, and keeps a running product total that adapter
 * callbacks recompute. A click on approve or reject puts the order id, type and target status
 * (plus purchase detail and delivery JSON when approving) into a shared parameter map, then opens
 * a confirmation dialog. Confirming sends that map to the updateFarmerOrder endpoint. On a
 * positive reply the local copy is updated, RESULT_OK is returned and the screen closes.
 */
package com.teltatro.chamkasupplier.ui.farmer_order_detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.network.model.DeliveryInfo
import com.teltatro.chamkasupplier.data.network.model.DeliveryModel
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.data.network.model.ShoppingCartModel
import com.teltatro.chamkasupplier.data.network.request.ProductRequest
import com.teltatro.chamkasupplier.data.network.request.PurchaseItem
import com.teltatro.chamkasupplier.ui.adapter.DeliveryItem
import com.teltatro.chamkasupplier.ui.adapter.DeliveryRecyclerAdapter
import com.teltatro.chamkasupplier.ui.adapter.OrderDetailProductListRecyclerAdapter
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order.ViewMapDeliveryFarmerOrderActivity
import com.teltatro.chamkasupplier.util.dialog.SaleActionListener
import com.teltatro.chamkasupplier.util.dialog.SaleReportActionDialog
import com.teltatro.chamkasupplier.util.extension.formatCurrency
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.map_custom.CustomMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_farmer_order_detail.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Acts as the view for FarmerOrderDetailPresenter and as the click listener for the map, approve
 * and reject buttons; the presenter and repository are injected.
 */
class FarmerOrderDetailActivity : BaseActivity(), View.OnClickListener, FarmerOrderDetailView {
    override fun setPresenter() {
        presenter.onAttach(this)
        // The presenter gets this activity as its view first, then the network, application, app
        // manager and crypto helpers inherited from BaseActivity.
        presenter.initDependencies(networkManager, application, appManager, secureCrypto)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_farmer_order_detail
    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val sec_toolbar: Toolbar = findViewById(R.id.sec_toolbar)
        supportActionBar(sec_toolbar, getString(R.string.action_purchase_detail))

        // When getUser() returns null, no branch runs and both logo views keep their layout
        // defaults. Otherwise one of three paths picks the circular remote image or the square
        // bundled drawable.
        getUser()?.let {user ->
            user.company?.let {company ->

                if (company.has("picture")) {
                    // Trimming makes a whitespace-only picture value count as empty, so it falls
                    // back to the bundled drawable like a missing key or a missing company.
                    val logoUrl = company["picture"].asString.trim()
                    if (logoUrl.isNotEmpty()) {
                        imgLogoCircle.visibility = View.VISIBLE
                        imgLogo.visibility = View.GONE
                        imgLogoCircle.loadUrl(applicationContext, logoUrl, R.drawable.ic_chamka_green)
                    } else {
                        imgLogoCircle.visibility = View.GONE
                        imgLogo.visibility = View.VISIBLE
                        imgLogo.loadDraw(R.drawable.ic_chamka_green)
                    }
                } else {
                    imgLogoCircle.visibility = View.GONE
                    imgLogo.visibility = View.VISIBLE
                    imgLogo.loadDraw(R.drawable.ic_chamka_green)
                }
            } ?: run {
                imgLogoCircle.visibility = View.GONE
                imgLogo.visibility = View.VISIBLE
                imgLogo.loadDraw(R.drawable.ic_chamka_green)
            }

        }

        // Created fresh on each create; the approve and reject handlers fill it and it is sent as
        // the request parameters.
        param = HashMap()

        // The activity must be started with a "data" extra. If it is absent, the non-null
        // assertion throws during creation.
        data = intent.getStringExtra("data")!!


        // The string is parsed into a generic JsonObject first, and that tree is then mapped onto
        // FarmerOrderModel.
        val jsonElement = Gson().fromJson(data, JsonObject::class.java)

        farmerOrderModel = Gson().fromJson(jsonElement, FarmerOrderModel::class.java)

        // Kept as the "id" sent with the update request.
        updateID = farmerOrderModel.id

        tv_receipt_num.text = "${resources.getString(R.string.lbl_invoice_no)} ${farmerOrderModel.receipt_number}"

        var purchase_status = ""
        var icon: Drawable? = null
        // Only status 1 (pending) sets isCanEdit and shows the approve/reject buttons; 2 and 3
        // hide them. Any other value leaves the label empty, the background null and the buttons
        // at their layout visibility.
        when (farmerOrderModel.purchase_status) {
            1 -> {
                isCanEdit = true
                container_btn_approve_reject.visibility = View.VISIBLE
                purchase_status = resources.getString(R.string.lbl_status_pending)
                icon = resources.getDrawable(R.drawable.round_purchase_pending)
            }
            2 -> {
                container_btn_approve_reject.visibility = View.GONE
                purchase_status = resources.getString(R.string.lbl_status_approved)
                icon = resources.getDrawable(R.drawable.round_purchase_approved)
            }
            3 -> {
                container_btn_approve_reject.visibility = View.GONE
                purchase_status = resources.getString(R.string.lbl_status_rejected)
                icon = resources.getDrawable(R.drawable.round_purchase_cancelled)
            }
        }

        tv_status.text = purchase_status
        tv_status.background = icon

        // Turns the typed product list into a JsonArray tree, which is the form the product
        // adapter holds and later hands back to the callbacks.
        val jsonArray = Gson().fromJson(
            Gson().toJsonTree(farmerOrderModel.products).asJsonArray,
            JsonArray::class.java
        )

        // The first callback rebuilds calTotal from scratch as the sum of quantity times
        // unit_price over every product, e.g. 2 × 1500 + 1 × 500 = 3500. It covers products only;
        // vat and delivery fee are not added. Both values must be non-null or the assertions
        // throw.
        productListAdapter = OrderDetailProductListRecyclerAdapter(this, farmerOrderModel.purchase_status, { data ->
            this.calTotal = 0.0
            for (i in 0 until data.size()) {
                val product = Gson().fromJson(Gson().toJsonTree(data[i]).asJsonObject, ProductRequest::class.java)
                calTotal += product.quantity!!.toDouble() * product.unit_price!!

            }
            setTotal()
            Timber.e("data %s", data.toString() + " - " + calTotal)
        }, { data, isClicked ->
            if (isClicked) hideSoftKeyboard()
            // Same recomputation as the first callback; before it, the soft keyboard is hidden
            // when the adapter reports a click.
            this.calTotal = 0.0
            for (i in 0 until data.size()) {
                val product = Gson().fromJson(Gson().toJsonTree(data[i]).asJsonObject, ProductRequest::class.java)
                calTotal += product.quantity!!.toDouble() * product.unit_price!!

            }
            setTotal()
            Timber.e("data %s", data.toString() + " - " + calTotal)
        }).apply {
            // The adapter starts from the order's products; the approve handler later reads this
            // same list back, edits included.
            lstData = jsonArray
        }

        recycler_order_product_list.layoutManager = LinearLayoutManager(this)
        recycler_order_product_list.adapter = productListAdapter


        btn_view_on_map.setOnClickListener(this)
        btn_reject.setOnClickListener(this)
        btn_approve.setOnClickListener(this)


        // These model amounts are what the fields display. vat and deliveryFee are also the values
        // sent on approval, whatever the fields show later.
        vat = farmerOrderModel.vat.toDouble()
        deliveryFee = farmerOrderModel.delivery_fee.toDouble()
        subTotal = farmerOrderModel.sub_total.toDouble()
        total = farmerOrderModel.total_amount.toDouble()

        // Every summary field shows the amount through formatCurrency followed by the riel label,
        // so the field text is not a bare number.
        view_input_sub_total.findViewById<EditText>(R.id.edt_input).setText("${subTotal.formatCurrency()} ${getString(R.string.lbl_riel)}")
        view_input_vat.findViewById<EditText>(R.id.edt_input).setText("${vat.formatCurrency()} ${getString(R.string.lbl_riel)}")
        view_input_delivery_fee.findViewById<EditText>(R.id.edt_input).setText("${deliveryFee.formatCurrency()} ${getString(R.string.lbl_riel)}")
        view_input_total.findViewById<EditText>(R.id.edt_input).setText("${total.formatCurrency()} ${getString(R.string.lbl_riel)}")

        // The watcher is attached after the initial setText above, so filling the field with its
        // formatted value does not call calTotalWithDeliveryFee.
        view_input_delivery_fee.findViewById<EditText>(R.id.edt_input).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                calTotalWithDeliveryFee()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val supplier = farmerOrderModel.supplier_info

        // The delivery list stays empty unless the order carries a delivery object.
        deliveryAdapter = DeliveryRecyclerAdapter()
        recycler_delivery.adapter = deliveryAdapter
        recycler_delivery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val item = arrayListOf<DeliveryItem>()
        // delivery is only filled in when the order carries a delivery object. Otherwise it stays
        // empty, and approving sends empty delivery details.
        farmerOrderModel.delivery?.let {
            // Maps the delivery object to DeliveryModel and lists its name, phone, address and
            // note as label/value rows, with "" for missing values.
            delivery = Gson().fromJson(Gson().toJsonTree(farmerOrderModel.delivery).asJsonObject, DeliveryModel::class.java)
            item.clear()
            item.add(DeliveryItem(resources.getString(R.string.lbl_name), delivery.name ?: ""))
            item.add(DeliveryItem(resources.getString(R.string.lbl_phone), delivery.phone ?: ""))
            item.add(DeliveryItem(resources.getString(R.string.lbl_address), delivery.address ?: ""))
            item.add(DeliveryItem(resources.getString(R.string.lbl_note), delivery.note ?: ""))
            tv_pickup_delivery.text = resources.getString(R.string.action_delivery_info)
            deliveryAdapter.lstData = item
            deliveryAdapter.notifyDataSetChanged()

            // A missing coordinate becomes 0.0 here; the next block may replace latLng.
            latLng = LatLng(delivery.latitude ?: 0.0, delivery.longitude ?: 0.0)
        }


        bronx_load_layout.visibility = View.GONE
        // Rebuilds delivery field by field from the raw JSON, replacing the object mapped above.
        // The map button and the approval payload use this version.
        farmerOrderModel.delivery?.let {
            delivery = DeliveryModel()
            delivery.name = farmerOrderModel.delivery?.get("name")?.asString ?: ""
            delivery.phone = farmerOrderModel.delivery?.get("phone")?.asString ?: ""
            delivery.address = farmerOrderModel.delivery?.get("address")?.asString ?: ""
            // Unlike name, phone and address, which default to "", a missing or JSON-null note
            // stays null.
            delivery.note = farmerOrderModel.delivery?.get("note")?.takeUnless { it.isJsonNull }?.asString

            // "latitude" is used when that key exists; otherwise "lat" is read. For example
            // {"lat": 11.56} gives 11.56, and neither key gives 0.0. Longitude does the same with
            // "longitude" and "long".
            delivery.latitude = if (farmerOrderModel.delivery?.get("latitude") == null) farmerOrderModel.delivery?.get("lat")?.asDouble ?: 0.0 else farmerOrderModel.delivery?.get("latitude")?.asDouble ?: 0.0
            delivery.longitude = if (farmerOrderModel.delivery?.get("longitude") == null) farmerOrderModel.delivery?.get("long")?.asDouble ?: 0.0 else farmerOrderModel.delivery?.get("longitude")?.asDouble ?: 0.0


            // A coordinate equal to exactly 0.0 counts as absent. If either one is 0.0, e.g.
            // latitude 11.56 with longitude 0.0, the map button is hidden and latLng keeps its
            // earlier value.
            if (!(delivery.latitude != 0.0 && delivery.longitude != 0.0)) {
                btn_view_on_map.visibility = View.GONE
            } else {
                latLng = LatLng(delivery.latitude!!, delivery.longitude!!)
            }

        }

    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    @Inject
    lateinit var presenter: FarmerOrderDetailPresenter

    @Inject
    lateinit var farmerOrderRepo: FarmerOrderRepo

    /**
     * Shared by both click handlers and passed to the dialog, which sends it when confirmed.
     */
    private lateinit var param: HashMap<String, String>
    private var updateID: Int = 0
    /**
     * Target status of the last button pressed: 2 for approve, 3 for reject.
     * onFarmerOrderUpdateSuccess reads it to pick the message.
     */
    private var paramStatus: Int = 1
    private var vat = 0.0
    private var deliveryFee = 0.0
    private var subTotal = 0.0
    private var total = 0.0
    private var data = ""

    /**
     * Running total written by the adapter callbacks and the delivery-fee watcher, and shown by
     * setTotal.
     */
    private var calTotal  = 0.0
    private var calProductPrice  = 0.0
    private var calSubTotal  = 0.0
    private var unitProductPrice  = 0.0
    private var editUnitPrice  = 0.0
    private var shoppingCartModel: ShoppingCartModel? = null
    private var isCanEdit: Boolean = false

    var farmerOrderModel = FarmerOrderModel()
    /**
     * Replaced in onCreated only when the order has a delivery object. Otherwise it stays a blank
     * DeliveryModel, which is what approval then sends.
     */
    private var delivery = DeliveryModel()
    private lateinit var purchaseItem: PurchaseItem
    private lateinit var deliveryInfo: DeliveryInfo
    private lateinit var productListAdapter: OrderDetailProductListRecyclerAdapter
    private lateinit var deliveryAdapter: DeliveryRecyclerAdapter


    private lateinit var googleMap: GoogleMap
    /**
     * Null until onCreated finds a delivery object; it is the value passed to the map screen.
     */
    private var latLng: LatLng? = null

    private val onMapReadyCallback = object : OnMapReadyCallback {

        override fun onMapReady(googleMap: GoogleMap) {

            this@FarmerOrderDetailActivity.googleMap = googleMap
            this@FarmerOrderDetailActivity.googleMap.uiSettings.isCompassEnabled = false
            this@FarmerOrderDetailActivity.googleMap.uiSettings.isZoomControlsEnabled = false
            this@FarmerOrderDetailActivity.googleMap.uiSettings.isMapToolbarEnabled = false
            this@FarmerOrderDetailActivity.googleMap.setOnMarkerClickListener(onMarkerClickListener)
            googleMap.let {
                var latitude = 0.0
                var longitude = 0.0
                try {
                    latitude = latLng?.latitude ?: 0.0
                    longitude = latLng?.longitude ?: 0.0
                } catch (e: Exception) {
                    Timber.e(e.localizedMessage)
                }

                val currentLatLng = LatLng(latitude, longitude)
                it.addMarker(MarkerOptions()
                        .position(currentLatLng)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker()))

                it.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
            }
        }
    }

    private val onMarkerClickListener = object : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            return false
        }

    }

    private val onTouchMapListener = object : CustomMap.OnTouchListener {
        override fun onTouch() {
            nested_scroll.requestDisallowInterceptTouchEvent(true)
        }
    }



    private fun showHidePropertyEdit(view: View, status: Int) {
        if (status == 1) {
            view.findViewById<EditText>(R.id.edt_input_price).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.btn_add).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.btn_minus).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_edit_quantity).visibility = View.VISIBLE
        } else {
            view.findViewById<EditText>(R.id.edt_input_price).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.btn_add).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.btn_minus).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_edit_quantity).visibility = View.GONE
        }
    }

    private fun setTvQuantity(view: View, quantity: Int) {

        view.findViewById<TextView>(R.id.tv_quantity_value).text = quantity.toString()
        view.findViewById<TextView>(R.id.tv_edit_quantity).text = quantity.toString()
    }

    /**
     * Runs after every edit of the delivery-fee field. When the field is not blank, its text is
     * parsed as a Double and added to the current calTotal, and the total field is redrawn.
     */
    private fun calTotalWithDeliveryFee() {
        if (view_input_delivery_fee.findViewById<EditText>(R.id.edt_input).text.trim().isNotEmpty()) {
            calTotal += view_input_delivery_fee.findViewById<EditText>(R.id.edt_input).text.toString().toDouble()
            setTotal()
        }
    }

    private fun setSubTotal() {
        view_input_sub_total.findViewById<EditText>(R.id.edt_input).setText("${calSubTotal.formatCurrency()} ${getString(R.string.lbl_riel)}")
    }

    /**
     * Writes calTotal into the total field in the same "amount riel" format used at start-up.
     */
    private fun setTotal() {
        view_input_total.findViewById<EditText>(R.id.edt_input).setText("${calTotal.formatCurrency()} ${getString(R.string.lbl_riel)}")

    }

    /**
     * The three buttons are told apart by identity against the synthetic view references.
     */
    override fun onClick(v: View?) {
        if (v == btn_view_on_map) {
            val intent = Intent(this, ViewMapDeliveryFarmerOrderActivity::class.java)
            // The map screen gets the coordinates as a Gson JSON string under the "latLng" key.
            intent.putExtra("latLng",  Gson().toJson(latLng))
            startActivity(intent)
        } else if (v == btn_reject) {
            // Rejection sends only id, type and purchase_status = 3.
            paramStatus = 3
            val dialogMessage = getString(R.string.msg_reject_sale)
            param["id"] = updateID.toString()
            param["type"] = farmerOrderModel.type.toString()
            param["purchase_status"] = paramStatus.toString()
            showDialog(dialogMessage, paramStatus, updateID, param)
        } else if (v == btn_approve) {
            // Approval sends the same three keys with status 2, plus purchase_detail and delivery
            // as JSON strings.
            paramStatus = 2
            val dialogMessage = getString(R.string.msg_approve_sale)
            // vat and delivery_fee come from the values read out of the order at start-up, not
            // from the text fields.
            purchaseItem = PurchaseItem().apply {
                vat = this@FarmerOrderDetailActivity.vat.toString()
                delivery_fee = deliveryFee
                // Products are read back from the adapter's current list, so any quantity or price
                // changes made in the list are what gets sent.
                products = arrayListOf<ProductRequest>().apply {
                    for (i in 0 until productListAdapter.lstData.size()) {
                        val product = Gson().fromJson(Gson().toJsonTree(productListAdapter.lstData[i]).asJsonObject, ProductRequest::class.java)
                        this.add(product)
                    }
                }
            }

            // Copies the delivery built in onCreated; latitude and longitude are sent under the
            // lat and long names.
            deliveryInfo = DeliveryInfo().apply {
                name = delivery.name
                phone = delivery.phone
                address = delivery.address
                lat = delivery.latitude
                long = delivery.longitude
                note = delivery.note
            }

            param["id"] = updateID.toString()
            param["type"] = farmerOrderModel.type.toString()
            param["purchase_status"] = paramStatus.toString()
            param["purchase_detail"] = Gson().toJson(purchaseItem)
            param["delivery"] = Gson().toJson(deliveryInfo)
            showDialog(dialogMessage, paramStatus, updateID, param)
        }
    }

    /**
     * Builds the confirmation dialog and sends the request only when its action is confirmed.
     * purchase_status is both the dialog action and the status written locally on success.
     */
    private fun showDialog(
            dialogMessage: String,
            purchase_status: Int,
            updateId: Int,
            param: HashMap<String, String>
    ) {
        val dialog = SaleReportActionDialog.Builder().setListener(object : SaleActionListener {
            override fun onClick(action: Int, message: String, dialog: SaleReportActionDialog) {
                // With no network, the dialog is closed and an error is shown; nothing is sent,
                // and the dialog can be opened again.
                if (!networkManager.isNetworkAvailable()) {
                    dialog.dismiss()
                    onError(R.string.error_no_internet)
                } else {
                    showIndicator()
                    // The request uses the current app environment (asserted non-null), the
                    // private token and the parameter map built by onClick.
                    ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                            .updateFarmerOrder(getPrivateToken(), param)
                            .enqueue(object : Callback<JsonObject> {
                                // A transport failure is only logged and the indicator hidden; the
                                // order and the screen stay unchanged.
                                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                    Timber.e(t.localizedMessage)
                                    hideIndicator()
                                }

                                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                    hideIndicator()
                                    // Success needs both HTTP 200 and a body "status" of true; a
                                    // missing body or missing flag counts as false.
                                    if (response.code() == 200) {
                                        val status = response.body()?.get("status")?.asBoolean
                                                ?: false
                                        if (status) {
                                            // The local order takes the new status before it is
                                            // saved by its online id, so the stored copy matches
                                            // the server.
                                            farmerOrderModel.purchase_status = purchase_status
                                            farmerOrderRepo.updateByOnlineId(farmerOrderModel)
                                            onFarmerOrderUpdateSuccess()
                                        } else {
                                            // A 200 reply with status false shows the server's
                                            // "message" text.
                                            onError(response.body()?.get("message")?.asString)
                                        }
                                    } else {
                                        // Any other HTTP code is handed to the base activity's
                                        // request error handling.
                                        onCallRequestError(response)
                                    }
                                }
                            })
                }
            }

        }).setMessage(dialogMessage)
                .setAction(purchase_status)
                .build()
        dialog.show(supportFragmentManager, "dialog")

    }

    /**
     * Chooses the approved message when the last pressed button was approve (paramStatus 2) and
     * the rejected message otherwise, then closes the screen.
     */
    override fun onFarmerOrderUpdateSuccess() {
        if (paramStatus == 2) {
            onSuccess(getString(R.string.msg_farmer_order_was_approved), R.drawable.ic_check_48dp)
        } else {
            onSuccess(getString(R.string.msg_farmer_order_was_reject), R.drawable.ic_check_48dp)
        }
        // The caller receives RESULT_OK with "success" = 1, so it can refresh its list.
        val intent = Intent()
        intent.putExtra("success", 1)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCompleted() {

    }

}
