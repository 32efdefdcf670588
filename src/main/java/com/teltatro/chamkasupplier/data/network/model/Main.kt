package com.teltatro.chamkasupplier.data.network.model

/**
 * Holds the readings nested in ForecastModel and ForecastXModel: temperatures, pressures and
 * humidity, all null until set.
 */
class Main {
    var grnd_level: Double? = null
    var temp_max: Double? = null
    var temp_min: Double? = null
    var pressure: Double? = null
    var sea_level: Double? = null
    var temp: Double? = null
    var temp_kf: Double? = null
    var humidity: Int? = null
}
