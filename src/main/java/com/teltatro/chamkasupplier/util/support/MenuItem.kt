/*
 * Menu entry data: title, Int drawable, string tag and item count.
 */
package com.teltatro.chamkasupplier.util.support

data class MenuItem(
    val title: String,
    val drawable: Int,
    val tag: String,
    val itemCount: Int
)
