/*
 * Shows a weather screen in a RecyclerView built from three fixed slots: location/current, hourly
 * and daily. onCreated fills the slots, attaches the adapter and asks for the device location.
 * When a location arrives it is saved, and a server sync starts if the network is up. The screen
 * is refreshed from stored files right away and again when the sync emits. A refresh reads
 * current_weather and then five_day_forecast, writes data into each slot and notifies the adapter
 * at that slot's position.
 */
package com.teltatro.chamkasupplier.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.data.network.model.Main
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.data.network.model.WeatherX
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherUtil
import com.teltatro.chamkasupplier.sync.WeatherSync
import com.teltatro.chamkasupplier.ui.adapter.WeatherRecyclerAdapter
import com.teltatro.chamkasupplier.ui.base.BaseLocationActivity
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.sealed.WeatherScreen
import com.teltatro.chamkasupplier.util.support.WeatherItem
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class WeatherActivity : BaseLocationActivity() {

    /**
     * The order LOCATION, HOUR, DAY fixes adapter positions 0, 1 and 2 used by notifyItemChanged.
     * prepareLayout replaces this list, so it must run before the adapter is created.
     */
    private var list: ArrayList<WeatherItem<Any>> = ArrayList()

    private lateinit var adapter: WeatherRecyclerAdapter

    /**
     * This is set by getCurrentWeather. getRainingStatus reads it for the "now" entry and for the
     * LOCATION slot.
     */
    private var weather: WeatherModel? = null

    @Inject
    lateinit var weatherSync: WeatherSync

    override fun getLayoutId(): Int = R.layout.activity_weather
    override fun setPresenter() {
    }

    override fun onLocationUpdate() {
        Timber.e("onLocationUpdate")
    }

    override fun onCompleted() {
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.transparent_toolbar)
        supportTransparentActionBar(toolbar)

        prepareLayout()

        adapter = WeatherRecyclerAdapter(list, findViewById(R.id.recycler_weather))
        findViewById<RecyclerView>(R.id.recycler_weather).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.recycler_weather).adapter = adapter
        getLocation()
    }

    private fun prepareLayout() {
        list = ArrayList()
        list.add(WeatherItem<Any>().apply { type = WeatherScreen.LOCATION })
        list.add(WeatherItem<Any>().apply { type = WeatherScreen.HOUR })
        list.add(WeatherItem<Any>().apply { type = WeatherScreen.DAY })
    }

    private fun updateByType(screen: WeatherScreen, newData: Any) {
        // Only the first item of the given screen type is updated
        val item = list.find { it.type == screen }
        // If no slot has this type, nothing changes.
        item?.data = newData
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    private fun getLocation() {
        appLocationManager?.getDeviceLocation { location ->
            if (location != null) {
                this.location = location
                dataManager.setLocation(Gson().toJson(LatLng(location.latitude, location.longitude)))
                if(networkManager.isNetworkAvailable()) {
                    // The emitted value is ignored; each emission only triggers another refresh.
                    // The two !! throw if appEnv or the returned stream is null.
                    weatherSync.execSyncFromServer("", appManager.appEnv!!, getPrivateToken())!!
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
                            refreshWeatherLayout()
                        }
                }
            }
            // This also runs when location is null, so stored data is shown without waiting for a
            // sync.
            refreshWeatherLayout()
        }
    }

    private fun refreshWeatherLayout() {
        // Exceptions that reach this call are logged with their message instead of being rethrown.
        try {
           getCurrentWeather()
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    private fun getCurrentWeather() {
        AppCommon.readFromFile(
            this,
            "resources",
            "current_weather",
            WeatherModel::class.java
        ) { result ->
            runOnUiThread {
                // An empty result skips the forecast step entirely, so no slot is filled on this
                // pass.
                if (result.isNotEmpty()) {
                    this.weather = result[0]
                    getRainingStatus()
                }
            }
        }
    }

    private fun getRainingStatus() {
        AppCommon.readFromFile(
            this,
            "resources",
            "five_day_forecast",
            ForecastXModel::class.java
        ) { lstResult ->
            runOnUiThread {
                val filteredData = ArrayList<ForecastXModel>()
                lstResult.forEachIndexed { index, model ->
                    if (index <= 13) {
                        model.type = 2
                        filteredData.add(model)
                    }
                }

                // Prepend a "now" entry built from the current weather
                weather?.let { weatherData ->
                    val forecastModel = ForecastXModel().apply {
                        // Create weather list
                        val weatherList = ArrayList<WeatherX>()
                        val weatherXItem = WeatherX()
                        // This throws if the current weather has no weather list or the list is
                        // empty.
                        weatherXItem.icon = weatherData.weather!![0].icon
                        weatherList.add(weatherXItem)

                        // Create main data
                        val mainData = Main()
                        mainData.temp = weatherData.main?.temp

                        // Configure the forecast model
                        main = mainData
                        hour = getString(R.string.lbl_now)
                        weather = weatherList
                    }
                    // Index 0 puts "now" ahead of the kept entries, so the hourly row has at most
                    // 15 cells.
                    filteredData.add(0, forecastModel)
                }
                updateByType(WeatherScreen.HOUR, filteredData)
                adapter.notifyItemChanged(1)
                // Group weather data by day
                val groupedData = LinkedHashMap<String?, ArrayList<ForecastXModel>>()
                for (item in lstResult) {
                    val day = item.day
                    groupedData.getOrPut(day) { ArrayList() }
                        .add(item)
                }
                updateByType(WeatherScreen.DAY, groupedData)
                adapter.notifyItemChanged(2)
                // Calculate rain predictions
                WeatherUtil.predictRaining(this, lstResult) { prediction ->
                    if (prediction.length > 0) {
                        adapter.setRainingData(prediction)
                        adapter.notifyDataSetChanged()
                    }
                }
                // This path is reached only after current_weather returned a result, which set
                // weather.
                updateByType(WeatherScreen.LOCATION, weather!!)
                adapter.notifyItemChanged(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose?.dispose()
    }
}
