package com.teltatro.chamkasupplier.util.sealed

/**
 * Property form of WeatherScreen.getType(); kept in its own file so the two JVM getters do not
 * clash.
 */
val WeatherScreen.type: Int
    get() = getType()
