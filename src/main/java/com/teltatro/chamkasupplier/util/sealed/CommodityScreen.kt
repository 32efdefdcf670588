package com.teltatro.chamkasupplier.util.sealed

/**
 * Codes start at 1, so each code is ordinal plus one.
 */
enum class CommodityScreen(val code: Int) {
    HEADER(1),
    ITEM(2),
    BUTTON(3)
}
