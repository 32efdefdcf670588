@file:JvmName("MainScreenKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Returns the same value as code; the when covers every entry.
 */
fun MainScreen.getType(): Int {
    return when (this) {
        MainScreen.WEATHER -> 1
        MainScreen.MAIN_MENU -> 2
        MainScreen.PAGING_CATEGORY -> 3
        MainScreen.NEWS -> 4
        MainScreen.NEWS_HEADER -> 5
    }
}
