/*
 * Web page settings for the privacy policy and user agreement pages. The intent's "index" extra
 * picks both the title and the base address from the settings config. The package name and channel
 * are added to the address as query parameters.
 */
package com.drasabex.app.news.infostream.business.helper.webtype

import android.app.Application
import android.content.Intent
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.util.AppInfoUtil
import com.drasabex.app.news.infostream.util.LogUtils as Logger

/**
 * 协议数据解析
 */
class PrivacyAgreementStrategy : IWebType{

    override fun getTitle(intent: Intent): String {
        // An index of 0, or no index extra at all, picks the privacy policy. Any other value picks
        // the user agreement.
        return when(intent.getIntExtra("index",0)==0){
            true->"隐私政策"
            else->"用户协议"
        }
    }

    override fun getUrl(intent: Intent, application: Application): String {
        val url = when(intent.getIntExtra("index",0)==0){
            // The parameters are appended with a fixed "?". A base of ".../policy" becomes
            // ".../policy?pkg=<package>&channel=<channel>".
            true-> Constants.mSettingConfig.privatePolicy + "?pkg=" + AppInfoUtil.getCurrentApkPackageName(application) + "&channel=" + AppChannel.getChannel()
            else-> Constants.mSettingConfig.userAgreement + "?pkg=" + AppInfoUtil.getCurrentApkPackageName(application) + "&channel=" + AppChannel.getChannel()
        }
        Logger.info("PrivacyAgreementStrategy","url = $url")
        return url
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }

}
