/*
 * Codes news feed rows as a head row or a sub row, and getType returns the same number as code.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class NewsFeedByCateScreen(val code: Int) {
    NEWS_FEED_HEAD(1),
    NEWS_FEED_SUB(2)
}

fun NewsFeedByCateScreen.getType(): Int {
    return when (this) {
        NewsFeedByCateScreen.NEWS_FEED_HEAD -> 1
        NewsFeedByCateScreen.NEWS_FEED_SUB -> 2
    }
}
