package com.teltatro.chamkasupplier.jobs.orders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import stub.StartApp

/** A pull on the list: the layout shows its spinner and calls its refresh listener. */
fun SwipeRefreshLayout.pull() {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    isRefreshing = true
    (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Lets the app work until [done] holds, for at most 8 s. */
fun until(done: () -> Boolean) {
    repeat(40) { if (!done()) StartApp.settle(200) }
}
