/*
 * Declares a callback that receives a position, an integer type and a FeedType.
 */
package com.teltatro.chamkasupplier.ui.base

interface EmotionListener {

    fun onEmotionChanged(pos : Int, type : Int, feedType: FeedType)
}
