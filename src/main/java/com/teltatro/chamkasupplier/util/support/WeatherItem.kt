package com.teltatro.chamkasupplier.util.support

import com.teltatro.chamkasupplier.util.sealed.WeatherScreen

/**
 * One row of the weather list: its WeatherScreen type and the data bound to it.
 */
class WeatherItem<T> : BaseItem<WeatherScreen>() {
    var data: T? = null
}
