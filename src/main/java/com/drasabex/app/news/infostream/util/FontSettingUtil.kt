/*
 * Lets the user pick one of four info-stream font levels in a dialog, saves the chosen level code
 * under "fontsize", and converts between level codes, scale factors and info-stream font types.
 * FONT_SCALE_VALUES and FONT_SCALE_DES are index-aligned over 0 to 3, and every conversion goes
 * through them. showDialog previews each radio choice through the listener. On confirm or
 * outside-touch dismissal it hands off to showDialog2IfFontChanged, which either saves at once or
 * asks for a restart first. getFontSetting caches the saved scale in sFontScale, which
 * changeFontScale resets after each save.
 */
package com.drasabex.app.news.infostream.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.Keep
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.SharedPrefs
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.model.entity.MessageEvent
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap as EventParamsBuilder
import com.drasabex.app.news.infostream.app.config.ContextHolder as AppContextHolder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import org.greenrobot.eventbus.EventBus

/**
 * 字体设置工具类
 */
@Keep
object FontSettingUtil {

    private const val TAG = "FontScaleSetting"

    const val SCENE_SETTING = "setting"
    const val SCENE_BROWSER = "browser"
    const val SCENE_BROWSER_SUSPENDED = "browser_suspended"

    @JvmStatic
    fun showDialog(activity: Activity?, scene: String?, listener: FontScaleListener?) {
        val builder = AlertDialog2.AlertDialogBuilder(activity)
        val view = View.inflate(
            activity, R.layout.layout_dialog_font_setting, null
        )
        val rgRadio = view.findViewById<RadioGroup>(R.id.rg_radio)

        // Any code not in FONT_SCALE_DES maps to 1.4, so the dialog then opens on index 2
        // (rb_big).
        val fontSize = SPUtils.getInstance().getString("fontsize")
        val fontScale = getFontScaleF(fontSize)
        // 标记选择了第几个字体
        val selectIndex = intArrayOf(getFontLv(fontScale))

        // Snapshot of the opening level, compared later with selectIndex[0] to decide whether a
        // restart prompt is needed.
        val lastFontScaleIndex: Int = selectIndex[0]
        // 根据当前字号选中对应选项
        when (selectIndex[0]) {
            0 -> rgRadio.check(R.id.rb_small)
            1 -> rgRadio.check(R.id.rb_normal)
            2 -> rgRadio.check(R.id.rb_big)
            3 -> rgRadio.check(R.id.rb_oversize)
            else -> rgRadio.check(R.id.rb_big)
        }

        // Each change only updates selectIndex and sends the matching scale to the listener for
        // preview, and nothing is saved yet. An unrecognised button id falls back to index 0.
        rgRadio.setOnCheckedChangeListener { radioGroup, i ->
            val checkedRadioButtonId = radioGroup.checkedRadioButtonId
            val index = when (checkedRadioButtonId) {
                R.id.rb_small -> 0
                R.id.rb_normal -> 1
                R.id.rb_big -> 2
                R.id.rb_oversize -> 3
                else -> 0
            }
            LogUtil.info("选中字体index=$index")
            selectIndex[0] = index
            listener?.onFontScaleChanged(FONT_SCALE_VALUES[index])
        }
        val dialog = builder.setView(view).create()
        // Set by both buttons so the dismiss listener does not run the save path again. It stays
        // false only when the dialog closes by a touch outside.
        val isBtnPositive = Ref.BooleanRef()
        val positiveTextView = view.findViewById<View>(R.id.positiveTextView)
        val negativeTextView = view.findViewById<View>(R.id.negativeTextView)
        // Cancel writes nothing, although the listener may already have previewed other scales.
        negativeTextView.setOnClickListener {
            isBtnPositive.element = true
            listener?.onDismiss()
            dialog.dismiss()
        }
        positiveTextView.setOnClickListener {
            isBtnPositive.element = true
            showDialog2IfFontChanged(selectIndex, lastFontScaleIndex, activity, scene, listener)
            dialog.dismiss()
        }
        // An outside-touch dismissal is treated like confirming: the choice is saved or the
        // restart prompt is shown.
        dialog.setOnDismissListener {
            val isFontSizeChanged = !isBtnPositive.element
            if (isFontSizeChanged) {
                showDialog2IfFontChanged(selectIndex, lastFontScaleIndex, activity, scene, listener)
            }
        }

        // With the next line, the back key cannot close the dialog but a touch outside can, and
        // that touch reaches the dismiss listener.
        dialog.setCancelable(false) //点击是否可以取消
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Restart prompt drawn at the new level's scale via setFontScale. Confirming saves with
     * isChange true and posts a MessageEvent, while cancelling only calls onDismiss and leaves the
     * stored level unchanged.
     */
    private fun showDialog2(
        activity: Activity, scene: String, lastFontScaleIndex: Int, curFontScaleIndex: Int, listener: FontScaleListener?,
        newMsg: String? = null
    ) {
        val fontScale = FONT_SCALE_VALUES[curFontScaleIndex]
        val lastFontValue = FONT_SCALE_DES[lastFontScaleIndex]
        val curFontValue = FONT_SCALE_DES[curFontScaleIndex]
        val message: String = if (newMsg == null) {
            "字号调整后需要重启${activity.getString(R.string.app_name)}才能生效"
        } else {
                "${newMsg}${activity.getString(R.string.app_name)}才能生效"
        }
        AlertDialog2.AlertDialogBuilder(activity)
            .setMessage(message)
            .setNegativeButton(
                "取消"
            ) { dialog: DialogInterface, which: Int ->
                listener?.onDismiss()
                dialog.dismiss()
            }
            .setPositiveButton(
                "确定"
            ) { dialog: DialogInterface, which: Int ->
                changeFontScale(activity, scene, lastFontValue, curFontValue, true)
                dialog.dismiss()
                EventBus.getDefault().post(MessageEvent())
            }.setFontScale(fontScale).create().show()

    }

    /**
     * Same prompt text as showDialog2, but confirming only posts a MessageEvent and writes no font
     * setting.
     */
    fun showRebootDialog(
        activity: Activity,
        newMsg: String? = null,
        listener: FontScaleListener?
    ) {
        val message: String = if (newMsg == null) {
            "字号调整后需要重启${activity.getString(R.string.app_name)}才能生效"
        } else {
            "${newMsg}${activity.getString(R.string.app_name)}才能生效"
        }
        AlertDialog2.AlertDialogBuilder(activity)
            .setMessage(message)
            .setNegativeButton(
                "取消"
            ) { dialog: DialogInterface, which: Int ->
                listener?.onDismiss()
                dialog.dismiss()
            }
            .setPositiveButton(
                "确定"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                EventBus.getDefault().post(MessageEvent())
            }.create().show()
    }

    private fun showDialog2IfFontChanged(
        selectIndex: IntArray,
        lastFontScaleIndex: Int,
        activity: Activity?,
        scene: String?,
        listener: FontScaleListener?,
    ) {
        // Both branches need non-null activity and scene, since the !! calls throw otherwise. An
        // unchanged level is still written and reported with change 0, while a changed one waits
        // for the restart prompt.
        val isFontSizeChanged = selectIndex[0] != lastFontScaleIndex
        val lastFontValue = FONT_SCALE_DES[lastFontScaleIndex]
        val curFontValue = FONT_SCALE_DES[selectIndex[0]]
        if (isFontSizeChanged) {
            showDialog2(activity!!, scene!!, lastFontScaleIndex, selectIndex[0], listener)
        } else {
            changeFontScale(activity!!, scene!!, lastFontValue, curFontValue, false)
        }
    }

    private fun changeFontScale(
        activity: Activity,
        scene: String,
        lastFontValue: String,
        curFontValue: String,
        isChange: Boolean
    ) {
        SPUtils.getInstance().putString("fontsize", curFontValue)
        sFontScale = -1f // read again from "fontsize" on the next getFontSetting
        // The event records the old code as "final" and the new one as "current", for example reg
        // then xlg.
        AnalysisAgent.uploadEvent(
            activity,
            "change_font",
            EventParamsBuilder.create()
                .append("scene", scene)
                .append("final", lastFontValue)
                .append("current", curFontValue)
                .append("change", if (isChange) 1 else 0)
        )
    }

    /**
     * Uses exact float equality against FONT_SCALE_VALUES, so 1.4f gives 2, while a value such as
     * 1.3f matches nothing and falls back to 1.
     */
    private fun getFontLv(fontSizeValue: Float): Int {
        for ((index, value) in FONT_SCALE_VALUES.withIndex()) {
            if ((fontSizeValue == value)) {
                return index
            }
        }
        return 1
    }

    const val FONT_TYPE_SMALL = 1
    const val FONT_TYPE_NORMAL = 2
    const val FONT_TYPE_LARGE = 3
    const val FONT_TYPE_LARGE_1 = 4

    val CPU_LP_FONT_SIZE = arrayOf(
        CpuLpFontSize.REGULAR.value,
        CpuLpFontSize.LARGE.value, CpuLpFontSize.EXTRA_LARGE.value, CpuLpFontSize.XX_LARGE.value
    )
    val FONT_SIZE_VALUES = intArrayOf(18, 22, 25, 28)

    /**
     * 信息流字号等级
     * 0	小	reg
    1	正常	lrg
    2	大	xlg
    3	超大	xxl
     */
    val FONT_SCALE_VALUES = floatArrayOf(1.0f, 1.2f, 1.4f, 1.6f)
    val FONT_SCALE_DES = arrayOf("reg", "lrg", "xlg", "xxl")

    /**
     * Equals FONT_SCALE_VALUES[2], so unmatched codes resolve to level 2, "xlg".
     */
    val DEFAULT_FONT_SCALE = "1.4".toFloat()

    /**
     * 转换字号值为字体缩放比例
     */
    fun getFontScaleF(fontSpDes: String): Float {
        // For example, "lrg" returns 1.2f, and an empty or unknown string returns
        // DEFAULT_FONT_SCALE.
        for ((index, value) in FONT_SCALE_DES.withIndex()) {
            if ((fontSpDes == value)) {
                return FONT_SCALE_VALUES[index]
            }
        }
        return DEFAULT_FONT_SCALE
    }


    /**
     * A value of -1 means not loaded. getFontSetting fills it on first read, and changeFontScale
     * resets it.
     */
    private var sFontScale = -1f
    val fontScale: Float
        get() = getFontSetting(AppContextHolder.context)

    fun getFontSetting(context: Context?): Float {
        if (sFontScale == -1f) {
            // The dialog saves the level code ("reg".."xxl") under "fontsize" (changeFontScale).
            val sharedPrefs = SharedPrefs.getSharedPrefs(context)
            // A missing key reads as an empty string and therefore yields 1.4.
            sFontScale = getFontScaleF(sharedPrefs.getString("fontsize", "") ?: "")
        }
        return sFontScale
    }


    /**
     * 将字体缩放比例转换为信息流字号类型
     * @param fontScale Float
     * @return Int
     */
    fun getInfoStreamFontLv(fontScale: Float) :Int{
        // For example, 1.6f gives level 3, which is FONT_TYPE_LARGE_1 (4). A scale outside the
        // table gives level 1, which is FONT_TYPE_NORMAL.
        return when(getFontLv(fontScale)){
            0 -> FONT_TYPE_SMALL
            1 -> FONT_TYPE_NORMAL
            2 -> FONT_TYPE_LARGE
            3 -> FONT_TYPE_LARGE_1
            else -> FONT_TYPE_NORMAL
        }

    }

    /**
     * onFontScaleChanged fires on every radio change for preview, and onDismiss fires when either
     * dialog's cancel button is pressed.
     */
    interface FontScaleListener {
        fun onFontScaleChanged(newFontScale: Float)
        fun onDismiss()
    }

}
