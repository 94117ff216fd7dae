/*
 * Drives the bottom bar's "mine" tab of `TabActivity` under Robolectric against a local server
 * that is started before each test and stopped after it. Most tests go through `openMine`, which
 * sets the shared `tabs` field that `tap` and the default argument of `next` rely on; those
 * helpers therefore only work after it, or after `tabs` is assigned directly. A row click is
 * checked through the next started intent that Robolectric recorded. That intent is often then
 * used to build the target activity, whose screen is checked in turn. Some tests also check
 * settings written to `SPUtils`, `BooleanSettingStore` or `EventBus`, or the camera manager's
 * torch state.
 */
package com.drasabex.app.news.kb

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.drasabex.app.news.infostream.app.config.BooleanSettingStore
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.ui.activity.FavoriteActivity
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.kb.tools.FlashlightActivity
import com.drasabex.app.news.kb.tools.MagnifyingGlassActivity
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Tab 2 "我的", reached from the program's start (TabActivity, agree, bottom bar "我的"). */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * A new server is started for every test, and `stop` shuts it down.
     */
    private lateinit var server: localserver.LocalServer
    private lateinit var tabs: TabActivity

    /**
     * `AppStart.server()` runs before each test, so every test starts against a fresh server.
     */
    @Before fun start() { server = AppStart.server() }
    /**
     * The `news.server` property is cleared so a later test does not start with this test's server
     * address.
     */
    @After fun stop() { server.stop(); System.clearProperty("news.server") }

    /** Opens the app, agrees, taps the bottom bar's "我的". */
    private fun openMine(): TabActivity {
        tabs = AppStart.startAndAgree()
        tabs.findViewById<View>(R.id.bottom_item_mine).performClick()
        // An always-false condition means it idles the full 200 ms, letting the tab switch finish
        // before the visibility check.
        Screens.idleUntil(200) { false }
        // A failure here means the tab never showed, so the tests after it would be testing the
        // wrong screen.
        assertTrue(tabs.findViewById<View>(R.id.view_font).isShown)
        return tabs
    }

    /**
     * Clicks the view directly, with no touch events, then idles 100 ms so any posted work runs.
     */
    private fun tap(id: Int) { tabs.findViewById<View>(id).performClick(); Screens.idleUntil(100) { false } }
    /**
     * Each call removes one intent from the started-activity queue, so calls must match the order
     * of the clicks. With no intent left, the `!!` that callers apply to `component` fails.
     */
    private fun next(from: Activity = tabs): Intent = shadowOf(from).nextStartedActivity

    /**
     * A subscriber that collects each title size posted on the default `EventBus`. It receives
     * sizes only while registered.
     */
    class Seen { val sizes = mutableListOf<Float>()
        @Subscribe fun on(e: MessageResetSettingTitleSizeEvent) { sizes.add(e.titleSize) } }

    @Test fun fontSizeIsSavedAndRestartsTheApp() {
        openMine()
        val seen = Seen().also { EventBus.getDefault().register(it) }
        tap(R.id.view_font)
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing the oversize option posts one event with size 28, before anything is confirmed.
        dialog.findViewById<View>(R.id.rb_oversize).performClick()
        assertEquals(listOf(28f), seen.sizes)                      // MessageResetSettingTitleSizeEvent
        dialog.findViewById<View>(R.id.positiveTextView).performClick()
        // Confirming the size opens a second dialog, which is now the latest one.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog  // "字号调整后需要重启…才能生效"
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idleUntil(100) { false }
        assertEquals("xxl", SPUtils.getInstance().getString("fontsize"))
        assertEquals(28, FontSizeUtil.getDefaultSize())           // what text reads from now on
        // The restart is observed as a started `RebootService` whose "pid" extra equals this
        // process's id.
        val reboot = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService  // MessageEvent -> TabActivity
        assertEquals(RebootService::class.java.name, reboot.component!!.className)
        assertEquals(android.os.Process.myPid(), reboot.getIntExtra("pid", -1))
        EventBus.getDefault().unregister(seen)
    }

    @Test fun childModeRowOpensTheTip() {
        openMine(); tap(R.id.view_child)
        assertEquals(ChildTipActivity::class.java.name, next().component!!.className)
    }

    @Test fun favouritesRowOpensFavourites() {
        openMine(); tap(R.id.view_favorites)
        assertEquals(FavoriteActivity::class.java.name, next().component!!.className)
    }

    /**
     * Both the row and the icon toggle the same store key, on → off → on. Each read passes the
     * default opposite to the expected value, so a missing key fails rather than passing.
     */
    @Test fun recommendSwitchFlipsTheStoreAndIcon() {
        openMine()
        val icon = tabs.findViewById<ImageView>(R.id.iv_personality)
        assertEquals(R.drawable.icon_switch_on, shadowOf(icon.drawable).createdFromResId)
        tap(R.id.view_personality)
        assertFalse(BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true))
        assertEquals(R.drawable.icon_switch_off, shadowOf(icon.drawable).createdFromResId)
        tap(R.id.iv_personality)
        assertTrue(BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", false))
        assertEquals(R.drawable.icon_switch_on, shadowOf(icon.drawable).createdFromResId)
    }

    @Test fun clearCacheRecordsTheSizeAndDeletesNothing() {
        openMine()
        // A 4096-byte file is put in the cache directory beforehand, so the check at the end can
        // see whether clearing removed it.
        val file = File(tabs.cacheDir, "kept.bin").apply { writeBytes(ByteArray(4096)) }
        tap(R.id.view_clean_cache)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clearing finishes asynchronously. The test idles up to 3000 ms until the toast text
        // appears.
        Screens.idleUntil(3000) { ShadowToast.getTextOfLatestToast() == "清理完成" }
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
        assertTrue(file.exists())
        // The value stored under `bd_cpu_cache_size` must equal the cache total measured now,
        // which still includes the kept file.
        assertEquals(CacheUtil.getTotalCacheSize(tabs), SPUtils.getInstance().getLong("bd_cpu_cache_size", 0))
    }

    /** The page that CommonWebActivity, opened by [intent], loads: a file of the app's assets with [title] in it. */
    private fun assertPage(intent: Intent, title: String) {
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        Screens.idleUntil(200) { false }
        // The `WebView` is the first child of the container, added at runtime rather than declared
        // by id.
        val web = page.findViewById<ViewGroup>(R.id.fl_web_view_container).getChildAt(0) as WebView
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("file:///android_asset/"))
        val asset = url.removePrefix("file:///android_asset/").substringBefore('?')
        assertTrue(page.assets.open(asset).reader().readText().contains("<h1>$title</h1>"))
        // The screenshot is named after the asset path.
        Screens.shoot(page, asset)
    }

    /**
     * Native graphics and a fixed 360x640dp xhdpi screen give views real sizes, which
     * `Screens.tap` and `Screens.shoot` are used with.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aboutUsShowsVersionAgreementFeedbackAndUpdate() {
        openMine(); tap(R.id.view_about_us)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, next()).setup().get()
        assertEquals("1.0.8", about.findViewById<TextView>(R.id.tv_app_version).text.toString())
        Screens.tap(about, about.findViewById(R.id.item_user_agreement))
        val agreement = next(about)
        assertEquals(CommonWebActivity::class.java.name, agreement.component!!.className)
        assertEquals("agreement", agreement.getStringExtra("type"))
        assertPage(agreement, "用户协议")
        Screens.tap(about, about.findViewById(R.id.item_priva_policy))
        val privacy = next(about)
        assertEquals("privacy", privacy.getStringExtra("type"))
        assertPage(privacy, "隐私政策")
        Screens.tap(about, about.findViewById(R.id.item_feedback))
        val feedback = next(about)
        val url = feedback.getStringExtra("url")!!
        // The feedback URL must end with the platform, version, the channel from `ChannelHelper`,
        // and the package name as query parameters.
        assertTrue(url, url.endsWith("?platform=android&versionName=1.0.8&channel=" +
            com.drasabex.app.news.infostream.business.helper.ChannelHelper.getChannel() + "&pkg=com.drasabex.app.news.kb"))
        assertPage(feedback, "意见反馈")
        // With the stored latest version equal to the installed one, the version row only shows a
        // toast.
        SPUtils.getInstance().putString("finalVersion", "1.0.8")
        about.findViewById<View>(R.id.item_version_info).performClick()
        assertEquals("当前版本已是最新", ShadowToast.getTextOfLatestToast())
        // "1.0.10" against "1.0.8" must count as newer, which a plain string comparison would not
        // give. The row then opens the store details intent.
        SPUtils.getInstance().putString("finalVersion", "1.0.10")
        about.findViewById<View>(R.id.item_version_info).performClick()
        assertEquals("market://details?id=com.drasabex.app.news.kb", next(about).dataString)
    }

    @Test fun flashlightTurnsTheTorchOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(CameraManager::class.java)
        // Camera "0" with default characteristics. The package manager reports no flash feature
        // yet.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        openMine(); tap(R.id.cl_flashlight)
        val intent = next()
        // no flash unit: the button is disabled
        val none = Robolectric.buildActivity(FlashlightActivity::class.java, intent).setup().get()
        assertFalse(none.findViewById<View>(R.id.flashlightButton).isEnabled)
        // Once the flash feature is set, a second activity built from the same intent enables the
        // button.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val controller = Robolectric.buildActivity(FlashlightActivity::class.java, intent).setup()
        val btn = controller.get().findViewById<TextView>(R.id.flashlightButton)
        btn.performClick()
        assertEquals("关闭手电筒", btn.text.toString())
        assertTrue(shadowOf(cm).getTorchMode("0"))
        btn.performClick()
        assertEquals("开启手电筒", btn.text.toString())
        assertFalse(shadowOf(cm).getTorchMode("0"))
        // The third click turns the torch on again, so the following `pause` and `stop` are what
        // turn it off.
        btn.performClick()
        controller.pause().stop()                                  // leaving the screen turns it off
        assertFalse(shadowOf(cm).getTorchMode("0"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun magnifierZoomsBetween20And100Percent() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(CameraManager::class.java)
        // The camera and the flash feature are set before opening, so the magnifier's flashlight
        // button can switch the torch on.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        openMine()
        Screens.tap(tabs, tabs.findViewById(R.id.cl_magnifier))
        val intent = next()
        assertEquals(MagnifyingGlassActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(MagnifyingGlassActivity::class.java, intent).setup().get()
        val shown = a.findViewById<ProgressBar>(R.id.progress_bar)      // the zoom level as a bar
        assertFalse(shown.isIndeterminate)
        // Zoom starts at 20. Each bigger tap adds 20, for example 20 → 40.
        assertEquals(20, shown.progress)
        Screens.tap(a, a.findViewById(R.id.tv_bigger))
        assertEquals(40, a.zoomPercent)
        assertEquals(40, shown.progress)
        // The 80 preset, then bigger, reaches 100. Smaller then returns to 80 and selects the 80
        // marker.
        Screens.tap(a, a.findViewById(R.id.view_click_percent80))
        Screens.tap(a, a.findViewById(R.id.tv_bigger))
        assertEquals(100, shown.progress)
        Screens.tap(a, a.findViewById(R.id.tv_smaller))
        assertEquals(80, shown.progress)
        assertTrue(a.findViewById<View>(R.id.view_percent80).isSelected)
        Screens.tap(a, a.findViewById(R.id.flashlight_button))
        assertTrue(shadowOf(cm).getTorchMode("0"))
        Screens.shoot(a, "magnifier")
    }

    @Test fun auditModeHidesTheTvAndRadioRows() {
        // The channel is stored before the app opens; the served config is expected to answer with
        // audit mode on.
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")   // audit mode in the served config
        tabs = AppStart.open().get()
        // Waits up to 10 s, before agreeing, for the served config to write `Audit_mode`. A null
        // value means it has not arrived yet.
        Screens.idleUntil(10000) { SPUtils.getInstance().getBooleanOrNull("Audit_mode") != null }
        assertEquals(true, SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        AppStart.agree()
        // The tab's views exist only after agreeing, so the test idles until `cl_tv` can be found.
        Screens.idleUntil(3000) { tabs.findViewById<View>(R.id.cl_tv) != null }
        tap(R.id.bottom_item_mine)
        assertFalse(tabs.findViewById<View>(R.id.cl_tv).isShown)
        assertFalse(tabs.findViewById<View>(R.id.cl_radio).isShown)
        assertFalse(tabs.findViewById<View>(R.id.view_wx).isShown)
        assertTrue(tabs.findViewById<View>(R.id.cl_flashlight).isShown)
    }

    /**
     * Without audit mode the TV row is shown and the `view_wx` row stays hidden. The TV and radio
     * rows each open `CommonWebActivity` with a fixed "url" extra.
     */
    @Test fun tvAndRadioRowsOpenTheirPages() {
        openMine()
        assertTrue(tabs.findViewById<View>(R.id.cl_tv).isShown)
        assertFalse(tabs.findViewById<View>(R.id.view_wx).isShown)
        tap(R.id.cl_tv)
        val tv = next()
        assertEquals(CommonWebActivity::class.java.name, tv.component!!.className)
        assertEquals("https://tv.cctv.com/live/m/index.shtml", tv.getStringExtra("url"))
        tap(R.id.cl_radio)
        assertEquals("https://m.cnr.cn/#/pages/broadcast/broadcast", next().getStringExtra("url"))
    }
}
