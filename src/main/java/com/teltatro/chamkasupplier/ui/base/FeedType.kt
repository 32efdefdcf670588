/*
 * Pairs three feed kinds with integer codes and maps a code back to its kind.
 */
package com.teltatro.chamkasupplier.ui.base

enum class FeedType(val code: Int) {

    NEWS(1),
    DOCUMENT(2),
    HEALTH(3);

    companion object {

        fun getFeedByType(code: Int): FeedType {
            // Any unmatched code, e.g. 0 or 4, yields DOCUMENT instead of throwing.
            return when (code) {
                2 -> DOCUMENT
                3 -> HEALTH
                1 -> NEWS
                else -> DOCUMENT
            }
        }
    }
}
