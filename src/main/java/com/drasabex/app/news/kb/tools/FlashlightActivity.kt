/*
 * Shows a flashlight screen that switches the device torch through CameraManager and, unless audit
 * mode is set, shows a banner ad below it. onCreate binds the views, checks for a flash unit,
 * picks a camera id and attaches the click handler. toggleTorch then alternates between
 * turnOnTorch and turnOffTorch, which update the torchOn flag, button label and icon together.
 * onStop turns the torch off when the screen leaves view. The ad loads in a lifecycle-bound
 * coroutine and is placed into a container that a dislike choice empties.
 */
package com.drasabex.app.news.kb.tools

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.baidu.mobads.sdk.api.ExpressResponse
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.loader.BannerAdLoader as AdLoader
import com.drasabex.app.news.kb.R
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

import kotlinx.coroutines.launch

class FlashlightActivity : AppCompatActivity() {
    private lateinit var cameraManager: CameraManager
    private lateinit var cameraId: String
    /**
     * Records the last state this activity set, not a value read back from the system; toggleTorch
     * reads it to choose which direction to switch.
     */
    private var torchOn = false
    private lateinit var flashlightButton: TextView
    private lateinit var ivFlashlight: ImageView
    private lateinit var rlBannerAdContainer: RelativeLayout

    /**
     * Adds the ad view at full container width with height wrapping its content.
     */
    private fun addBannerView(container: ViewGroup, adView: View) {
        container.apply {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            addView(adView, layoutParams)
        }
    }

    /**
     * Runs in lifecycleScope, so the load is cancelled when the activity is destroyed. Only the
     * first returned ad is used, and an empty result leaves the container empty.
     */
    private fun initBannerAd() {
        val adLoader = AdLoader(this)
        lifecycleScope.launch {
            val nativeAds = adLoader.loadAds()
            if (nativeAds.size > 0) {
                val expressAd: ExpressResponse = nativeAds[0]
                // The ad is rendered and given its dislike listener before its view is attached.
                expressAd.render()
                expressAd.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                    override fun onDislikeWindowShow() {
                    }

                    // Any dislike option removes every view from the container, hiding the banner.
                    override fun onDislikeItemClick(str: String?) {
                        rlBannerAdContainer.removeAllViews()
                    }

                    override fun onDislikeWindowClose() {
                    }
                })
                addBannerView(rlBannerAdContainer, expressAd.expressAdView)
            }
        }
    }


    private fun toggleTorch() {
        if (torchOn) {
            turnOffTorch()
        } else {
            turnOnTorch()
        }
    }

    /**
     * Below API M setTorchMode is skipped, but the flag, label and icon still switch. A
     * CameraAccessException skips the later assignments, so the state and UI stay as they were.
     */
    private fun turnOffTorch() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, false)
            }
            torchOn = false
            flashlightButton.text = "开启手电筒"
            ivFlashlight.setImageResource(R.mipmap.ic_open_flashlight)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors turnOffTorch: the state changes only after setTorchMode returns without throwing.
     */
    private fun turnOnTorch() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, true)
            }
            torchOn = true
            flashlightButton.text = "关闭手电筒"
            ivFlashlight.setImageResource(R.mipmap.ic_close_flashlight)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flashlight)

        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.titleBar).statusBarColor(R.color.white).fitsSystemWindows(true).init()

        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.tv_back).setOnClickListener {
            finish()
        }
        flashlightButton = findViewById(R.id.flashlightButton)
        ivFlashlight = findViewById(R.id.iv_flashlight)
        rlBannerAdContainer = findViewById(R.id.rl_container)


        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        // Without a flash the method returns early, so cameraId stays uninitialized and neither
        // the click listener nor the ad is set up.
        val hasCameraFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (!hasCameraFlash) {
            flashlightButton.isEnabled = false
            return
        }
        cameraId =
            cameraManager.cameraIdList[0] // Assuming the first camera is the one with the flash

        flashlightButton.setOnClickListener {
            toggleTorch()
        }

        // Defaults to false, so the banner loads unless the flag has been stored as true.
        val auditMode = SPUtils.getInstance().getBoolean("Audit_mode", false)
        LogUtil.log("初始化", "FlashlightActivity 是否审核 = $auditMode")
        if (!auditMode) {
            initBannerAd()
        }


    }

    /**
     * Called whatever the value of torchOn, so the torch never stays lit after the screen is left.
     */
    override fun onStop() {
        // Without a flash unit the camera id is never set
        if (::cameraId.isInitialized) {
            turnOffTorch()
        }
        super.onStop()
    }
}
