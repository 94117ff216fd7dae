/*
 * Local source without storage: getChannel returns a new default Config, and fontSize is an
 * in-memory field.
 */
package com.drasabex.app.news.infostream.model.net.source.local

import com.drasabex.app.news.infostream.model.entity.Config

/**
 * 说明：模拟本地数据来源
 */
class LocalDataSourceImpl : ILocalDataSource {

    override suspend fun getChannel(): Config = Config()

    override var fontSize: String = ""
}
