/*
 * Drives the app's audit-mode home, simple mode, channel ordering, search screens and content
 * collector through Robolectric, against a local server that each test instance starts when it is
 * built and stopServer stops afterwards. Screens are reached through AppStart or built directly
 * from intents. The tests then poll with Screens.idleUntil until lists fill, and check adapters,
 * started intents, values stored through SPUtils and the server's recorded state. Process death is
 * imitated by saving an activity's bundle, destroying it, emptying static channel caches and
 * rebuilding the screen from that bundle.
 */
package com.drasabex.app.news.kb

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.ViewConfiguration
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.ui.activity.ApiCollectorActivity
import com.drasabex.app.news.infostream.ui.activity.AuditModeActivity
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivity
import com.drasabex.app.news.infostream.ui.fragment.TqkxAuditModeFragment
import com.drasabex.app.news.infostream.ui.activity.ChannelSortActivity
import com.drasabex.app.news.infostream.ui.activity.DetailsActivity
import com.drasabex.app.news.infostream.ui.activity.SettingsActivity2
import com.drasabex.app.news.infostream.ui.activity.SettingsAuditActivity
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivityV2
import com.drasabex.app.news.infostream.ui.fragment.AuditApiFragment
import com.drasabex.app.news.infostream.ui.fragment.AuditApiItemFragment
import com.drasabex.app.news.infostream.ui.fragment.SpgtxAuditModeFragment
import com.drasabex.app.news.infostream.ui.fragment.YilanAuditApiItemFragment
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.infostream.ui.search.AuditSearchActivity
import com.drasabex.app.news.infostream.ui.search.SearchActivity
import com.drasabex.app.news.infostream.ui.view.sort.ChannelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.drasabex.app.news.infostream.R as IR

/** Audit mode, simple mode, channel sorting, search and the content collector. */
@RunWith(RobolectricTestRunner::class)
class AuditSimpleSearchCollectorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Declared as var because the tqkx test swaps in a server over a copied data folder;
     * stopServer then stops whichever server is current.
     */
    private var server = AppStart.server()

    @After
    fun stopServer() {
        server.stop()
        // Removes the stopped server's address from the JVM-wide system properties, which outlive
        // this test instance.
        System.clearProperty("news.server")
    }

    /**
     * Depth-first, pre-order search: the root is tested first, then each child subtree from left
     * to right. It returns the first view of the type, or null if none matches.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** [controller]'s screen saved and ended with its process (whose static fields [clear] empties), then restored from what it saved: its first list, once the pages are back. */
    private fun restoredAfterProcessDeath(controller: org.robolectric.android.controller.ActivityController<out android.app.Activity>, clear: () -> Unit): RecyclerView {
        val cls = controller.get().javaClass
        val state = android.os.Bundle()
        // Follows the system's order: the bundle is filled while the activity is paused, before
        // stop and destroy, so it holds the fragments' saved state.
        controller.pause().saveInstanceState(state).stop().destroy()
        // Runs after destroy and before the rebuild, so the restored screen finds empty static
        // lists and has to load its channels again.
        clear()
        // A fresh intent naming only the class: the restored screen gets nothing from the old
        // intent, only from the saved bundle.
        val restored = Robolectric.buildActivity(cls, Intent(app, cls)).setup(state).get()
        var list: RecyclerView? = null
        // Restored pages are added asynchronously, so this polls; `also` keeps the found list for
        // the return.
        Screens.idleUntil(3000) { find(restored.window.decorView, RecyclerView::class.java).also { list = it } != null }
        return list!!
    }

    /** The server's config puts the app's channel (huawei in the sample data) in audit mode. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun serverAuditConfigOpensAuditHomeWithServedNews() {
        // Stored before TabActivity opens, so the config answered at startup is the one for this
        // channel, which the sample data puts in audit mode.
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")
        val tabs = AppStart.open().get()
        // Audit_mode stays null until the config answer is stored; getBooleanOrNull tells "not
        // yet" apart from false.
        Screens.idleUntil(10000) { SPUtils.getInstance().getBooleanOrNull("Audit_mode") != null }
        assertEquals(true, SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        // Agreeing only after the config arrives means the tabs are built with audit mode already
        // set.
        AppStart.agree()
        val pager = tabs.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        Screens.idleUntil(3000) { pager.adapter != null }

        // The home fragment sits in WrapMainFragment's child fragment_container, not in the
        // activity's own manager.
        val wrap = tabs.supportFragmentManager.fragments.first { it is WrapMainFragment }
        val home = wrap.childFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(home is AuditApiFragment)
        val rv = find(home!!.requireView(), RecyclerView::class.java)!!
        // Waits for laid-out children as well as items, because getChildAt(0) below needs a bound
        // row.
        Screens.idleUntil(10000) { (rv.adapter?.itemCount ?: 0) >= 10 && rv.childCount > 0 }
        assertTrue(rv.adapter!!.itemCount >= 10)                       // news.json, channel 1022
        val picture = rv.getChildAt(0).findViewById<android.widget.ImageView>(IR.id.image_cc)
        // The row's picture loads asynchronously after the row is bound.
        Screens.idleUntil(10000) { picture.drawable != null }
        assertNotNull(picture.drawable)                                  // the one-picture row's green.png
        rv.getChildAt(0).performClick()
        val detail = shadowOf(tabs).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, detail.component!!.className)
        // The detail URL is built from the first served item of channel 1022.
        assertTrue(detail.getStringExtra("url")!!.endsWith("/article/1022/1022-1"))

        val setting = home.requireView().findViewById<View>(IR.id.ll_title_setting)   // the settings icon
        // The content becomes visible later, and a tap on a view that is not shown would not reach
        // it.
        Screens.idleUntil(3000) { setting.isShown }                       // TabActivity shows its content
        Screens.shoot(tabs, "audit_home")
        Screens.tap(tabs, setting)
        val settings = shadowOf(tabs).nextStartedActivity
        assertEquals(SettingsAuditActivity::class.java.name, settings.component!!.className)
        // The started intent is turned into a live activity only to take its screenshot.
        Screens.shoot(Robolectric.buildActivity(SettingsAuditActivity::class.java, settings).setup().get(), "settings_audit")
    }

    /** The flavour branch: a tqkx build in audit mode shows the Yilan video pages; the audit activities work when started. */
    @Test
    fun tqkxAuditHomeListsServedVideosAndAuditActivitiesWork() {
        // serve a copy of the sample data with two videos in the audit channel 1022
        val data = java.nio.file.Files.createTempDirectory("audit-data").toFile()
        // The copy leaves the shared sample data untouched for other tests.
        java.io.File("stubs/server/data").copyRecursively(data)
        val videos = java.io.File(data, "videos.json")
        // Strips the closing bracket and appends two objects, so the JSON array stays valid. For
        // example, "[{a}]" becomes "[{a},{y1},{y2}]". This expects the file to end with "]".
        videos.writeText(videos.readText().trim().removeSuffix("]") +
            """,{"channel_id":1022,"video_id":"y1","title":"审核视频一","h5_url":"/article/video/y1"},""" +
            """{"channel_id":1022,"video_id":"y2","title":"审核视频二","h5_url":"/article/video/y2"}]""")
        server.stop()
        // Port 0 picks a free port, so the base URL changes and the property must be set again.
        server = localserver.LocalServer.start(0, data)
        System.setProperty("news.server", server.baseUrl)

        // Set before the app opens, so the audit home chosen is the tqkx one.
        com.drasabex.app.news.infostream.app.BuildHolder.FLAVOR = "tqkx"
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")
        val tabs = AppStart.open().get()
        Screens.idleUntil(10000) { SPUtils.getInstance().getBooleanOrNull("Audit_mode") != null }
        AppStart.agree()
        Screens.idleUntil(3000) { tabs.findViewById<CustomNoScrollViewPager>(R.id.vp_content).adapter != null }
        val wrap = tabs.supportFragmentManager.fragments.first { it is WrapMainFragment }
        val home = wrap.childFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(home is TqkxAuditModeFragment)
        var rv: RecyclerView? = null                                      // the first Yilan page, once it is added
        // Pages are added after the fragment's view exists; at least 2 items means both added
        // videos are listed.
        Screens.idleUntil(10000) {
            rv = find(home!!.requireView(), RecyclerView::class.java)
            (rv?.adapter?.itemCount ?: 0) >= 2 && rv!!.childCount > 0
        }
        rv!!.getChildAt(0).performClick()
        // The relative h5_url of y1 comes back joined to the server's base URL.
        assertEquals(server.baseUrl + "/article/video/y1", shadowOf(tabs).nextStartedActivity.getStringExtra("url"))
        // a finger pulling the list down refreshes it; the header goes once the videos are back
        val refresh = rv!!.parent as com.scwang.smartrefresh.layout.SmartRefreshLayout
        Screens.idleUntil(3000) { rv!!.isShown }
        // A drag from 20% to 80% of the list's height, a downward pull that starts a refresh.
        Screens.swipe(tabs, rv!!, 0.2f, 0.8f)
        // Checked right after the gesture, before the reloaded videos arrive.
        assertTrue(refresh.isRefreshing)
        Screens.idleUntil(10000) { !refresh.isRefreshing }
        assertFalse(refresh.isRefreshing)
        assertTrue(rv!!.adapter!!.itemCount >= 2)

        // the same pages, restored by the system after it ended the app in the background, load again
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow attaches the fragment at once, so its view exists before the search below.
        host.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, SpgtxAuditModeFragment()).commitNow()
        Screens.idleUntil(3000) { find(host.get().window.decorView, RecyclerView::class.java) != null }
        // Empties the static channel list of these pages, so the restored pages must fetch
        // channels again.
        val videos2 = restoredAfterProcessDeath(host) { YilanAuditApiItemFragment.mApiChannels = emptyList() }
        Screens.idleUntil(10000) { (videos2.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(videos2.adapter!!.itemCount >= 2)

        // nothing opens these two: started by their intents they list the audit channel's served news
        for (cls in listOf(AuditModeActivity::class.java, SimpleModeActivity::class.java)) {
            // Each activity is built straight from an intent naming its class, then restored once
            // after a simulated process death.
            val controller = Robolectric.buildActivity(cls, Intent(app, cls)).setup()
            val list = find(controller.get().window.decorView, RecyclerView::class.java)!!
            Screens.idleUntil(10000) { (list.adapter?.itemCount ?: 0) >= 10 }
            assertTrue(cls.simpleName, list.adapter!!.itemCount >= 10)
            val again = restoredAfterProcessDeath(controller) { AuditApiItemFragment.mApiChannels = emptyList() }
            Screens.idleUntil(10000) { (again.adapter?.itemCount ?: 0) >= 10 }
            assertTrue(cls.simpleName, again.adapter!!.itemCount >= 10)
        }
    }

    /** Disagree → "use simple mode": the template feed's first page, then consent restarts into the tabs. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun simpleModeShowsFirstPageAndConsentRestartsIntoTabs() {
        val tabs = AppStart.open().get()
        val dialog = AppStart.agreementDialog()!!
        // Disagreeing shows the dialog's second choice; finishA then starts simple mode, read back
        // from the started intent.
        dialog.findViewById<View>(IR.id.disagree).performClick()
        dialog.findViewById<View>(IR.id.finishA).performClick()
        val intent = shadowOf(tabs).nextStartedActivity
        val simple = Robolectric.buildActivity(SimpleModeActivityV2::class.java, intent).setup().get()

        val rv = find(simple.findViewById(IR.id.frame_container), RecyclerView::class.java)!!
        Screens.idleUntil(10000) { (rv.adapter?.itemCount ?: 0) > 0 }
        assertTrue(rv.adapter!!.itemCount > 0)                          // feed/1022.json
        assertNull(AppStart.agreementDialog())                          // no consent asked before the end of the page

        // swipe up to the end of the list: the list stops asking, one consent dialog shows, the app stays responsive
        val shown = ShadowDialog.getShownDialogs().size
        val layout = rv.layoutManager as LinearLayoutManager
        // At most 30 swipes: stops once the last item is visible, or after 30 even if the end is
        // never reached.
        for (i in 0 until 30) {
            if (layout.findLastVisibleItemPosition() == rv.adapter!!.itemCount - 1) break
            Screens.swipe(simple, rv, 0.8f, 0.2f)
            Screens.idleUntil(200) { false }
        }
        Screens.idleUntil(1000) { false }
        // Exactly one more: reaching the end does not stack repeated consent dialogs.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertNotNull(AppStart.agreementDialog())
        println("simple mode's end: ${Screens.shoot(simple, "simple-end")}, ${Screens.shoot(AppStart.agreementDialog()!!, "simple-consent")}")
        val consent = AppStart.agreementDialog()!!
        consent.findViewById<View>(IR.id.disagree).performClick()        // simple mode's consent: disagreeing only closes
        // In simple mode's consent, disagreeing turns finishA into the close-app text instead of
        // another simple-mode offer.
        assertEquals(app.getString(IR.string.txt_close_app), consent.findViewById<android.widget.TextView>(IR.id.finishA).text.toString())
        simple.findViewById<View>(IR.id.tv_close).performClick()
        AppStart.agree()
        // The "agree" flag is written asynchronously, so the test polls for it.
        Screens.idleUntil(1000) { SPUtils.getInstance().getBoolean("agree", false) }
        assertTrue(SPUtils.getInstance().getBoolean("agree", false))
        Screens.idleUntil(500) { false }
        // The restart after consent is requested by starting RebootService.
        assertEquals(RebootService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // With "agree" stored, a fresh open skips the dialog and builds the 3-page tab pager.
        val again = AppStart.open().get()                                 // the restarted app: no dialog, the tabs
        assertNull(AppStart.agreementDialog())
        val pager = again.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        Screens.idleUntil(3000) { pager.adapter != null }
        assertEquals(3, pager.adapter!!.count)
    }

    /** The channel tabs' settings control → settings → channel management; ChannelSortActivity drags. */
    @Test
    fun channelManagementSavesTheDraggedOrder() {
        val tabs = AppStart.startAndAgree()
        tabs.findViewById<View>(IR.id.iv_title_setting).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity2::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        settings.findViewById<View>(IR.id.rl_channel_manage).performClick()
        val channelIntent = shadowOf(settings).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, channelIntent.component!!.className)
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, channelIntent).setup().get()
        // The saved order before the move, read through the same ConfigHelper that reads it back
        // after.
        val before = ConfigHelper().getFinalChannels().map { it.channel_name }
        // Moves index 0 to index 2: [a, b, c, d] becomes [b, c, a, d], as checked below.
        channel.moveChannel(0, 2)                                        // what the grid's drag does
        // The finish button saves the order and closes the screen.
        channel.findViewById<View>(IR.id.tv_sort_finished).performClick()
        assertEquals(listOf(before[1], before[2], before[0]) + before.drop(3),
            ConfigHelper().getFinalChannels().map { it.channel_name })
        assertTrue(channel.isFinishing)

        // ChannelSortActivity (nothing opens it): long-press a cell, drop it on another
        val sort = Robolectric.buildActivity(ChannelSortActivity::class.java).setup().get()
        val grid = sort.findViewById<GridView>(IR.id.drag_grid_view)
        // Needs at least 4 cells, because cell 3 is the drop target.
        Screens.idleUntil(200) { grid.childCount > 3 }
        val from = grid.getChildAt(0)
        val to = grid.getChildAt(3)
        val t = SystemClock.uptimeMillis()
        // Touches down at the center of cell 0.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.left + from.width / 2f, from.top + from.height / 2f, 0))
        // Runs the main looper past the long-press timeout, plus a 200 ms margin, so the long
        // press fires and the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        val x = to.left + to.width / 2f
        val y = to.top + to.height / 2f
        // MOVE and UP share the DOWN event's down time t, so the grid reads them as one gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Dropping "Channel 0" on index 3 shifts cells 1 to 3 up by one place, giving [1, 2, 3,
        // 0].
        assertEquals(listOf("Channel 1", "Channel 2", "Channel 3", "Channel 0"),
            (0 until 4).map { grid.adapter.getItem(it) })
    }

    /** Nothing in the app opens the search screens; started by their intents they show the served suggestions and keep history. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun searchScreensShowServedSuggestionsAndKeepHistory() {
        for (cls in listOf(SearchActivity::class.java, AuditSearchActivity::class.java)) {
            // Empties the history before each screen, so the exact stored strings below hold for
            // both screens.
            SPUtils.getInstance().putString("search_history", "")
            val a = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
            val edit = a.findViewById<EditText>(IR.id.etSearchEdit)
            // Typing starts the suggestion request to the server.
            edit.setText("1013")
            val hints = a.findViewById<RecyclerView>(IR.id.search_hint)
            Screens.idleUntil(10000) { (hints.adapter?.itemCount ?: 0) > 0 && hints.childCount > 0 }
            // news.json has 3 titles containing "1013".
            assertEquals(cls.simpleName, 3, hints.adapter!!.itemCount)   // news.json titles with "1013"
            Screens.tap(a, hints.getChildAt(0))
            // History is stored newest first, each entry followed by a comma: after "abc" it reads
            // "abc,审核列表 1013 第1条,".
            assertEquals("审核列表 1013 第1条,", SPUtils.getInstance().getString("search_history"))
            assertEquals(1, a.findViewById<ViewGroup>(IR.id.recentlySearchRlv).childCount)
            if (a is AuditSearchActivity) {
                val web = a.findViewById<WebView>(IR.id.page_webview)
                // The audit screen also loads the server's /s page with the chosen title
                // URL-encoded as wd.
                assertEquals(server.baseUrl + "/s?wd=" + java.net.URLEncoder.encode("审核列表 1013 第1条", "UTF-8"),
                    shadowOf(web).lastLoadedUrl)
            }
            edit.setText("abc")
            Screens.tap(a, a.findViewById(IR.id.tvSearch))                // 搜索
            assertEquals("abc,审核列表 1013 第1条,", SPUtils.getInstance().getString("search_history"))
            Screens.tap(a, a.findViewById(IR.id.ivClearSearch))           // clear the field: the history shows
            assertEquals("", edit.text.toString())
            Screens.shoot(a, cls.simpleName)
            Screens.tap(a, a.findViewById(IR.id.deleteIv))                // delete the history
            // The ?: "" accepts either a removed key (null) or an empty string after deletion.
            assertEquals("", SPUtils.getInstance().getString("search_history") ?: "")
        }
    }

    /** Suggestions that come back for an older text are not shown under the newer one. */
    @Test
    fun searchScreensShowNoSuggestionsOfAnOlderText() {
        // The app's OkHttp dispatcher, used to wait until no request is running or queued.
        val calls = com.drasabex.app.news.infostream.model.net.RetrofitClient.getInstance().okHttpClient.dispatcher
        for (cls in listOf(SearchActivity::class.java, AuditSearchActivity::class.java)) {
            val a = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
            val edit = a.findViewById<EditText>(IR.id.etSearchEdit)
            edit.setText("1013")
            // Set synchronously, before any reply to "1013" can be handled on the main looper.
            edit.setText("zzz")                                           // typed on before the "1013" reply
            // No calls left means every reply, stale or not, has come back.
            Screens.idleUntil(10000) { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
            // A short extra idle lets any callbacks posted by those replies run.
            Screens.idleUntil(200) { false }
            // Zero items: the reply for "1013" is not shown, and "zzz" matches no title.
            assertEquals(cls.simpleName, 0, a.findViewById<RecyclerView>(IR.id.search_hint).adapter?.itemCount ?: 0)
        }
    }

    /** Nothing opens the collector; started by its intent it loads a page of a channel and uploads it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun collectorLoadsAndUploadsAPage() {
        // The server's stored news count before the upload, so the check below counts only new
        // items.
        val before = server.news.size
        val a = Robolectric.buildActivity(ApiCollectorActivity::class.java, Intent(app, ApiCollectorActivity::class.java)).setup().get()
        // Position 1 selects channel 1022, named 推荐.
        a.findViewById<Spinner>(IR.id.channel).setSelection(1)           // 推荐 1022
        Screens.idleUntil(300) { false }
        Screens.tap(a, a.findViewById(IR.id.btn_load))                   // 加载并上传
        val rv = a.findViewById<RecyclerView>(IR.id.rv)
        // Waits for both halves: the list is filled, and the server has received new items.
        Screens.idleUntil(15000) { (rv.adapter?.itemCount ?: 0) > 0 && server.news.size > before }
        println("collector: list ${rv.adapter!!.itemCount}, server news $before -> ${server.news.size}")
        assertTrue(rv.adapter!!.itemCount >= 12)                         // feed/1022.json: 12 items
        // Exactly 12 more: each of the page's 12 items is uploaded once.
        assertEquals(before + 12, server.news.size)                      // uploaded with addNewsList
        Screens.shoot(a, "collector")
    }
}
