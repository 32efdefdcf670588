/*
 * Holds only a nullable icon string, the icon field that Weather also has.
 */
package com.teltatro.chamkasupplier.data.network.model

class WeatherX {
    var icon: String? = null
}
