package com.drasabex.app.news.infostream.model.entity

/**
 * 服务器配置 V2 (/router/config/getConfig) = [KbConfig] (code, data, msg).
 */
typealias ConfigV2 = KbConfig
