/*
 * Handles settings-screen actions on views and activities passed in by the caller: a font size
 * label and picker dialog, a cache-clearing confirmation, child mode entry, a recommendation
 * switch kept in BooleanSettingStore, and launching a WeChat mini program. The only mutable state
 * is fontSizeIndex, set by updateFontSizeLabel from the stored default size. Font changes flow
 * from the FontSettingUtil dialog through applyFontSize, which updates the label and posts
 * MessageResetSettingTitleSizeEvent on the default EventBus.
 */
package com.drasabex.app.news.kb

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog

import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.BooleanSettingStore
import com.drasabex.app.news.infostream.business.font.FontSizeUtil as FontSizeHelper
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus

class MineDelegate {

    /**
     * Labels line up by index with FontSettingUtil.FONT_SIZE_VALUES 0 to 3.
     */
    private val fontSizeLabels = arrayOf("小", "标准", "大", "超大")
    /**
     * Starts at 1, the standard label, and keeps its last value when the stored size matches none
     * of the four values.
     */
    private var fontSizeIndex = 1
    /**
     * AppConfig is asked only once, on the first getWeixinAppId call, and the id is cached for
     * this instance.
     */
    private val weixinAppIdLazy = lazy(WeixinAppIdProvider)
    private val miniProgramUserName = "YOUR_MINI_PROGRAM_USERNAME"

    private fun onClearCacheClicked(dialog: DialogInterface?, which: Int) {
        clearCache()
    }

    private fun getWeixinAppId(): String = weixinAppIdLazy.value

    private fun clearCache() {
    }

    /**
     * Compares the stored default size with each of the four values, so a size equal to
     * FONT_SIZE_VALUES[2] sets index 2 and label "大". The index is updated even when textView is
     * null.
     */
    fun updateFontSizeLabel(textView: TextView?) {
        val fontSize = FontSizeHelper.getDefaultSize()
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[0]) {
            fontSizeIndex = 0
        }
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[1]) {
            fontSizeIndex = 1
        }
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[2]) {
            fontSizeIndex = 2
        }
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[3]) {
            fontSizeIndex = 3
        }
        textView?.text = fontSizeLabels[fontSizeIndex]
    }

    @Keep
    fun doClearCache(context: Activity, anchor: View?) {
        AlertDialog.Builder(context)
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                onClearCacheClicked(dialog, which)
            }
            .show()
    }

    @Keep
    fun enterChildMode(context: Activity) {
        val intent = Intent(context, ChildTipActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * A non-negative labelIndex must be 0 to 3 and sets the label directly without touching
     * fontSizeIndex, while a negative one re-derives the label from the stored size. The event
     * always carries fontSizeValue as a float, so 16 becomes 16.0f.
     */
    fun applyFontSize(
        textView: TextView?,
        fontSizeValue: Int,
        labelIndex: Int
    ) {
        if (labelIndex >= 0) {
            textView?.text = fontSizeLabels[labelIndex]
        } else {
            updateFontSizeLabel(textView)
        }
        EventBus.getDefault().post(MessageResetSettingTitleSizeEvent(fontSizeValue.toFloat()))
    }

    @Keep
    fun onClickFontSize2(context: Activity, textView: TextView?) {
        // Dismissing re-reads the persisted default size, while live changes map font level 1 to 4
        // onto value and label index 0 to 3, so level 3 uses FONT_SIZE_VALUES[2] and label 2. Any
        // other level does nothing.
        FontSettingUtil.showDialog(context, "setting", object : FontSettingUtil.FontScaleListener {
            override fun onDismiss() {
                val fontSize = FontSizeHelper.getDefaultSize()
                applyFontSize(textView, fontSize, -1)
            }

            override fun onFontScaleChanged(fontScale: Float) {
                when (FontSettingUtil.getInfoStreamFontLv(fontScale)) {
                    1 -> applyFontSize(
                        textView,
                        FontSettingUtil.FONT_SIZE_VALUES[0],
                        0
                    )

                    2 -> applyFontSize(
                        textView,
                        FontSettingUtil.FONT_SIZE_VALUES[1],
                        1
                    )

                    3 -> applyFontSize(
                        textView,
                        FontSettingUtil.FONT_SIZE_VALUES[2],
                        2
                    )

                    4 -> applyFontSize(
                        textView,
                        FontSettingUtil.FONT_SIZE_VALUES[3],
                        3
                    )
                }
            }
        })
    }

    fun saveCpuCacheSize(bytes: Long) {
        SPUtils.getInstance().putLong("bd_cpu_cache_size", bytes)
    }

    fun initRecommendSwitch(imageView: ImageView) {
        imageView.isClickable = true
        // An unset switch counts as on, the same default toggleRecommendSwitch uses.
        val isOn = BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        imageView.setImageResource(if (isOn) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
    }

    fun openMiniProgram(context: Activity) {
        MobclickAgent.onEvent(context, "jump_to_mini_program")
        // The first_go_mini_program flag is cleared before the request is sent, and the result of
        // sendReq is not checked.
        SPUtils.getInstance().putBoolean("first_go_mini_program", false)
        val wxApi = WXAPIFactory.createWXAPI(context, getWeixinAppId())
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProgramUserName
        req.path = "pages/index/index"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        wxApi.sendReq(req)
    }

    fun toggleRecommendSwitch(imageView: ImageView) {
        val currentState = BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        // Writes the inverse synchronously, then shows the icon for the new state, so an unset
        // value reads true, stores false and shows the off icon.
        BooleanSettingStore.getInstance().putBooleanSync("RECOMMEND_SWITCH", !currentState)
        imageView.setImageResource(if (!currentState) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
    }
}
