/*
 * Codes commodity screen rows as header, item or button, and getType returns the same number as
 * code.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class CommodityScreen(val code: Int) {
    HEADER(1),
    ITEM(2),
    BUTTON(3)
}

fun CommodityScreen.getType(): Int {
    return when (this) {
        CommodityScreen.HEADER -> 1
        CommodityScreen.ITEM -> 2
        CommodityScreen.BUTTON -> 3
    }
}
