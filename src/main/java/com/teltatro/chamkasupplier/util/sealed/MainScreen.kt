package com.teltatro.chamkasupplier.util.sealed

/**
 * Codes run 1 to 5 in declaration order, ordinal plus one.
 */
enum class MainScreen(val code: Int) {
    WEATHER(1),
    MAIN_MENU(2),
    PAGING_CATEGORY(3),
    NEWS(4),
    NEWS_HEADER(5)
}
