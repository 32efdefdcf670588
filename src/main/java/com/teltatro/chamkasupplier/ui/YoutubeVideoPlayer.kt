/*
 * Plays one YouTube video, chosen by the launching intent's "youtube_id" extra, in a full-screen
 * activity with no title bar. onCreate sets up the window before inflating the layout, then wires
 * three listeners: a ready listener that loads the video once the player is initialized, a
 * full-screen listener that turns the activity between landscape and portrait, and a close image
 * that finishes the activity. onDestroy releases the player view, looked up again by the same id.
 */
package com.teltatro.chamkasupplier.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.teltatro.chamkasupplier.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeVideoPlayer : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call and
        // the fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_youtube_video_player)



        findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // The extra must be present, because a missing "youtube_id" makes the !! below
                    // throw NullPointerException; playback starts at second 0.
                    val videoId = intent.getStringExtra("youtube_id")
                    youTubePlayer.loadVideo(videoId!!, 0f)
                }
            }
        )
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).addFullScreenListener(object :
            YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                this@YoutubeVideoPlayer.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Of the two assignments, the sensor-based one is left in effect, so the device
                // may turn between both landscape directions.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            override fun onYouTubePlayerExitFullScreen() {
                this@YoutubeVideoPlayer.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        })
        findViewById<ImageView>(R.id.img_close_video).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@YoutubeVideoPlayer.finish()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).release()
    }
}
