/*
 * Decides at startup how far the Umeng analytics SDK and the GroMore ad manager are started, based
 * on flags read from shared preferences. Pre-initialization always runs with the app key from
 * BuildHolder and a channel from preferences. The privacy grant, full initialization and the ad
 * manager start only when the agree flag is set and the audit flag is not. BuildHolder must be
 * initialized and Constants.mSettingConfig loaded before init is called, since both are read here.
 */
package com.drasabex.app.news.infostream.app

import android.app.Application

import com.drasabex.app.news.infostream.ad.TTAdManagerHolder
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.umeng.commonsdk.UMConfigure

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

object UmengTdHolder {

    private fun getUmengChannel(): String {
        // A channel stored under this key takes precedence, and the channel from AppChannel is the
        // fallback when none is stored.
        return SPUtils.getInstance().getString("MRKW_UMENG_CHANNEL", AppChannel.getChannel())
    }

    /**
     * 获取用户是否同意协议
     */
    private fun getUserAgreeState(): Boolean {
        return SPUtils.getInstance().getBoolean("agree", false)
    }


    /**
     * 是否时审核模式
     */
    private fun isAuditMode(): Boolean {
        return SPUtils.getInstance().getBoolean("Audit_mode", false)
    }

    /**
     * 初始化Umeng
     */
    fun init(context: Application) {
        val channelUm = getUmengChannel()
        UMConfigure.preInit(context, BuildHolder.UMENG_APPKEY, channelUm)
        if (getUserAgreeState()) {  //用户同意
            // Audit mode returns after preInit, so neither the policy grant nor full SDK
            // initialization nor the ad manager runs.
            if (isAuditMode()) {
                LogUtil.info("初始化", "审核状态不初始化Um、TalkingData、GroMore")
                return
            }
            // 隐私政策同意告知
            UMConfigure.submitPolicyGrantResult(context, true)
            //初始化友盟sdk
            UMConfigure.init(
                context,
                BuildHolder.UMENG_APPKEY,
                channelUm,
                UMConfigure.DEVICE_TYPE_PHONE,
                Constants.mSettingConfig.push.MESSAGE_SECRET
            )

            //初始化GroMore
            initGrowMore(context)
            LogUtil.debug(javaClass.simpleName, "用户同意")
        } else {
            LogUtil.debug(javaClass.simpleName, "第一次安装")
        }
    }

    fun initGrowMore(context: Application) {
        //初始化GroMore
        TTAdManagerHolder.init(context)
        //启动GroMore
        TTAdManagerHolder.start(context)
    }
}
