package com.drasabex.app.news.kb

import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.ui.adapter.MainTabAdapter
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 3 job 3 (bottom bar over the tab pager) and issue 5: tab 0 hosts the news stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InfoStreamApp::class)
class TabsUiTest {

    @Test
    fun bottomBarSwitchesThePagerAndTellsTheListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val pager = CustomNoScrollViewPager(activity).apply { id = android.R.id.list }
        val bar = BottomBarLayout(activity)
        val items = List(3) { i -> BottomBarItem(activity).apply { setText("tab$i") } }
        items.forEach { bar.addView(it) }
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(bar)
        activity.setContentView(root)
        pager.adapter = MainTabAdapter(List(3) { Fragment() }, activity.supportFragmentManager)
        bar.setViewPager(pager)
        val seen = mutableListOf<Pair<Int, Int>>()
        bar.setOnItemSelectedListener { _, previous, current -> seen.add(previous to current) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(items[0].isSelected)
        items[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(0 to 2), seen)
        assertTrue(items[2].isSelected)
        assertFalse(items[0].isSelected)

        bar.setCurrentItem(1)
        assertEquals(1, pager.currentItem)
        assertEquals(2 to 1, seen.last())

        // the colour setter takes a colour resource id
        items[1].setNormalTextColor(android.R.color.holo_red_dark)
        assertEquals(activity.getColor(android.R.color.holo_red_dark), items[1].textView.currentTextColor)
    }

    @Test
    fun wrapMainFragmentHostsTheNewsStream() {
        Constants.initConfig()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, WrapMainFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.fragments.first()
            .childFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(main is MainFragment)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs1)
        assertNotNull(tabs)
        assertTrue(tabs!!.tabCount > 0)
    }
}
