package com.drasabex.app.news.infostream.model.loader

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

/**
 * Listener base for the Baidu content feed: subclasses handle onAdLoaded / onAdError, the other
 * callbacks do nothing.
 */
abstract class IBdCpuNative : NativeCPUManager.CPUAdListener {

    override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
    }

    override fun onAdError(msg: String?, errCode: Int) {
    }

    override fun onExitLp() {
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onDisLikeAdClick(position: Int, reason: String?) {
    }

    override fun onLpCustomEventCallBack(
        data: HashMap<String, Any>?,
        listener: NativeCPUManager.DataPostBackListener?
    ) {
    }
}
