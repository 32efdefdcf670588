/*
 * Plays a chat video stored in the app's cache directory, with standard media controls, and closes
 * the screen when the close image is tapped. onCreated builds the file path from the file_name
 * entry of the launch data, attaches a MediaController and starts playback at once. The only
 * interaction is the click listener, which finishes the activity.
 */
package com.teltatro.chamkasupplier.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.util.extension.getData
import java.io.File

class VideoChatActivity : BaseActivity() {
    private lateinit var context: Context
    override fun getLayoutId(): Int {
        return R.layout.activity_video_chat
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        context = this
        val data = getData()
        val fileName = data["file_name"] as String
        // The path is cacheDir, then chat, then file_name, joined with the platform separator. For
        // example, file_name "clip.mp4" gives <cache>/chat/clip.mp4.
        val url = "${context.cacheDir?.absolutePath}${File.separator}chat${File.separator}" + fileName
        val mediaController = MediaController(context)

        findViewById<VideoView>(R.id.video_play_user_chat).setMediaController(mediaController)
        findViewById<VideoView>(R.id.video_play_user_chat).setVideoPath(url)
        findViewById<VideoView>(R.id.video_play_user_chat).start()

        findViewById<ImageView>(R.id.img_close_video).setOnClickListener(onClickListener)
    }

    override fun setPresenter() {
    }

    override fun onCompleted() {
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    /**
     * As a property initializer this runs at construction, so the listener exists before onCreated
     * registers it.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            finish()
        }
    }
}
