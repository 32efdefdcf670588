/*
 * Holds a weather reading: place name, conditions list and MainData readings.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

class WeatherModel : BaseModel() {
    var name: String? = null
    var weather: ArrayList<Weather>? = null
    var main: MainData? = null

    /**
     * rainForeCast is transient, so default serialization skips it.
     */
    @Transient
    var rainForeCast : String? = null
}
