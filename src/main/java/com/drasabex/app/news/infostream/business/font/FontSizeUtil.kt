/*
 * Maps the "fontsize" preference key (reg, lrg, xlg or xxl) to one of three things: a scale
 * factor, a text size taken from FontSettingUtil.FONT_SIZE_VALUES, or a FontSizeEnum. Each call
 * reads SPUtils again, so a changed preference applies on the next call. Every mapping falls back
 * to the xlg choice for a missing or unknown key. getFontSize and fontSize simply return
 * getDefaultSize.
 */
package com.drasabex.app.news.infostream.business.font

import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

object FontSizeUtil {
    enum class FontSizeEnum {
        REG, LRG, XLG, XXL
    }
    /**
     * 根据字号key返回缩放比例
     */
    fun fontScale(fontsize:String):Float {
        // The keys are matched case-sensitively, so "REG" is not recognised here.
        if (fontsize == "reg") {
            return 1.0f
        }
        if (fontsize == "lrg") {
            return 1.2f
        }
        if (fontsize == "xlg") {
            return 1.4f
        }
        if (fontsize == "xxl") {
            return 1.6f
        }
        // Any other key, including an empty one, gets 1.4f, which is the same as "xlg".
        return 1.4f
    }

    @JvmStatic
    fun getDefaultSize(): Int {
        // Starts at index 2, the xlg size, so an unset or unknown key keeps it. FONT_SIZE_VALUES
        // must hold at least four entries for index 3 below.
        var mDefaultTextSize = FontSettingUtil.FONT_SIZE_VALUES[2]
        val key = SPUtils.getInstance().getString("fontsize")
        LogUtil.debug("key = $key")
        // These are separate ifs rather than else-ifs. Because the keys differ, at most one of
        // them can match.
        if (key.equals("reg")) {
            mDefaultTextSize = FontSettingUtil.FONT_SIZE_VALUES[0]
        }
        if (key.equals("lrg")) {
            mDefaultTextSize = FontSettingUtil.FONT_SIZE_VALUES[1]
        }
        if (key.equals("xlg")) {
            mDefaultTextSize = FontSettingUtil.FONT_SIZE_VALUES[2]
        }
        if(key.equals("xxl")){
            mDefaultTextSize = FontSettingUtil.FONT_SIZE_VALUES[3]
        }
        LogUtil.debug("mDefaultTextSize key = $mDefaultTextSize")
        return mDefaultTextSize
    }


    /** The names FontSizeHelper / NewsDelegate callers use for [getDefaultSize]. */
    @JvmStatic
    fun getFontSize(): Int = getDefaultSize()

    @JvmStatic
    fun fontSize(): Int = getDefaultSize()

    fun getDefaultSizeEnum(): FontSizeEnum {
        val key = SPUtils.getInstance().getString("fontsize")
        if (key.equals("reg")) {
            return FontSizeEnum.REG
        }
        if (key.equals("lrg")) {
            return FontSizeEnum.LRG
        }
        if (key.equals("xlg")) {
            return FontSizeEnum.XLG
        }
        if(key.equals("xxl")){
            return FontSizeEnum.XXL
        }
        // Falls back to XLG, in line with the 1.4f default in fontScale and index 2 in
        // getDefaultSize.
        return FontSizeEnum.XLG
    }




}
