package com.teltatro.chamkasupplier.data.network.model

/**
 * Holds WeatherModel's readings; unlike Main, pressure here is an Int.
 */
class MainData {
    var temp: Double? = null
    var tempMin: Double? = null
    var tempMax: Double? = null
    var pressure: Int? = null
    var humidity: Int? = null

}
