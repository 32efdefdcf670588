/*
 * A mutable product detail row whose three fields are nullable and default to null.
 */
package com.teltatro.chamkasupplier.util.support

class ProductDetailItem(
    var drawRes: Int? = null,
    var value: String? = null,
    var type: Int? = null
)
