/*
 * Callback BronxToolbar calls when its back button is clicked.
 */
package com.teltatro.chamkasupplier.util.layout

interface BackPressListener {
    fun onBack()
}
