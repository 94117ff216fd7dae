package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context
import com.drasabex.app.news.infostream.model.loader.FeedStreamLoader as NewsLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * Loads the pages of one channel for its feed page: every load asks the loader for the next page
 * index; after [reset] the next page comes as a refresh, otherwise as a load-more.
 */
class StreamController(
    val context: Context,
    private val channel: NewsChannel,
    private val loader: NewsLoader?,
    private val callback: StreamCallback
) : CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /** Index of the next page to ask for (the content SDK counts from 1). */
    private var pageIndex = 1
    private var loading = false
    private var nextIsRefresh = true
    private var loadJob: Job? = null

    /** Loads the next page; the first one (or the first after [reset]) is a refresh. */
    fun loadData() {
        if (loading) return
        loading = true
        val isRefresh = nextIsRefresh
        val page = pageIndex
        loadJob = launch {
            val list = try {
                withContext(Dispatchers.IO) { loader?.load(page, channel) }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                LogUtil.e("StreamController load failed: ${e.message}")
                null
            }
            loading = false
            if (list.isNullOrEmpty()) {
                callback.onEmpty()
                return@launch
            }
            pageIndex = page + 1
            nextIsRefresh = false
            if (isRefresh) callback.refreshData(list) else callback.loadMoreData(list)
        }
    }

    /** Starts over: the next page comes as a refresh of the list, and is loaded now. */
    fun reset() {
        nextIsRefresh = true
        loadJob?.cancel()
        loading = false
        loadData()
    }

    fun release() {
        job.cancel()
    }
}
