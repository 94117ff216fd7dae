package com.drasabex.app.news.kb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.kb.tools.FlashlightActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issue 13, from the program's start: the ad SDK stand-ins answer "no ad", so the ad slots stay empty
 * and the screens around them still work.
 */
@RunWith(RobolectricTestRunner::class)
class AdRowsTest {
    private val server = AppStart.server()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("news.server")
    }

    /** Job 1: channel 推荐 (12 served items) asks Baidu and Pangle for the 4 ad rows; with no ad the page keeps its 8 news rows. */
    @Test
    fun feedWithoutAdsShowsItsNewsRows() {
        val activity = AppStart.startAndAgree()
        activity.findViewById<TabLayout>(R.id.tabs1).getTabAt(0)!!.view.performClick()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = (pager.adapter!!.instantiateItem(pager, 0) as View).findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as NewsListAdapter
        Screens.idleUntil(15000) { adapter.getData().isNotEmpty() }
        assertEquals(8, adapter.getData().size)
        assertTrue(adapter.getData().none { it.type == "TTAd" || it.type == "ad" })
        assertTrue((0 until adapter.getData().size).none { adapter.getItemViewType(it) in listOf(3, 5, 7, 15) })
    }

    /** Job 2: Mine → flashlight: the banner slot asks for an ad, gets none and stays empty; the screen works. */
    @Test
    fun flashlightBannerSlotStaysEmptyWithoutAd() {
        val activity = AppStart.startAndAgree()
        activity.findViewById<View>(R.id.bottom_item_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.cl_flashlight).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FlashlightActivity::class.java.name, intent.component!!.className)
        val flashlight = Robolectric.buildActivity(FlashlightActivity::class.java, intent).setup().get()
        Screens.idleUntil(2000) { false }
        assertEquals(0, flashlight.findViewById<ViewGroup>(R.id.rl_container).childCount)
        assertTrue(!flashlight.isFinishing)
    }
}
