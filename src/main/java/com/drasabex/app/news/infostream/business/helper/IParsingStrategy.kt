package com.drasabex.app.news.infostream.business.helper

/**
 * 服务端配置的保存方式（V1 / V2 两种格式）
 */
interface IParsingStrategy<T> {
    fun save(data: T)
}
