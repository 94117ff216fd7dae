/*
 * Debug screen with a title bar, with its settings view hidden, over a labelled field for a push
 * device token, which is set to empty text. Back in the title bar closes the screen.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.infostream.databinding.ActivityTestBinding

/**
 * 调试页（网页页标题栏下隐藏按钮连点 5 次进入）：显示友盟推送的 device token
 */
class TestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any of the view accesses below.
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("测试")
        binding.titleBar.hideSettingView()
        binding.titleBar.onBackInvoke = { finish() }
        binding.tvUmengDeviceTokenTip.text = "友盟 device token"
        // 本版本没有接入推送 SDK，没有 device token
        binding.tvUmengDeviceToken.text = ""
    }
}
