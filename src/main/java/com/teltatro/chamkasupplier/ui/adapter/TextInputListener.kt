/*
 * Callback receiving a text value and an item position after text changes.
 */
package com.teltatro.chamkasupplier.ui.adapter

interface TextInputListener {
    fun afterTextChange(string: String, position: Int)
}
