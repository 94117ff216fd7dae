/*
 * Plays one video and lists related videos mixed with native ads beneath it. onCreate inflates two
 * bindings: the page layout that holds the list, and a header layout that holds the player, the
 * title and the bottom ad container and becomes the list's header row. parseIntent fills newsItem
 * and requests the play URL, and startPlayer then starts the player. initData loads the bottom ad
 * and the first batch of related videos. Each later load-more call to loadNewsList appends only
 * unseen videos to newsWrapList, a list the adapter shares and that is appended to on the main
 * thread, while the lifecycle callbacks forward pause, resume, release and back presses to the
 * player.
 */
package com.drasabex.app.news.infostream.ui.activity

import com.drasabex.app.news.infostream.app.config.ad.CustomDetailVideoBottomCodeIdConfig as BottomAdConfig
import com.drasabex.app.news.infostream.app.config.ad.CustomDetailStreamCustomCodeIdConfig as FeedAdConfig
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasabex.app.news.infostream.model.net.Injection as AppServices
import cn.jzvd.Jzvd
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.business.font.FontSizeUtil as FontSizeHelper
import com.drasabex.app.news.infostream.databinding.ActivityAgvideoBinding
import com.drasabex.app.news.infostream.databinding.LayoutCustomFeedHeaderBinding
import com.drasabex.app.news.infostream.model.entity.YilanNewsItem
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.model.loader.NativeAdLoader
import com.drasabex.app.news.infostream.model.loader.VideoBottomAdLoader
import com.drasabex.app.news.infostream.ui.adapter.PushDetailFeedListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import xyz.doikki.videocontroller.StandardVideoController
import kotlin.math.max

class CustomVideoActivity : AppCompatActivity() {
    private var adapter: PushDetailFeedListAdapter? = null
    private var newsItem: YilanNewsItem? = null
    /**
     * False means the title shows one line. toggleTitleExpand flips it on each tap of the title
     * area.
     */
    private var expanded: Boolean = false //详情是否展开

    /**
     * Lazy, so binding is read only on first use, after onCreate has assigned it.
     */
    private val mRecyclerView by lazy { binding.rv }

    private lateinit var binding: ActivityAgvideoBinding
    private lateinit var titleBinding: LayoutCustomFeedHeaderBinding

    /**
     * The adapter receives this same instance, so appending here and then notifying is how new
     * rows appear.
     */
    private val newsWrapList = mutableListOf<YilanNewsItemWrap>()

    private val apiService = AppServices.RepositoryHolder.getInstance()

    /**
     * Built on the first getLoader call and reused for every later page of the list.
     */
    private val loaderLazy by lazy {
        NativeAdLoader(this, FeedAdConfig)
    }
    private val adLoaderLazy by lazy {
        VideoBottomAdLoader(this, BottomAdConfig)
    }

    /**
     * Each ad fills the width and wraps its height. Any exception from addView is printed and
     * swallowed, so one bad view does not stop the next ads being added.
     */
    private fun addAdView(container: ViewGroup, adView: View) {
        try {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.addView(adView, params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Alternates items and then appends whatever remains of the longer list. For example, [a,b,c]
     * and [x] give [a,x,b,c].
     */
    private fun interleaveLists(
        list1: List<YilanNewsItemWrap>,
        list2: List<YilanNewsItemWrap>
    ): List<YilanNewsItemWrap> {
        val result = mutableListOf<YilanNewsItemWrap>()
        val maxLength = max(list1.size, list2.size)

        for (i in 0 until maxLength) {
            if (i < list1.size) {
                result.add(list1[i])
            }
            if (i < list2.size) {
                result.add(list2[i])
            }
        }
        return result
    }

    private fun loadNewsList() {
        try {
            // With no video id there is nothing to query, so the spinner is hidden and load-more
            // is ended at once.
            if (newsItem?.video_id == null) {
                binding.loadingFlashView.visibility = View.GONE
                adapter?.loadMoreEnd()
                return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                (application as InfoStreamApp).initAds()
                LogUtil.debug("combineLists = doLoadMore开始")
                // The related-video request and the ad load run at the same time. Both are awaited
                // before anything is shown, so a slow ad load also delays the videos.
                val deferredMain = async { apiService.getYilanRelatedVideos(newsItem?.video_id) }
                val deferredBottom =
                    async { getLoader().loadAds() }
                val respMain = deferredMain.await()
                val adList = deferredBottom.await()
                LogUtil.debug("combineLists = 获取到数据 $respMain")
                val adWrapList = mutableListOf<YilanNewsItemWrap>().apply {
                    adList.forEach {
                        add(YilanNewsItemWrap(customAd = it))
                    }
                }
                LogUtil.debug("combineLists = 获取到广告 $adList")
                // A null response or a nonzero code ends load-more without adding rows. Ads
                // already loaded in this round are dropped.
                if (respMain == null || respMain.code != 0) {
                    withContext(Dispatchers.Main) {
                        binding.loadingFlashView.visibility = View.GONE
                        adapter?.loadMoreEnd()
                    }
                    return@launch
                }

                try {
                    // 相关视频接口不分页：只追加尚未展示的视频，没有新的就结束加载更多
                    val shownIds = newsWrapList.mapNotNull { it.yilanNewsItem?.video_id }.toSet()
                    val itemWrapList: List<YilanNewsItemWrap> = respMain.result
                        .filter { it.video_id !in shownIds }
                        .map { YilanNewsItemWrap(yilanNewsItem = it) }
                    // When no new videos arrive, the ads are not added either, so the list never
                    // grows by ads alone.
                    val combinedList =
                        if (itemWrapList.isEmpty()) emptyList() else interleaveLists(itemWrapList, adWrapList)

                    LogUtil.debug("combineLists = $combinedList")

                    withContext(Dispatchers.Main) {
                        binding.loadingFlashView.visibility = View.GONE
                        newsWrapList.addAll(combinedList)
                        adapter?.notifyDataSetChanged()
                        // loadMoreEnd stops further load-more callbacks. loadMoreComplete lets the
                        // next scroll to the end call loadNewsList again.
                        if (itemWrapList.isEmpty()) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    private fun loadVideoBottomAd() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // Every returned view is added to the header's bottom ad container on the main
                // thread, in the order the loader returned them.
                val adList = getAdLoader().loadAds()
                withContext(Dispatchers.Main) {
                    adList.forEach {
                        addAdView(titleBinding.flVideoBottomAdContainer, it)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.error("error = ${e.message}")
        }
    }

    /**
     * Only the first entry's uri is used. A null or empty response leaves the player unstarted,
     * with no retry.
     */
    private fun fetchVideoUrl(videoId: String) {
        // 在协程中执行网络请求
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 1. 发起网络请求（在 IO 线程）
                val videoInfoResponse =
                    apiService.getYilanNewVideoUrl(videoId)

                // 2. 检查响应和数据是否有效
                if (videoInfoResponse != null && videoInfoResponse.size > 0) {
                    val videoUrl = videoInfoResponse[0].uri

                    // 3. 切回主线程，更新 UI
                    withContext(Dispatchers.Main) {
                        startPlayer(videoUrl)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtil.error("error = ${e.message}")
            }

        }
    }

    private fun getLoader(): NativeAdLoader {
        return loaderLazy
    }

    private fun getAdLoader(): VideoBottomAdLoader {
        return adLoaderLazy
    }

    private fun parseIntent() {
        try {
            // Both query values may be null when the activity was not opened from a link with
            // these parameters.
            val videoId = intent?.data?.getQueryParameter("video_id")
            val videoTitle = intent?.data?.getQueryParameter("title")

            // A serialized video_info extra takes priority over the query parameters.
            if (intent?.getSerializableExtra("video_info") != null) {
                newsItem = intent?.getSerializableExtra("video_info") as YilanNewsItem
            } else {
                newsItem = YilanNewsItem().apply {
                    video_id = videoId
                    title = videoTitle
                }
            }
            // The play URL is requested only when a video id exists. loadNewsList uses the same
            // check.
            newsItem?.video_id?.let {
                fetchVideoUrl(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.error("error = ${e.message}")
        }
    }

    private fun setupRecyclerView() {
        // The adapter is handed newsWrapList itself, not a copy.
        adapter = PushDetailFeedListAdapter(this, newsWrapList)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        // The header makes the player and title the list's first row, so they scroll with it.
        adapter?.addHeaderView(titleBinding.root)
        adapter?.setEnableLoadMore(true)
        // The adapter calls this when the user scrolls to the end. initData makes the first call
        // directly.
        adapter?.setOnLoadMoreListener({
            loadNewsList()
        }, mRecyclerView)
        adapter?.setOnItemClickListener { aged, v, pos ->
            val msg = aged.getItem(pos) as YilanNewsItemWrap
            // 广告行没有视频
            val item = msg.yilanNewsItem ?: return@setOnItemClickListener
            // Every player is released before a new instance of this activity opens with the
            // tapped video. Calling finish afterwards keeps the back stack from growing with each
            // tap.
            Jzvd.releaseAllVideos()
            startActivity(
                Intent(this@CustomVideoActivity, CustomVideoActivity::class.java)
                    .putExtra("video_info", item)
            )
            finish()
        }
    }

    private fun toggleTitleExpand() {
        expanded = !expanded
        if (expanded) {
            // Expanded shows up to 10 lines and collapsed shows one, each with its own arrow
            // image.
            titleBinding.tvDetailTitle.maxLines = 10
            titleBinding.ivArrow.setImageResource(R.drawable.ic_custom_detail_top_arrow)
        } else {
            titleBinding.tvDetailTitle.maxLines = 1
            titleBinding.ivArrow.setImageResource(R.drawable.ic_custom_detail_bottom_arrow)
        }
    }

    /**
     * Each call builds a fresh controller with the default control components and an empty title.
     * The status bar is reapplied once playback starts.
     */
    private fun startPlayer(videoUrl: String?) {
        titleBinding.agPlayer.setUrl(videoUrl)
        val controlller = StandardVideoController(this)
        controlller.addDefaultControlComponent("", false)
        titleBinding.agPlayer.setVideoController(controlller)
        titleBinding.agPlayer.start()
        initStateBar()
    }

    /**
     * Called from onCreate and again from startPlayer.
     */
    private fun initStateBar() {
        ImmersionBar.with(this)
            .titleBar(binding.viewPlaceholder)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Both calls only launch coroutines. Neither waits for the other or for the video URL.
     */
    private fun initData() {
        loadVideoBottomAd()
        loadNewsList()
    }

    fun onPlayerEventL() {
    }

    fun onPlayerEventM() {
    }

    fun onPlayerEventN() {

    }

    fun onPlayerEventY() {

    }

    /**
     * Closes the page when the player reports that it has finished.
     */
    fun onPlayerFinish() {
        finish()
    }

    private fun initView() {
        binding.titleBar.hideSettingView()
        binding.titleBar.setTitle("")
        binding.titleBar.onBackInvoke = { onBackPressed() }

        // The header title is left untouched when the item has no title.
        newsItem?.title?.let {
            titleBinding.tvDetailTitle.text = it
        }
        //设置标题字体大小
        val fontSize = FontSizeHelper.getDefaultSize()
        titleBinding.tvDetailTitle.setTextSize(fontSize.toFloat())
        titleBinding.clDetailTitle.setOnClickListener {
            toggleTitleExpand() // 点击标题区域时选择性开启关闭详情区域
        }
    }

    override fun onBackPressed() {
        // When the player handles back itself and returns true, the activity stays open.
        if (!titleBinding.agPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Order matters here. parseIntent must run before initView, which reads newsItem.title, and
     * setupRecyclerView must run before initData, because loadNewsList reports results through
     * adapter, which would otherwise still be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityAgvideoBinding.inflate(layoutInflater)
        titleBinding = LayoutCustomFeedHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateBar()
        parseIntent()

        initView()
        setupRecyclerView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        titleBinding.agPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground. onResume resumes it.
        titleBinding.agPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        titleBinding.agPlayer.resume()
    }
}
