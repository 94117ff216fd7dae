/*
 * Maps each kind of activation to a numeric dataType and passes it to fetchActive. fetchActive
 * sends the request through MarketCommonActiveClient and turns any error into null.
 */
package com.drasabex.app.news.infostream.business.analysis

import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class ServerActiveClient {

    /**
     * @param dataType
     *   类型
     *   1激活
     */
    private suspend fun fetchActive(wrapId: WrapId, dataType: Int): ActiveResp? {
        LogUtil.e("自定义激活 dataType=$dataType")
        return try {
            // A network or parsing error gives null: the caller records nothing and retries later.
            fetchByCommonMarket(wrapId, dataType)
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun fetchByCommonMarket(wrapId: WrapId, dataType: Int): ActiveResp? {
        // This constructor takes dataType first, unlike MarketMiActiveClient, which takes wrapId
        // first.
        return MarketCommonActiveClient(dataType, wrapId).request()
    }

    private suspend fun fetchByMiMarket(wrapId: WrapId, dataType: Int): ActiveResp {
        val activeClient = MarketMiActiveClient(wrapId, dataType)
        return activeClient.request()
    }

    /**
     * 自定义激活
     */
    suspend fun fetchActiveAtCustom(wrapId: WrapId): ActiveResp? {
        return fetchActive(wrapId, 1)
    }

    suspend fun fetchActiveAtCustom2Day(index: Int, wrapId: WrapId): ActiveResp? {
        return try {
            // Index 1 maps to 2 and index 2 maps to 3. Any other index, including 0 or a negative
            // one, sends 0.
            val dateType = if (index in 1..2) {
                index + 1
            } else {
                0
            }
            fetchActive(wrapId, dateType)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 系统激活
     */
    suspend fun fetchActiveAtSys(wrapId: WrapId): ActiveResp? {
        // Uses the same path as custom activation, but with dataType 101.
        return fetchActive(wrapId, 101)
    }

}
