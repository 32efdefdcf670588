// Stand-in for android-youtube-player: told when the player enters or leaves full screen.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

interface YouTubePlayerFullScreenListener {
    fun onYouTubePlayerEnterFullScreen()
    fun onYouTubePlayerExitFullScreen()
}
