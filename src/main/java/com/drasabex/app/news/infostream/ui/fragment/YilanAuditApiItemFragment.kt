/*
 * Shows one channel's feed in a RecyclerView with pull-to-refresh, with the channel picked by the
 * section number. Refresh and load-more both call ApiAuditVm.loadFeed on the IO dispatcher. The
 * observer appends each batch to mData and resets the refresh and load-more indicators. In simple
 * mode only the first load fetches data, and later load-more requests are passed on as a
 * SimpleModeLoadMoreEvent on the EventBus.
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
import com.google.gson.Gson
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.business.vm.ApiAuditVm
import com.drasabex.app.news.infostream.databinding.FragmentFavoriteBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.SimpleModeLoadMoreEvent
import com.drasabex.app.news.infostream.model.entity.YilanFeedChannelItem
import com.drasabex.app.news.infostream.model.entity.YlFeedResult
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.ui.adapter.YilanFeedListAdapter
import com.drasabex.app.news.infostream.ui.view.MyRefreshLottieHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import org.greenrobot.eventbus.EventBus

class YilanAuditApiItemFragment : Fragment() {
  lateinit var mAdapter: YilanFeedListAdapter
  /**
   * Backing list shared with the adapter; only the feed observer adds to it and only doRefresh
   * empties it.
   */
  val mData = mutableListOf<YlFeedResult>()
  private var mChannelIndex = 0
  /**
   * Counts the calls that reached the fetch branch of doLoadMore, which uses it to tell the first
   * load from later ones.
   */
  private var index = 0
  private var mIsSimpleMode = false
  private var mRetryCount = 0
  private val mDetailActivityHelper = AppConfig.getDetailActivityHelper()
  private lateinit var mViewModel: ApiAuditVm
  private lateinit var binding: FragmentFavoriteBinding
  private val mRecyclerView
    get() = binding.rv
  private val mRefreshLayout
    get() = binding.refreshLayout

  companion object {

    val ARG_SECTION_NUMBER = "section_number"
    val ARG_IS_SIMPLE_MODE = "isSimpleMode"
    val ARG_CHANNELS = "channels"

    var mChanneIndex: List<String>? = null
    var mChannels: List<Config.Data>? = null
    // Channel list shared by every page created through newInstance
    var mApiChannels: List<YilanFeedChannelItem> = arrayListOf()
    @JvmStatic
    fun newInstance(index:Int, channels: List<YilanFeedChannelItem>, mIsSimpleMode: Boolean): Fragment {
      // The list is kept on the companion so every page sees it, and is also written into the
      // arguments so onCreate can rebuild it when the framework recreates the fragment.
      this.mApiChannels = channels
      return YilanAuditApiItemFragment().apply {
        arguments = Bundle().apply {
          putInt(ARG_SECTION_NUMBER, index)
          putBoolean(ARG_IS_SIMPLE_MODE, mIsSimpleMode)
          putString(ARG_CHANNELS, Gson().toJson(channels))
        }
      }
    }

  }

  private fun doLoadMore(){
    AppLogger.log("AuditApiItemFragment=>doLoadMore")
    runCatching {
      // Example: index starts at 0, so the first call fetches and sets index to 1. In simple mode
      // the next call lands here and only ends load-more and posts the event. Outside simple mode
      // every call fetches the same channel again.
      if (index > 0 && mIsSimpleMode) {
        lifecycleScope.launch(Dispatchers.Main) {
          LogUtil.e("AuditApiItemFragment=>index>0 && mIsSimpleMode")
          mRefreshLayout.setEnableLoadMore(true)
          mAdapter.loadMoreEnd()
          mRefreshLayout.finishLoadMore()
          EventBus.getDefault().post(SimpleModeLoadMoreEvent())
        }
      } else {
        index++
        lifecycleScope.launch(Dispatchers.IO) {
          // A section number at or past the end of the channel list loads nothing.
          if(mApiChannels.size > mChannelIndex){
            LogUtil.e("AuditApiItemFragment=>mApiChannels.size > mChannelIndex")
            mViewModel.loadFeed(mApiChannels.get(mChannelIndex).value)
          }
        }
      }
    }
  }

  private fun doRefresh() {
    AppLogger.log("AuditApiItemFragment=>doRefresh")
    runCatching {
      // Clearing before the fetch lets the observer's append rebuild the list instead of adding to
      // the old items.
      mData.clear()
      mAdapter.notifyDataSetChanged()
      lifecycleScope.launch(Dispatchers.IO) {
        if(mApiChannels.size > mChannelIndex){
          mViewModel.loadFeed(mApiChannels.get(mChannelIndex).value)
        }
      }
    }
  }

  private fun initData(){
    lifecycleScope.launch {
      AppLogger.log("AuditApiItemFragment=>initData")
      doLoadMore()
    }
  }

  private fun initEvent(){
    mViewModel.getFeedResults().observe(viewLifecycleOwner) {
      lifecycleScope.launch(Dispatchers.Main){
        mData.addAll(it)
        // Both indicators are reset on every batch, whether doRefresh or doLoadMore requested it.
        mRefreshLayout.setEnableLoadMore(true)
        mAdapter.loadMoreComplete()
        mAdapter.notifyDataSetChanged()
        mRefreshLayout.finishRefresh()
      }

    }
  }

  private fun initVM(){
    val applicationModel = requireActivity().application
    mViewModel =
        ViewModelProviders.of(this, AppViewModelFactory.getInstance(applicationModel)).get(
            ApiAuditVm::class.java
        )
  }

  private fun initView(){
    mAdapter = YilanFeedListAdapter(requireContext(), mDetailActivityHelper, mData)
    mRefreshLayout.setOnRefreshListener {
      doRefresh()
    }

    val header = MyRefreshLottieHeader(requireContext())
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh()
    }
    mRefreshLayout.setRefreshHeader(header)
    mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    mRecyclerView.adapter = mAdapter
    mAdapter.setEnableLoadMore(true)

    // Simple mode triggers load-more from the refresh layout's footer; otherwise the adapter
    // triggers it when the RecyclerView scrolls to its end.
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

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      mChannelIndex = arguments?.getInt(ARG_SECTION_NUMBER) ?: 0
      mIsSimpleMode = arguments?.getBoolean(ARG_IS_SIMPLE_MODE) ?: false
      // Replaces the shared companion list with the copy carried in the arguments.
      arguments?.getString(ARG_CHANNELS)?.let { mApiChannels = Gson().fromJson(it, Array<YilanFeedChannelItem>::class.java).toList() }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentFavoriteBinding.inflate(layoutInflater)
    // initView must run before initData because doLoadMore uses mAdapter. The observer set up by
    // initEvent only receives data once the view lifecycle has started.
    initVM()
    initEvent()
    initView()
    initData()
    return binding.root
  }
}
