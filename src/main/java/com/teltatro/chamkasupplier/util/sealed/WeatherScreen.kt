/*
 * Lists three screens, and getType maps each one to a fixed number because the constructor's code
 * is never stored.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class WeatherScreen(code: Int) {
    LOCATION(1),
    HOUR(2),
    DAY(3)
}

fun WeatherScreen.getType() = when(this) {
    WeatherScreen.LOCATION -> 1
    WeatherScreen.HOUR -> 2
    WeatherScreen.DAY -> 3
}
