/*
 * Turns feed items into BdAdBean records and uploads them. toBdAds maps each item, cuts the query
 * string off its click URL, then passes the batch through addUniqueAds. addUniqueAds checks the
 * batch against adList and adds new items to it, so adList keeps every item seen for the whole
 * life of the view model. uploadAds wraps a list in an "addNewsList" request, turns it into JSON
 * and posts it through the model on the IO dispatcher.
 */
package com.drasabex.app.news.infostream.business.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.google.gson.Gson
import com.drasabex.app.news.infostream.model.entity.ApiAddAdReq
import com.drasabex.app.news.infostream.model.entity.BdAdBean
import com.drasabex.app.news.infostream.model.entity.Body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.model.net.MainRepository as AdApiModel

class ApiCollectorVm(app: Application, model: AdApiModel) : BaseViewModel<AdApiModel>(app, model) {
    private val application = app

    private fun toJsonBody(any: Any): RequestBody {
        val string = Gson().toJson(any)
        return string.toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Returns only the items adList does not already hold, by equals, and adds them to adList. A
     * repeat inside the same batch is also dropped: with adList holding A, input [A, B, B] returns
     * [B].
     */
    private fun addUniqueAds(ads: List<BdAdBean>): List<BdAdBean> {
        val uniqueAds = mutableListOf<BdAdBean>()
        ads.forEach {
            if (!adList.contains(it)) {
                uniqueAds.add(it)
                adList.add(it)
            }
        }
        return uniqueAds
    }

    /***
     * 百度信息流对象转服务器对象
     */
    fun toBdAds(channel: Int, iBasicCPUData: List<IBasicCPUData>): List<BdAdBean> {
        val bas = iBasicCPUData.map {
            val contentClickUrl = it.contentClickUrl
            val subUrl = contentClickUrl.split("?")[0]
            BdAdBean(
                channelId = channel,
                type = it.type,
                title = it.title,
                vUrl = it.vUrl,
                imageUrls = it.imageUrls,
                smallImageUrls = it.smallImageUrls,
                contentClickUrl = subUrl,
                iconUrl = it.iconUrl,
                author = it.author,
                updateTime = it.updateTime,
                playCounts = it.playCounts,
                duration = it.duration,
                thumbUrl = it.thumbUrl
            )
        }

        return addUniqueAds(bas.toMutableList())
    }

    /**
     * Declared below the methods but set at construction, so it exists before any method runs.
     */
    val adList: ArrayList<BdAdBean> = arrayListOf()

    /***
     * 上传广告到服务器
     */
    fun uploadAds(channel: Int, list: List<BdAdBean>) {
        runCatching {
            viewModelScope.launch(Dispatchers.IO) {
                val req = ApiAddAdReq("addNewsList", Body(list))
                LogUtil.e("req = $req")
                val jsonBody = toJsonBody(req)
                model.uploadApiAds(jsonBody)
            }
        }.apply {
            exceptionOrNull()?.printStackTrace()
        }
    }
}
