/*
 * Weather condition holding a main label and an icon string, both nullable.
 */
package com.teltatro.chamkasupplier.data.network.model

class Weather {
    var main: String? = null
    var icon: String? = null
}
