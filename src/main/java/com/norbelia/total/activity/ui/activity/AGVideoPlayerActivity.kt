/*
 * Builds the player entirely in code: a VideoView that fills a FrameLayout, with a MediaController
 * anchored to it, and playback starts at once when the extra is present.
 */
package com.norbelia.total.activity.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar

/**
 * Plays the video named by the "uri" extra, with the platform's media controls.
 */
class AGVideoPlayerActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(FrameLayout(this).apply {
            // -1 is MATCH_PARENT for both width and height.
            addView(videoView, FrameLayout.LayoutParams(-1, -1))
        })
        videoView.setMediaController(MediaController(this).apply { setAnchorView(videoView) })
        // Without the extra nothing is loaded, and the screen shows an empty video view with its
        // controls.
        intent.getStringExtra("uri")?.let {
            videoView.setVideoURI(Uri.parse(it))
            videoView.start()
        }
    }

    /**
     * Reports FullScreen as this screen's bar style to the base activity.
     */
    override fun getActionBarStyle(): ActionBarAndStatusBar = ActionBarAndStatusBar.FullScreen
}
