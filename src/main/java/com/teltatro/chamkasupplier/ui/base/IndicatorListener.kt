/*
 * Declares a single callback with no arguments, reporting a cancellation to the implementer.
 */
package com.teltatro.chamkasupplier.ui.base

interface IndicatorListener {

    fun onCancelled()
}
