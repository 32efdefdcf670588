@file:JvmName("CommodityScreenKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Returns the same value as code; unmapped new entries break compilation.
 */
fun CommodityScreen.getType(): Int {
    return when (this) {
        CommodityScreen.HEADER -> 1
        CommodityScreen.ITEM -> 2
        CommodityScreen.BUTTON -> 3
    }
}
