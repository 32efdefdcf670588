package com.teltatro.chamkasupplier.util.support

import com.teltatro.chamkasupplier.util.sealed.MainScreen

/**
 * One row of the home list: its MainScreen type and the data bound to it.
 */
class MainItem<T> : BaseItem<MainScreen>() {
    var data: T? = null
}
