/*
 * Shows one location on a Google map. onCreated parses a JSON-encoded LatLng from the "latLng"
 * intent extra into the latLng field, then requests the map asynchronously. When the map arrives,
 * onMapReady stores it, turns off the compass, zoom controls and map toolbar, and calls moveCamera
 * to drop a default marker and zoom to level 16 on that point. The location button later recenters
 * on the same point. latLng must be set before getMapAsync is called, because the ready callback
 * reads the field rather than taking a parameter.
 */
package com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order

import android.os.Bundle
import android.view.View

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.DeliveryModel
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_view_map_delivery_farmer_order.*

class ViewMapDeliveryFarmerOrderActivity : BaseActivity(), View.OnClickListener {

    private var farmerOrderModel = FarmerOrderModel()
    private var delivery: DeliveryModel? = null
    // Assigned only in onMapReady; null until then.
    private var googleMap: GoogleMap? = null
    private var latLng: LatLng? = null

    private val onMapReadyCallback = object : OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            this@ViewMapDeliveryFarmerOrderActivity.googleMap = googleMap
            this@ViewMapDeliveryFarmerOrderActivity.googleMap?.uiSettings?.isCompassEnabled = false
            this@ViewMapDeliveryFarmerOrderActivity.googleMap?.uiSettings?.isZoomControlsEnabled = false
            this@ViewMapDeliveryFarmerOrderActivity.googleMap?.uiSettings?.isMapToolbarEnabled = false
            // onMarkerClickListener is declared below this object, but it is read only when
            // onMapReady runs, after construction has finished, so it is already initialized by
            // then.
            this@ViewMapDeliveryFarmerOrderActivity.googleMap?.setOnMarkerClickListener(onMarkerClickListener)
            moveCamera(latLng)
        }
    }
    // Returning false keeps the map's default marker handling, which centers on the tapped marker
    // and opens its info window.
    private val onMarkerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        return@OnMarkerClickListener false
    }

    override fun setPresenter() {
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(sec_toolbar, getString(R.string.lbl_map))
        val latLngString = intent.getStringExtra("latLng")
        // A missing extra gives a null string and so a null latLng, which makes both moveCamera
        // and the location button do nothing.
        latLng = Gson().fromJson(latLngString, LatLng::class.java)
        val map = fragmentManager.findFragmentById(R.id.map_detail) as MapFragment
        map.getMapAsync(onMapReadyCallback)
        btn_location.setOnClickListener(this)
    }

    private fun moveCamera(latLng: LatLng?){
        googleMap?.let {gMap->
            latLng?.let {
                gMap.addMarker(MarkerOptions()
                    .position(LatLng(it.latitude, it.longitude))
                    .icon(BitmapDescriptorFactory.defaultMarker()))
                gMap.moveCamera(CameraUpdateFactory.newLatLng(it))
                // The instant move is followed by an animated zoom to level 16 on the same point,
                // so the view settles close in on the marker.
                gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_view_map_delivery_farmer_order

    override fun onCompleted() {
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onClick(view: View?) {
        when(view){
            btn_location->{
                val gMap =  googleMap
                val latLng = latLng
                // With no parsed location, or before the map is ready, the tap does nothing.
                if (latLng != null && gMap != null){
                    gMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), 16f))
                }
            }
        }
    }
}
