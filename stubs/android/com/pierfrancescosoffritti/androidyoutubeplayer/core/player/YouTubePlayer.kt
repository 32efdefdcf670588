// Stand-in for android-youtube-player: the player handed to listeners once the view is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
}
