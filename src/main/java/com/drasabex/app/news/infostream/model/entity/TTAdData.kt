/*
 * Lets an ad occupy a slot in the same list as Baidu content items by implementing the
 * content-item interface. Every content getter returns null, an empty value, zero or false, and
 * getType returns the fixed "TTAd" so list code can tell ad rows apart. The ad itself is held in
 * one of two nullable fields, one per ad SDK, and render records the last Pangle render result.
 */
package com.drasabex.app.news.infostream.model.entity

import android.view.View
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.json.JSONObject

/**
 * A feed row that carries a pool ad (Baidu express or Pangle template) among the content items.
 * Its type is "TTAd"; the content members are empty.
 */
class TTAdData : IBasicCPUData {
    /**
     * The Baidu express ad when this row carries one; otherwise null.
     */
    var mBdNativeExpressAd: ExpressResponse? = null
    /**
     * The Pangle template ad when this row carries one; otherwise null.
     */
    var mTtNativeExpressAd: TTNativeExpressAd? = null
    /** Outcome of the last Pangle render. */
    var render: Boolean = false

    override fun getType(): String = "TTAd"
    override fun getTitle(): String? = null
    /**
     * Non-null return types get empty values rather than null, e.g. an empty URL and a fresh empty
     * JSONObject on each call.
     */
    override fun getContentClickUrl(): String = ""
    override fun getExtra(): JSONObject = JSONObject()
    override fun getVUrl(): String? = null
    override fun getImageUrls(): List<String> = emptyList()
    override fun getSmallImageUrls(): List<String> = emptyList()
    override fun getIconUrl(): String? = null
    override fun getAuthor(): String? = null
    override fun getUpdateTime(): String? = null
    override fun getPlayCounts(): Int = 0
    override fun getDuration(): Int = 0
    override fun getThumbUrl(): String? = null
    override fun getContentAttributesList(): List<Int> = emptyList()
    override fun getLabel(): String? = null
    override fun isNeedDownloadApp(): Boolean = false
    override fun getBrandName(): String? = null
    override fun getAppVersion(): String? = null
    override fun getAppPermissionUrl(): String? = null
    override fun getAppPublisher(): String? = null
    override fun getAppPrivacyUrl(): String? = null

    /**
     * Does nothing: the row has no content view to register for clicks or impressions.
     */
    override fun registerViewForInteraction(
        container: View?, clickViews: List<View>?, creativeViews: List<View>?,
        callback: IBasicCPUData.CpuNativeStatusCB?
    ) {
    }
}
