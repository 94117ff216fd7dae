/*
 * Plays one video URL from the launching intent in fullscreen and closes itself when playback
 * completes. onCreate sets the layout, then initTheme binds the player view, registers its state
 * listener and styles the status bar, and then initData loads the URL and triggers the fullscreen
 * and start buttons. That order is required, because initData works only through mJzVideo, which
 * initTheme assigns. The lifecycle callbacks forward to the detail helper, and onPause also
 * releases all players.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import cn.jzvd.Jzvd
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.business.helper.ChannelHelper
import com.drasabex.app.news.infostream.business.helper.DetailActivityHelper
import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd
import com.drasabex.app.news.infostream.util.MainThreadExecutor

@Keep
class VideoActivity : AppCompatActivity() {
    var mJzVideo: StateListeningJzvdStd? = null
    var mDetailActiveManager: DetailActivityHelper = AppConfig.getDetailActiveManager()

    @Keep
    private fun initData() {
        // The extra is read under the key "url" and may be null if the caller omitted it.
        val activityUrl = intent.getStringExtra("url")
        mJzVideo?.setUp(activityUrl, "");
        // open the player in fullscreen
        mJzVideo?.fullscreenButton?.performClick();
        // start playback automatically
        val executor = MainThreadExecutor.getInstance()
        // If getInstance returns null, the start click is never posted and playback does not begin
        // on its own.
        executor?.postDelayed(Runnable {
            mJzVideo?.startButton?.performClick()
        }, 0L)
        mJzVideo?.backButton?.setOnClickListener(View.OnClickListener { finish() })
        mJzVideo?.fullscreenButton?.setOnClickListener(View.OnClickListener {
            // Finishes only while the player's screen value is 1; in any other state this click
            // does nothing.
            if (mJzVideo?.screen == 1) {
                finish()
            }
        })
    }

    @Keep
    private fun initTheme() {
        val viewPlaceholder = findViewById<View>(R.id.view_placeholder)
        // If this lookup yields null, every safe call in initData is skipped and nothing plays.
        mJzVideo = findViewById(R.id.jz_video)
        mJzVideo?.setVideoStateChangeListener(object : StateListeningJzvdStd.VideoStateListener {
            override fun onPlaying() {
            }

            override fun onPaused() {
            }

            override fun onCompletion() {
                // Reaching the end of the video closes the activity.
                finish()
            }

            override fun onError() {
            }

        })
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(viewPlaceholder).statusBarColor(R.color.white).fitsSystemWindows(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        initTheme()
        initData()
        // The helper receives a null first argument alongside the current channel.
        mDetailActiveManager.onCreate(null, ChannelHelper.getChannel())
    }

    @Keep
    override fun onPause() {
        super.onPause()
        // Releasing here stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos()
        mDetailActiveManager.onPause();
    }

    @Keep
    override fun onResume() {
        super.onResume()
        mDetailActiveManager.onResume();
    }
}
