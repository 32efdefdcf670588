/*
 * Pairs a delivery title with its data text as an immutable value.
 */
package com.teltatro.chamkasupplier.ui.adapter

data class DeliveryItem(val title: String, val data: String)
