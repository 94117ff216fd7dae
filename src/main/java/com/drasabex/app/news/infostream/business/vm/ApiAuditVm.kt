/*
 * Loads audit-mode lists on the IO dispatcher and publishes them through LiveData. There are two
 * sources: paged news from a JSON POST, and a video feed by channel. Page 0 goes to the refresh
 * stream and later pages to the load-more stream, so each page lands in exactly one of the two.
 * Failures are only logged and nothing is posted, so observers keep their last value.
 */
package com.drasabex.app.news.infostream.business.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.model.entity.ApiQueryAdReq
import com.drasabex.app.news.infostream.model.entity.QueryBody
import com.drasabex.app.news.infostream.model.entity.YlFeedResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.model.net.MainRepository as AdApiModel

/**
 * 审核模式的列表：云函数新闻列表 (getNewsList) 与宜览视频 (to_feed)
 */
class ApiAuditVm(app: Application, model: AdApiModel) : BaseViewModel<AdApiModel>(app, model) {

    private val mNewsList = MutableLiveData<List<Favorite>>()
    private val mRefreshList = MutableLiveData<List<Favorite>>()
    private val mFeedResults = MutableLiveData<List<YlFeedResult>>()

    /** 加载更多的一页 */
    fun getNewsList(): LiveData<List<Favorite>> = mNewsList

    /** 第一页 (page 0)，替换列表 */
    fun getRefreshList(): LiveData<List<Favorite>> = mRefreshList

    fun getFeedResults(): LiveData<List<YlFeedResult>> = mFeedResults

    /**
     * Serialises any request object with Gson into a JSON request body.
     */
    private fun toJsonBody(any: Any): RequestBody {
        val string = Gson().toJson(any)
        return string.toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * 获取频道的第 page 页 (从 0 开始)
     */
    fun loadNews(channelId: Int, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // For example, channel 3 and page 2 send getNewsList with a QueryBody of (3, 2,
                // 10).
                val req = ApiQueryAdReq("getNewsList", QueryBody(channelId, page, PAGE_SIZE))
                LogUtil.e("req = $req")
                val resp = model.uploadApiAds(toJsonBody(req))
                // A null response or null data becomes an empty list, which is still posted.
                val list = resp?.data?.map { it.toFavorite() } ?: emptyList()
                // postValue is needed because this block runs off the main thread.
                if (page == 0) mRefreshList.postValue(list) else mNewsList.postValue(list)
            }.onFailure {
                LogUtil.e("loadNews failed: ${it.message}")
            }
        }
    }

    /**
     * 宜览视频频道
     */
    fun loadFeed(channelId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val resp = model.getYilanFeedNewsList(channelId.toString(), VIDEO_TYPE)
                // Only a non-null response with code 0 is posted. Any other code is dropped
                // without a log line.
                if (resp != null && resp.code == 0) {
                    mFeedResults.postValue(resp.result)
                }
            }.onFailure {
                LogUtil.e("loadFeed failed: ${it.message}")
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
        const val VIDEO_TYPE = "1"
    }
}
