/*
 * Loads feed pages for one channel in background coroutines and reports results to an
 * IItemCallback on the main thread. doLoadMore and doRefresh share pageIndex and both increment it
 * before loading, so the first call requests page 2. A null result, including one from a null
 * loader, calls onAdError.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context

import com.drasabex.app.news.infostream.model.loader.FeedStreamLoader

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoStreamItemPresenter(
    val context: Context,
    private  val newChannel: NewChannel,
    private val loader: FeedStreamLoader?,
    val callback: IItemCallback
) :
    CoroutineScope {
    /**
     * Parent of every launched coroutine; coroutineContext pairs it with Dispatchers.Main.
     */
    private var job: CompletableJob = Job()
    private var pageIndex = 1

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    fun doLoadMore() {
        runCatching {
            launch(Dispatchers.IO) {
                // Exceptions from load become null here and lead to onAdError.
                val news = runCatching { loader?.load(++pageIndex, newChannel) }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (news == null) {
                        callback.onAdError()
                    } else {
                        callback.onAdLoadMore(news)
                    }
                }
            }
        }.onFailure {
            callback.onAdError()
        }
    }

    fun doRefresh() {
        callback.showTopRefresh()

        runCatching {
            launch(Dispatchers.IO) {
                // Here load is not wrapped, so only a null result reaches onAdError; the outer
                // runCatching covers just the launch call.
                val news = loader?.load(++pageIndex, newChannel)
                withContext(Dispatchers.Main) {
                    if (news == null) {
                        callback.onAdError()
                    } else {
                        callback.onAdRefresh(news)
                    }
                }
            }
        }.onFailure {
            callback.onAdError()
        }
    }

}
