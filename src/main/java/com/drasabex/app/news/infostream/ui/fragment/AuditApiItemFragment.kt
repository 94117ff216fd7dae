/*
 * Shows a paged news list for one channel, picked by an index into a channel list that arrives as
 * JSON arguments and is also kept in a companion-object field. onCreate reads the arguments.
 * onCreateView then builds the view model, subscribes to its two LiveData streams, wires the
 * refresh layout and adapter, and starts the first load. Requests run on the IO dispatcher through
 * ApiAuditVm.loadNews, and results return through the observers: load-more results are appended
 * and refresh results replace the list. In simple mode, every load-more after the first page is
 * handed to the host as an EventBus event.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.business.vm.ApiAuditVm
import com.drasabex.app.news.infostream.databinding.FragmentFavoriteBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.SimpleModeLoadMoreEvent
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.ui.adapter.FavoriteListAdapter
import com.drasabex.app.news.infostream.ui.view.MyRefreshLottieHeader
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.drasabex.app.news.infostream.db.entity.Favorite as FavoriteItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

import org.greenrobot.eventbus.EventBus

class AuditApiItemFragment : Fragment() {
    private lateinit var binding: FragmentFavoriteBinding
    /**
     * The adapter holds this same list instance, so the observers change it in place and then call
     * notifyDataSetChanged.
     */
    private val mData: MutableList<FavoriteItem> = mutableListOf()
    private val mDetailActivityHelper = AppConfig.getDetailActivityHelper()
    private lateinit var mViewModel: ApiAuditVm
    private val mRecyclerView: RecyclerView get() = binding.rv
    private val mRefreshLayout: SmartRefreshLayout get() = binding.refreshLayout
    lateinit var mAdapter: FavoriteListAdapter
    private var mIsSimpleMode: Boolean = false
    private var mChannelIndex = 0
    /**
     * Next page number to request. It starts at 0, is post-incremented on each fetch, and is reset
     * to 0 by doRefresh.
     */
    private var index = 0


    private fun doLoadMore() {
        AppLogger.log("AuditApiItemFragment=>doLoadMore")
        // Any exception in the block, such as a NumberFormatException from channel_code.toInt(),
        // is caught, and the result is discarded.
        runCatching {
            // Only page 0 is fetched here in simple mode. Once index is 1 or more, the fragment
            // ends its own load-more and posts SimpleModeLoadMoreEvent instead.
            if (index > 0 && mIsSimpleMode) {
                // In simple mode the host handles loading more, notified through an event
                lifecycleScope.launch(Dispatchers.Main) {
                    LogUtil.e("AuditApiItemFragment=>index>0 && mIsSimpleMode")
                    mRefreshLayout.setEnableLoadMore(true)
                    mAdapter.loadMoreEnd()
                    mRefreshLayout.finishLoadMore()
                    EventBus.getDefault().post(SimpleModeLoadMoreEvent())
                }
            } else {
                // If mChannelIndex is past the end of the channel list, no request is made.
                if (mApiChannels.size > mChannelIndex) {
                    LogUtil.e("AuditApiItemFragment=>mApiChannels.size > mChannelIndex")
                    val channelId = mApiChannels[mChannelIndex].channel_code.toInt()
                    // The current value is used before the increment. With index 2, page 2 is
                    // requested and index becomes 3.
                    val page = index++
                    lifecycleScope.launch(Dispatchers.IO, block = {
                        mViewModel.loadNews(channelId, page)
                    })
                }
            }
        }
    }

    private fun doRefresh() {
        AppLogger.log("AuditApiItemFragment=>doRefresh")
        runCatching {
            // After the reset, the refresh requests page 0 and leaves index at 1, so the next
            // load-more asks for page 1.
            index = 0
            if (mApiChannels.size > mChannelIndex) {
                val channelId = mApiChannels[mChannelIndex].channel_code.toInt()
                val page = index++
                lifecycleScope.launch(Dispatchers.IO) {
                    mViewModel.loadNews(channelId, page)
                }
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            AppLogger.log("AuditApiItemFragment=>initData")
            doLoadMore()
        }
    }


    private fun initEvent() {
        // Load-more results are appended to mData. The observers are bound to viewLifecycleOwner,
        // so they stop when the view is destroyed.
        mViewModel.getNewsList().observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch(Dispatchers.Main) {
                mData.addAll(data)
                mRefreshLayout.setEnableLoadMore(true)
                mAdapter.loadMoreComplete()
                mAdapter.notifyDataSetChanged()
            }
        }
        // Refresh results replace mData entirely and close the pull-to-refresh header.
        mViewModel.getRefreshList().observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch(Dispatchers.Main) {
                mData.clear()
                mData.addAll(data)
                mRefreshLayout.finishRefresh()
                mAdapter.notifyDataSetChanged()
            }

        }
    }


    private fun initView() {
        // initView must run before the observers deliver data, because they use mAdapter.
        mAdapter = FavoriteListAdapter(requireContext(), mDetailActivityHelper, mData)
        mRefreshLayout.setOnRefreshListener {
            doRefresh()
        }

        val header = MyRefreshLottieHeader(requireContext())
        // Clears any refresh left running before the custom Lottie header is installed.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh()
        }
        mRefreshLayout.setRefreshHeader(header)

        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        // In simple mode, load-more is triggered by the refresh layout's pull-up gesture.
        // Otherwise it is triggered by the adapter as the RecyclerView scrolls near the end.
        if (mIsSimpleMode) {
            mRefreshLayout.setOnLoadMoreListener {
                AppLogger.log("AuditApiItemFragment=>setOnLoadMoreListener")
                doLoadMore()
            }
        } else {
            mAdapter.setOnLoadMoreListener({
                AppLogger.log("AuditApiItemFragment=>setOnLoadMoreListener")
                doLoadMore()
            }, mRecyclerView)
        }
    }

    private fun initVM() {
        val application = requireActivity().application
        // The view model is scoped to this fragment and created through the shared
        // AppViewModelFactory.
        mViewModel = ViewModelProviders.of(
            this, AppViewModelFactory.getInstance(application)
        ).get(ApiAuditVm::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initVM must come first, because initEvent and initData both use mViewModel.
        binding = FragmentFavoriteBinding.inflate(layoutInflater)
        initVM()
        initEvent()
        initView()
        // The first doLoadMore call starts with index 0, so it always fetches page 0 through the
        // view model, even in simple mode.
        initData()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mChannelIndex = arguments?.getInt(ARG_SECTION_NUMBER) ?: 0
            mIsSimpleMode = arguments?.getBoolean(ARG_IS_SIMPLE_MODE) ?: false
            // Rebuilds the channel list from JSON and overwrites the shared companion field. This
            // lets a recreated fragment find its channels without newInstance having run.
            arguments?.getString(ARG_CHANNELS)?.let { mApiChannels = Gson().fromJson(it, Array<Config.Data>::class.java).toList() }
        }
    }

    companion object {
        val ARG_SECTION_NUMBER = "section_number"
        val ARG_IS_SIMPLE_MODE = "isSimpleMode"
        val ARG_CHANNELS = "channels"
        var mChannels: List<Config.Data>? = null
        var mChanneIndex: List<String>? = null
        /**
         * A single list shared by every instance. The latest newInstance or onCreate call decides
         * which channels all of them use.
         */
        var mApiChannels: List<Config.Data> = mutableListOf()

        @JvmStatic
        fun newInstance(index: Int, channels: List<Config.Data>, mIsSimpleMode: Boolean): Fragment {
            // The list is stored both in the shared field and as JSON in the arguments, and
            // onCreate later reloads it from the JSON.
            mApiChannels = channels
            val fragment: Fragment = AuditApiItemFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_SECTION_NUMBER, index)
                putBoolean(ARG_IS_SIMPLE_MODE, mIsSimpleMode)
                putString(ARG_CHANNELS, Gson().toJson(channels))
            }
            return fragment
        }
    }
}
