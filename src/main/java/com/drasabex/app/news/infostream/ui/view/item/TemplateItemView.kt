/*
 * Inflates the wrapper layout into itself and adds a RecyclerView built in code. The list is
 * backed by NewsListAdapter and a StreamController that reports back to this view as its
 * StreamCallback. Construction starts the first load at once. Results arrive through refreshData,
 * loadMoreData and onEmpty, which switch the loading and empty views, update the adapter, and then
 * pass the same call on to the optional listener. The empty view also works as a retry button:
 * tapping it resets the controller.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.databinding.TemplateItemViewWrapBinding
import com.drasabex.app.news.infostream.model.entity.SimpleModeLoadMoreEvent
import com.drasabex.app.news.infostream.model.loader.FeedStreamLoader
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import org.greenrobot.eventbus.EventBus

/**
 * One channel of the template feed (simple mode): the channel's first page in a list, loaded when
 * the view is made. With loading enabled the list loads more at its end; with loading disabled the
 * end of the list posts [SimpleModeLoadMoreEvent] (the host asks for consent). [listener] is told
 * of each page that came.
 */
@SuppressLint("ViewConstructor")
class TemplateItemView(
    context: Context,
    val channel: NewsChannel,
    private val listener: StreamCallback? = null,
    private val autoLoad: Boolean = true
) : FrameLayout(context), StreamCallback {

    /**
     * Inflated with this view as the parent, so the wrapper's views sit directly inside this
     * FrameLayout.
     */
    private val binding = TemplateItemViewWrapBinding.inflate(LayoutInflater.from(context), this)
    private val recyclerView = RecyclerView(context)
    private val adapter = NewsListAdapter(context, mutableListOf(), AppConfig.detailHelper(), channel.channelId, false)
    /**
     * The controller's callbacks come back asynchronously after the init block, by which point
     * binding and adapter already exist.
     */
    private val controller = StreamController(context, channel, FeedStreamLoader(context, Constants.getBdCpuAppSid()), this)
    /**
     * Changed by the host at any time. autoLoad is fixed at construction, and onListEnd needs both
     * to be true.
     */
    private var loadEnabled = true

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        binding.newsCardListContainer.addView(
            recyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The adapter's end-of-list trigger is routed through onListEnd instead of loading
        // directly.
        adapter.setOnLoadMoreListener({ onListEnd() }, recyclerView)
        binding.infoStreamEmptyView.setOnClickListener {
            binding.infoStreamEmptyView.visibility = View.GONE
            binding.loading.visibility = View.VISIBLE
            controller.reset()
        }
        // Hidden at start, so it appears only when a load comes back empty while the adapter holds
        // nothing.
        binding.infoStreamEmptyView.visibility = View.GONE
        controller.loadData()
    }

    fun setLoadEnabled(enabled: Boolean) {
        loadEnabled = enabled
    }

    private fun onListEnd() {
        if (loadEnabled && autoLoad) {
            controller.loadData()
        } else {
            // loadMoreEnd stops the adapter from firing again until the list is reset. The event
            // is posted on each such end so the host can ask for consent.
            adapter.loadMoreEnd()
            EventBus.getDefault().post(SimpleModeLoadMoreEvent())
        }
    }

    override fun onEmpty() {
        binding.loading.visibility = View.GONE
        // An empty answer with no rows shown gives the retry view. With rows already shown, the
        // list just ends.
        if (adapter.getData().isEmpty()) {
            binding.infoStreamEmptyView.visibility = View.VISIBLE
        } else {
            adapter.loadMoreEnd()
        }
        listener?.onEmpty()
    }

    override fun loadFirstPage() {
        binding.loading.visibility = View.VISIBLE
        listener?.loadFirstPage()
    }

    override fun refreshData(list: List<IBasicCPUData>?) {
        binding.loading.visibility = View.GONE
        // A null list keeps the current rows. The controller only delivers non-empty lists here.
        if (list != null) adapter.setNewData(list)
        listener?.refreshData(list)
    }

    override fun loadMoreData(list: List<IBasicCPUData>?) {
        binding.loading.visibility = View.GONE
        if (list != null) {
            // Rows are appended in place to the adapter's own list and then fully redrawn.
            // loadMoreComplete re-arms the end-of-list trigger for the next page.
            adapter.getData().addAll(list)
            adapter.notifyDataSetChanged()
            adapter.loadMoreComplete()
        }
        listener?.loadMoreData(list)
    }
}
