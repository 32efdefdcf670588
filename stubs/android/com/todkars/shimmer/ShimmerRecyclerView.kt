// Stand-in for shimmer-recyclerview: a RecyclerView that keeps the placeholder layout to show at each position while loading.
package com.todkars.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Gives the placeholder layout for a position. */
    fun interface ItemViewType {
        fun getItemViewType(layoutManagerType: Int, position: Int): Int
    }

    private var placeholders: ItemViewType? = null

    fun setItemViewType(itemViewType: ItemViewType) {
        placeholders = itemViewType
    }
}
