/*
 * Holds one forecast entry's time, readings and weather list.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import java.util.Date

class ForecastModel : BaseModel() {

    @Transient
    var date: Date? = null
    @Transient
    var day: String? = null
    @Transient
    var hour: String? = null
    @Transient
    var type = 0

    var dt: Long? = null
    var main: Main? = null
    var weather: ArrayList<WeatherX>? = null
    var dt_txt: String? = null

}
