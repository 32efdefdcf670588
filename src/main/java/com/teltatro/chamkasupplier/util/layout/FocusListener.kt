/*
 * Callback contract that reports a single boolean focus state to an implementer.
 */
package com.teltatro.chamkasupplier.util.layout

interface FocusListener {
    fun onAction(focus: Boolean)
}
