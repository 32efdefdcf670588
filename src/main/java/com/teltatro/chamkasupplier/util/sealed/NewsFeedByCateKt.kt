@file:JvmName("NewsFeedByCateKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Returns the same value as code; new entries must be mapped.
 */
fun NewsFeedByCateScreen.getType(): Int {
    return when (this) {
        NewsFeedByCateScreen.NEWS_FEED_HEAD -> 1
        NewsFeedByCateScreen.NEWS_FEED_SUB -> 2
    }
}
