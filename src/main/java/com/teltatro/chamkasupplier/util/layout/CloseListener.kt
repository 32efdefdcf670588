/*
 * Callback BronxToolbar invokes after its clear button empties the search field.
 */
package com.teltatro.chamkasupplier.util.layout

interface CloseListener {
    fun onClose()
}
