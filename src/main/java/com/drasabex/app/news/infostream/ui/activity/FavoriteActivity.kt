/*
 * Shows the user's saved favorites as a paged list. Each page is read from the local database on
 * an IO coroutine and appended on the main thread. A shared page counter and one mutable list,
 * which the adapter also reads, carry state between the first load, the adapter's load-more
 * callback and the change event. A favorite-change event cancels the running load and rebuilds the
 * list from page zero. Going back posts its own event before finishing.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasabex.app.news.infostream.db.entity.Favorite as FavoriteItem
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.databinding.ActivityFavoriteBinding
import com.drasabex.app.news.infostream.model.entity.OnFavorite2NewsEvent
import com.drasabex.app.news.infostream.model.entity.OnFavoriteChangeEvent
import com.drasabex.app.news.infostream.ui.adapter.FavoriteListAdapter
import com.drasabex.app.news.infostream.util.ViewUtil
import com.drasabex.app.news.infostream.db.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFavoriteBinding

    // 页码
    private var page = 0
    /**
     * Holds only the latest load, so a change event can cancel it before resetting the page.
     */
    private var loadJob: Job? = null
    private val mRecyclerView by lazy { binding.rv }
    private var adapter: FavoriteListAdapter? = null
    private val helper = AppConfig.getDetailActivityHelper()
    /**
     * The adapter reads this same instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val favoriteList = mutableListOf<FavoriteItem>()

    private fun onLoadMore() {
        doLoadMore()
    }

    /**
     * 返回 back
     */
    private fun onBackClicked(view: View) {
        EventBus.getDefault().post(OnFavorite2NewsEvent())
        finish()
    }

    private fun doLoadMore() {
        // Post-increment means the query uses the current page while the counter has already moved
        // on: the first call queries 0 and leaves page at 1.
        val offset = page++ //默认从0页面开始，每次自增1
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val allFavoriteList = DbManager(this@FavoriteActivity).queryFavoriteLimit(offset)
            LogUtil.e("allFavoriteList = $allFavoriteList")
            // A null or empty result means no rows are left. The empty view appears only when the
            // adapter holds no favorites at all, not merely when a later page is empty.
            if (allFavoriteList.isNullOrEmpty()) {
                //已经全部加载完成了
                withContext(Dispatchers.Main) {
                    if (adapter?.getFavorites()?.size == 0) {
                        ViewUtil.show(binding.llEmpty)
                    }
                    adapter?.loadMoreEnd()
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // Appending and notifying both happen on the main thread, the same thread the
                // adapter reads the list from.
                withContext(Dispatchers.Main) {
                    //加载成功，通知adapter加载完成
                    ViewUtil.hide(binding.llEmpty)
                    this@FavoriteActivity.favoriteList.addAll(allFavoriteList)
                    adapter?.loadMoreComplete()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            doLoadMore()
        }
    }

    private fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.viewPlaceholder)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()

        //标题栏
        binding.titleBar.apply {
            hideSettingView()
            setTitle("我的收藏")
            onBackInvoke = { onBackPressed() }
        }

        // Passing favoriteList itself means later addAll and clear calls reach the adapter after a
        // notify.
        adapter = FavoriteListAdapter(this, helper, favoriteList)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener({ onLoadMore() }, mRecyclerView)
        binding.tvBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before the first load lets change events reach onMessageEvent, and onDestroy
        // removes the registration.
        EventBus.getDefault().register(this)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnFavoriteChangeEvent) {
        // Cancelling first stops an older load, which is cancelled once it reaches withContext,
        // from appending its rows after the clear. Resetting page to 0 makes the reload start from
        // the first page.
        loadJob?.cancel()
        page = 0
        favoriteList.clear()
        doLoadMore()
        LogUtil.e("onMessageEvent OnFavoriteChangeEvent")
    }
}
