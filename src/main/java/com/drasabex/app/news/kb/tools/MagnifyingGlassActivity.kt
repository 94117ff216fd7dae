/*
 * Enlarges the preview view by scaling it and toggles the camera torch. Zoom is kept as a percent
 * from 20 to 100 in steps of 20, set by the minus and plus buttons or by five preset taps. Each
 * change updates the progress bar, the level markers and the preview scale, and the torch is
 * switched off when the activity stops.
 */
package com.drasabex.app.news.kb.tools

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.kb.R
import com.drasabex.app.news.kb.databinding.ActivityMagifyingGlassBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * 放大镜：相机预览 + 20%~100% 缩放 + 手电筒
 */
class MagnifyingGlassActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMagifyingGlassBinding
    private var cameraManager: CameraManager? = null
    /**
     * The first id in the camera list, or null when none can be read; null disables the torch
     * controls.
     */
    private var cameraId: String? = null
    private var torchOn = false

    /** 当前缩放百分比，20~100 */
    var zoomPercent = MIN_PERCENT
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMagifyingGlassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.viewPlaceholder)
            .statusBarColor(R.color.white).fitsSystemWindows(true).init()

        binding.ivBack.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }

        binding.progressBar.max = MAX_PERCENT
        // Steps past either end are clamped by setZoom, e.g. minus at 20 stays 20.
        binding.tvSmaller.setOnClickListener { setZoom(zoomPercent - STEP) }
        binding.tvBigger.setOnClickListener { setZoom(zoomPercent + STEP) }
        binding.viewClickPercent20.setOnClickListener { setZoom(20) }
        binding.viewClickPercent40.setOnClickListener { setZoom(40) }
        binding.viewClickPercent60.setOnClickListener { setZoom(60) }
        binding.viewClickPercent80.setOnClickListener { setZoom(80) }
        binding.viewClickPercent100.setOnClickListener { setZoom(100) }
        setZoom(MIN_PERCENT)

        cameraManager = getSystemService(CAMERA_SERVICE) as? CameraManager
        val hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        // runCatching absorbs exceptions from reading the camera list, and a failure leaves
        // cameraId null.
        cameraId = runCatching { cameraManager?.cameraIdList?.firstOrNull() }.getOrNull()
        if (!hasFlash || cameraId == null) {
            // The listeners below are still set, but setTorch returns early when there is no
            // camera id.
            binding.flashlightButton.isEnabled = false
            binding.tvFlashlight.isEnabled = false
        }
        binding.flashlightButton.setOnClickListener { setTorch(!torchOn) }
        binding.tvFlashlight.setOnClickListener { setTorch(!torchOn) }
        updateTorchViews()
    }

    private fun setZoom(percent: Int) {
        // Example: 120 becomes 100 and 0 becomes 20.
        zoomPercent = percent.coerceIn(MIN_PERCENT, MAX_PERCENT)
        binding.progressBar.progress = zoomPercent
        // Markers fill cumulatively: at 60 the 20, 40 and 60 markers are selected and 80 is not.
        binding.viewPercent20.isSelected = zoomPercent >= 20
        binding.viewPercent40.isSelected = zoomPercent >= 40
        binding.viewPercent60.isSelected = zoomPercent >= 60
        binding.viewPercent80.isSelected = zoomPercent >= 80
        // 20% 为原始大小，100% 放大 5 倍
        val scale = zoomPercent / MIN_PERCENT.toFloat()
        binding.previewView.scaleX = scale
        binding.previewView.scaleY = scale
    }

    private fun setTorch(on: Boolean) {
        val id = cameraId ?: return
        try {
            cameraManager?.setTorchMode(id, on)
            // Set only after setTorchMode succeeds, so a failed call leaves the state and label as
            // they were.
            torchOn = on
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        updateTorchViews()
    }

    private fun updateTorchViews() {
        binding.flashlightButton.isSelected = torchOn
        binding.tvFlashlight.text = if (torchOn) "关闭手电筒" else "打开手电筒"
    }

    /**
     * Switched off before super.onStop so the torch does not stay lit after the screen leaves
     * view.
     */
    override fun onStop() {
        if (torchOn) {
            setTorch(false)
        }
        super.onStop()
    }

    companion object {
        private const val MIN_PERCENT = 20
        private const val MAX_PERCENT = 100
        private const val STEP = 20
    }
}
