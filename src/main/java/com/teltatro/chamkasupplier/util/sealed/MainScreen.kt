/*
 * Codes the main screen's row kinds: weather, main menu, category paging, news and news header.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class MainScreen(val code: Int) {
    WEATHER(1),
    MAIN_MENU(2),
    PAGING_CATEGORY(3),
    NEWS(4),
    NEWS_HEADER(5)
}

/**
 * Returns the same number as code, so keep both in step.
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
