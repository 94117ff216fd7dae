/*
 * Keeps the child-mode switch, its password and today's used time in the "ChildMode" preferences.
 * Use is timed with elapsed realtime: resumeTimer starts a span and pauseTimer adds it to the
 * stored total. isWithinTime compares the stored total plus any running span with the daily limit
 * set by init. A correct password through verifyPassword restarts the allowance, and
 * verifyQuitPassword turns the mode off and clears the stored data. The first call that passes a
 * context caches the application context, which the private time helpers need because they pass
 * null.
 */
package childmode

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 青少年模式管理：开关、独立密码、每日使用时长限制。
 * 数据存在 SharedPreferences "ChildMode"（密码键 "password"，与 ChildrenModeTimeoutDialog 读取的一致）。
 * (The callers also name it security.ChildModeManager; this is the one class.)
 */
class ChildModeManager private constructor() {

    companion object {
        private const val PREFS = "ChildMode"
        private const val KEY_PASSWORD = "password"
        private const val KEY_CHILD_MODE = "isChildMode"
        private const val KEY_USED_TIME = "usedTime"
        private const val KEY_USED_DAY = "usedDay"

        /**
         * Lazy singleton; with the private constructor, getInstance is the only way to obtain the
         * manager.
         */
        private val INSTANCE by lazy { ChildModeManager() }

        @JvmStatic
        fun getInstance(): ChildModeManager = INSTANCE
    }

    /**
     * Set by init or by the first prefs call that has a context; usedTime and saveUsedTime reach
     * storage only through it.
     */
    private var appContext: Context? = null

    /** 每日可用时长（毫秒），由 init 设置 */
    private var limitMillis: Long = TimeUnit.MINUTES.toMillis(40)

    /** 本次计时开始的 elapsedRealtime，-1 表示暂停中 */
    private var resumeAt: Long = -1L

    /** prefs 不可用时（未 init）的内存计时 */
    private var usedInMemory: Long = 0L

    /**
     * @param limitMinutes 每日可用时长（分钟）
     */
    fun init(context: Context, limitMinutes: Long) {
        appContext = context.applicationContext
        limitMillis = TimeUnit.MINUTES.toMillis(limitMinutes)
    }

    private fun prefs(context: Context?): SharedPreferences? {
        // A given context wins, then the cached one; with neither the store is unavailable and
        // callers fall back to defaults or the in-memory total.
        val ctx = context?.applicationContext ?: appContext ?: return null
        if (appContext == null) appContext = ctx
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun isChildMode(context: Context): Boolean =
        prefs(context)?.getBoolean(KEY_CHILD_MODE, false) ?: false

    /** 设置密码并开启青少年模式，使用时长从零开始 */
    fun savePassword(context: Context, pwd: String) {
        val p = prefs(context) ?: return
        p.edit()
            .putString(KEY_PASSWORD, pwd)
            .putBoolean(KEY_CHILD_MODE, true)
            .apply()
        resetUsedTime()
    }

    /**
     * Makes the same writes as savePassword, but a null context falls back to the cached one, and
     * with none nothing is saved.
     */
    fun openChildMode(context: Context?, pwd: String) {
        val p = prefs(context) ?: return
        p.edit()
            .putString(KEY_PASSWORD, pwd)
            .putBoolean(KEY_CHILD_MODE, true)
            .apply()
        resetUsedTime()
    }

    private fun isRightPassword(context: Context?, pwd: String?): Boolean {
        val saved = prefs(context)?.getString(KEY_PASSWORD, null)
        // A missing or empty saved password never matches, so an empty input cannot pass when no
        // password is set.
        return !saved.isNullOrEmpty() && saved == pwd
    }

    fun checkPassword(activity: Activity, pwd: String?): Boolean = isRightPassword(activity, pwd)

    /** 超时锁定后解锁：密码正确则重新开始一段可用时长 */
    fun verifyPassword(context: Context, pwd: String?): Boolean {
        if (!isRightPassword(context, pwd)) return false
        // A correct password restarts the allowance from zero rather than adding time to what is
        // left.
        setDelayed(true)
        return true
    }

    /** 退出青少年模式：密码正确则关闭青少年模式 */
    fun verifyQuitPassword(context: Context, pwd: String?): Boolean {
        if (!isRightPassword(context, pwd)) return false
        exitChildMode(context)
        return true
    }

    fun exitChildMode(context: Context) {
        prefs(context)?.let { closeChildMode(it) }
    }

    /** 关闭青少年模式并清除密码 */
    fun closeChildMode(prefs: SharedPreferences) {
        prefs.edit()
            .putBoolean(KEY_CHILD_MODE, false)
            .remove(KEY_PASSWORD)
            .remove(KEY_USED_TIME)
            .remove(KEY_USED_DAY)
            .apply()
        // Only the in-memory total is cleared here; a running timer keeps its start point.
        usedInMemory = 0L
    }

    /** 延时：再给一段完整的可用时长 */
    fun setDelayed(delayed: Boolean) {
        if (delayed) resetUsedTime()
    }

    fun pauseTimer() {
        if (resumeAt < 0) return
        val now = SystemClock.elapsedRealtime()
        // The span is clamped at zero, so a resume time later than now adds nothing; resumeAt -1
        // then marks the timer as paused.
        saveUsedTime(usedTime() + (now - resumeAt).coerceAtLeast(0))
        resumeAt = -1L
    }

    fun resumeTimer(nowElapsed: Long) {
        // The value must come from SystemClock.elapsedRealtime, because pauseTimer and
        // isWithinTime subtract it from that clock.
        resumeAt = nowElapsed
    }

    /** 今日使用时长是否仍在限制内 */
    fun isWithinTime(context: Context): Boolean {
        // Called only for its side effect of caching the application context, so that usedTime can
        // read storage.
        prefs(context)
        val running = if (resumeAt >= 0) SystemClock.elapsedRealtime() - resumeAt else 0L
        // With a 40-minute limit (2,400,000 ms), 2,000,000 ms stored and 500,000 ms running, the
        // total of 2,500,000 is not below the limit, so this returns false.
        return usedTime() + running.coerceAtLeast(0) < limitMillis
    }

    private fun resetUsedTime() {
        saveUsedTime(0L)
        // A running span restarts from now, so time from before the reset is not added again at
        // the next pause.
        if (resumeAt >= 0) resumeAt = SystemClock.elapsedRealtime()
    }

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    private fun usedTime(): Long {
        val p = prefs(null) ?: return usedInMemory
        // Stored time counts only when its day stamp equals today's yyyyMMdd, so each new day
        // starts at zero without an explicit reset.
        return if (p.getString(KEY_USED_DAY, null) == today()) p.getLong(KEY_USED_TIME, 0L) else 0L
    }

    private fun saveUsedTime(used: Long) {
        usedInMemory = used
        prefs(null)?.edit()?.putString(KEY_USED_DAY, today())?.putLong(KEY_USED_TIME, used)?.apply()
    }
}
