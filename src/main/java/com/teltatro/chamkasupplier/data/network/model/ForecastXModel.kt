/*
 * Holds the same fields as ForecastModel except dt_txt; here date, day, hour and type carry no
 * @Transient.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import java.util.Date

class ForecastXModel : BaseModel() {

    var date: Date? = null
    var day: String? = null
    var hour: String? = null
    var type = 0

    var dt: Long? = null
    var main: Main? = null
    var weather: ArrayList<WeatherX>? = null

}
