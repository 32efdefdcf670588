/*
 * Callback for a tapped view, with its adapter position and item.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.view.View

interface RecyclerClickListener {
    fun <T> onItemClicked(view: View, position: Int, item: T)
}
