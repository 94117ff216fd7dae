package com.drasabex.app.news.infostream.util

import com.drasabex.app.news.infostream.model.entity.ActiveResp

/**
 * 上报接口 (/router/retrieval/retrieval) 的应答 = [ActiveResp] (ret)
 */
typealias BaseResponse = ActiveResp
