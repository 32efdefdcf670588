// Stand-in for android-youtube-player: a WebView that plays a video through YouTube's embed page.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val webView = WebView(context)
    private val fullScreenListeners = ArrayList<YouTubePlayerFullScreenListener>()

    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) {
            // The start is cut to whole seconds, so 12.9 starts at 12.
            webView.loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1&start=${startSeconds.toInt()}")
        }
    }

    init {
        webView.settings.javaScriptEnabled = true
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The player is ready once the view has been laid out; the listener gets it then. */
    fun addYouTubePlayerListener(listener: YouTubePlayerListener): Boolean {
        post { listener.onReady(player) }
        return true
    }

    /**
     * Kept but never called, since this view has no full-screen mode.
     */
    fun addFullScreenListener(listener: YouTubePlayerFullScreenListener): Boolean {
        return fullScreenListeners.add(listener)
    }

    fun release() {
        removeView(webView)
        webView.destroy()
    }
}
