/*
 * Edit modes, each built with a numeric code and a display label.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class EditType(code: Int, desc: String) {
    TEXT(1, "Text"),
    INPUT(2, "Input"),
}
