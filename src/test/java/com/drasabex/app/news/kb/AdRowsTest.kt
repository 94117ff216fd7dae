package com.drasabex.app.news.kb

import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.ad.TTAdManagerHolder
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.entity.TTAdData
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import com.drasabex.app.news.kb.tools.FlashlightActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * From the program's start: the Baidu and Pangle stand-ins fetch plain ads from the local server
 * (GET /ads); the feed puts them at its ad positions, the flashlight screen in its banner slot.
 */
@RunWith(RobolectricTestRunner::class)
class AdRowsTest {
    private val server = AppStart.server()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("news.server")
    }

    /** All TextViews under [view]. */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The on-screen row of [position], scrolling down to it. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        Screens.idleUntil(3000) {
            list.findViewHolderForAdapterPosition(position) != null || false.also { list.scrollBy(0, 100) }
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Mine → flashlight (a device with a flash unit): the screen as the Mine row starts it. */
    private fun openFlashlight(activity: TabActivity): FlashlightActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        activity.findViewById<View>(R.id.bottom_item_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.cl_flashlight).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FlashlightActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FlashlightActivity::class.java, intent).setup().get()
    }

    /** Channel 推荐 (12 served items): ad rows at 2, 5, 8, 11, each a plain ad view with its title; its × removes it. */
    @Test
    fun feedShowsAdRowsAtItsPositionsAndTheCrossRemovesOne() {
        // Robolectric keeps static state between the tests of one JVM (one process for the app): forget the Pangle
        // init/start of an earlier test (done there with that test's config, or its answer dropped) and its cached ads.
        for (field in listOf("initialized", "starting")) {
            TTAdManagerHolder::class.java.getDeclaredField(field).apply { isAccessible = true }.setBoolean(null, false)
        }
        MainFragment.mCacheAdLists.clear()
        val activity = AppStart.startAndAgree()
        activity.findViewById<TabLayout>(R.id.tabs1).getTabAt(0)!!.view.performClick()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = (pager.adapter!!.instantiateItem(pager, 0) as View).findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as NewsListAdapter
        Screens.idleUntil(15000) { adapter.getData().isNotEmpty() }
        val rows = adapter.getData()
        assertEquals(12, rows.size)
        assertEquals(listOf(2, 5, 8, 11), rows.indices.filter { rows[it] is TTAdData })
        assertTrue(listOf(2, 5, 8, 11).all { adapter.getItemViewType(it) in listOf(5, 15) })

        // scrolled down the list: each ad row shows its ad (Baidu's pool gives 3, Pangle the rest); the × of row 11, then of row 2
        val lastAd = rows[11]
        val firstAd = rows[2]
        for (position in listOf(2, 5, 8, 11)) {
            val row = rowAt(list, position)
            assertTrue(texts(row).any { it.text.startsWith("本地测试广告") })
            assertTrue(texts(row).any { it.text == "广告" })
        }
        texts(rowAt(list, 11)).first { it.text == "×" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(0)
        texts(rowAt(list, 2)).first { it.text == "×" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, adapter.getData().size)
        assertFalse(adapter.getData().contains(lastAd) || adapter.getData().contains(firstAd))
    }

    /** Mine → flashlight: the banner slot shows a served ad with its title. */
    @Test
    fun flashlightBannerSlotShowsAnAd() {
        val flashlight = openFlashlight(AppStart.startAndAgree())
        val slot = flashlight.findViewById<ViewGroup>(R.id.rl_container)
        Screens.idleUntil(5000) { slot.childCount > 0 }
        assertTrue(texts(slot).any { it.text.startsWith("本地测试广告") })
    }

    /** Audit mode (the served config for channel huawei): no ad is asked for, the flashlight banner slot stays empty. */
    @Test
    fun auditModeLoadsNoAd() {
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")
        val activity = AppStart.open().get()
        Screens.idleUntil(10000) { SPUtils.getInstance().getBooleanOrNull("Audit_mode") != null }
        assertEquals(true, SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        AppStart.agree()
        Screens.idleUntil(3000) { false }
        val flashlight = openFlashlight(activity)
        Screens.idleUntil(2000) { false }
        assertEquals(0, flashlight.findViewById<ViewGroup>(R.id.rl_container).childCount)
        assertTrue(server.adsServed.isEmpty())
    }
}
