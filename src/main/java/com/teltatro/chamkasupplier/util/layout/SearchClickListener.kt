/*
 * Callback contract that passes a text string to an implementer's search handler.
 */
package com.teltatro.chamkasupplier.util.layout

interface SearchClickListener {
    fun onSearchClicked(text:String)
}
