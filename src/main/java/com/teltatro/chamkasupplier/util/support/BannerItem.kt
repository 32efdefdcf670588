/*
 * Holds a banner's string code and Int drawable, compared by value.
 */
package com.teltatro.chamkasupplier.util.support

data class BannerItem(val code: String, val drawable: Int)
