/*
 * Drives favourites through Robolectric. Each test first saves Favorite rows with a DbManager
 * built once the application's session exists. It then opens FavoriteActivity and polls its
 * FavoriteListAdapter until rows arrive. The first test goes from the tabs screen's Mine tab to
 * the list and on to DetailsActivity, where the title bar's star removes and re-saves the
 * favourite while the list is still open behind it. The other tests check that the list pages by
 * ten, and that two OnFavoriteChangeEvent posts, the second sent while the first reload's result
 * waits on the main looper, still leave a single row. Helpers lay the list out at a fixed size so
 * that RecyclerView creates rows, and gather a row's texts recursively.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.db.DbManager
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.model.entity.OnFavoriteChangeEvent
import com.drasabex.app.news.infostream.ui.adapter.FavoriteListAdapter
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.CustomNoScrollViewPager
import com.drasabex.app.news.kb.Screens
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Favourites in favorite.db (Robolectric's real SQLite) and the favourites screen. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private fun favorite(i: Int) = Favorite().apply {
        title = "收藏 $i"; url = "http://127.0.0.1:1/article/$i"; type = "news"; imagsJson = "[]"
    }

    /** The store opened at start (on IO). */
    private fun store(): DbManager {
        // store() polls up to 5 s until app.session is non-null and only then builds a DbManager,
        // so tests that save right after start do not run ahead of the store being opened on IO.
        val app = RuntimeEnvironment.getApplication() as InfoStreamApp
        Screens.idleUntil(5000) { app.session != null }
        return DbManager(app)
    }

    private fun laidOut(rv: RecyclerView): RecyclerView {
        // Measuring and laying out at exactly 1080×1920 makes the RecyclerView create its child
        // rows. Without it, getChildAt(0) has nothing to return and scrolling binds no further
        // rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Walks the tree depth first and collects every TextView's text, so a title is found however
     * deeply the row layout nests it.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mineTabListsTheFavouriteWhoseDetailStarRemovesAndSavesIt() {
        val tabs = AppStart.startAndAgree()
        store().saveFavorite(favorite(1))
        // Mine tab → favourites row
        tabs.findViewById<BottomBarLayout>(R.id.bottom_bar).getBottomItem(2).performClick()
        // The Mine page's views appear only after the tab switch has run, so the favourites row is
        // polled for before it is clicked.
        Screens.idleUntil(500) { tabs.findViewById<View>(R.id.view_favorites) != null }
        tabs.findViewById<View>(R.id.view_favorites).performClick()
        // The intent the row really started is built into the activity, so the test follows the
        // app's own navigation.
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        val rv = favorites.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as FavoriteListAdapter
        // Rows load asynchronously, so the list is laid out only after the adapter holds data,
        // which guarantees that child 0 exists.
        Screens.idleUntil(5000) { adapter.getFavorites().isNotEmpty() }
        laidOut(rv)
        val row = rv.getChildAt(0)
        assertTrue(texts(row).contains("收藏 1"))
        // the row opens the detail with url and favourite; its star is on
        row.performClick()
        val open = shadowOf(favorites).nextStartedActivity
        assertEquals("http://127.0.0.1:1/article/1", open.getStringExtra("url"))
        val detail = Robolectric.buildActivity(DetailsActivity::class.java, open).setup().get()
        val star = detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar).favoriteView
        // The star's selected state is settled after setup, once the detail has looked the
        // favourite up, hence the poll before the asserts.
        Screens.idleUntil(3000) { star.isSelected }
        assertEquals(View.VISIBLE, star.visibility)
        assertTrue(star.isSelected)
        // star off: removed; the open list reloads and shows the empty view
        star.performClick()
        // The favourites activity stays created behind the detail, so its empty view turning
        // visible shows that the removal reached it while it was not in front.
        Screens.idleUntil(5000) { favorites.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertFalse(store().queryFavoriteExist("收藏 1"))
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.ll_empty).visibility)
        // star on again: saved, listed again
        star.performClick()
        Screens.idleUntil(5000) { adapter.getFavorites().isNotEmpty() }
        assertTrue(store().queryFavoriteExist("收藏 1"))
        // the back text leads to the news tab
        favorites.findViewById<View>(R.id.tv_back).performClick()
        // A condition that is always false just runs the loopers for the full 500 ms, so finishing
        // and the tab switch get to run.
        Screens.idleUntil(500) { false }
        assertTrue(favorites.isFinishing)
        // Page 0 of vp_content is the news tab.
        assertEquals(0, tabs.findViewById<CustomNoScrollViewPager>(R.id.vp_content).currentItem)
    }

    @Test
    fun loadMoreShowsTheLastTwoOfTwelve() {
        val db = store()
        (1..12).forEach { db.saveFavorite(favorite(it)) }
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val rv = favorites.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as FavoriteListAdapter
        Screens.idleUntil(5000) { adapter.getFavorites().isNotEmpty() }
        // Twelve are stored but the first load brings only 10, one page.
        assertEquals(10, adapter.getFavorites().size)
        // Scrolling to the last row and laying out again binds that row, which asks for the next
        // page. Twelve rows with twelve distinct titles show that rows 11 and 12 arrived without
        // repeats.
        laidOut(rv).scrollToPosition(adapter.itemCount - 1)
        laidOut(rv)
        Screens.idleUntil(5000) { adapter.getFavorites().size > 10 }
        assertEquals(12, adapter.getFavorites().size)
        assertEquals(12, adapter.getFavorites().map { it.title }.toSet().size)
    }

    /** Two favourite changes in a row, the first reload's rows still on their way: the favourite is listed once. */
    @Test
    fun backToBackFavouriteChangesListTheFavouriteOnce() {
        store().saveFavorite(favorite(1))
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val adapter = favorites.findViewById<RecyclerView>(R.id.rv).adapter as FavoriteListAdapter
        Screens.idleUntil(5000) { adapter.getFavorites().isNotEmpty() }
        // An extra 300 ms lets any remaining work from the first load drain before the events are
        // sent.
        Screens.idleUntil(300) { false }
        val main = shadowOf(Looper.getMainLooper())
        EventBus.getDefault().post(OnFavoriteChangeEvent(false, favorite(1)))
        // The loop spins until the main looper holds queued work, meaning the first reload's rows
        // are posted but not yet applied, and gives up after 5 s. The second event is sent inside
        // that window.
        val end = System.currentTimeMillis() + 5000                      // the reload's rows wait for the main thread
        while (main.isIdle && System.currentTimeMillis() < end) Thread.sleep(2)
        EventBus.getDefault().post(OnFavoriteChangeEvent(false, favorite(1)))
        Screens.idleUntil(1000) { false }
        // Exactly one row, not two copies of "收藏 1".
        assertEquals(listOf("收藏 1"), adapter.getFavorites().map { it.title })
    }
}
