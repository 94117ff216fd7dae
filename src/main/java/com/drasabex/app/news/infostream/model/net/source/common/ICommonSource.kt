/*
 * Declares the one channel-config load shared by local and network sources.
 */
package com.drasabex.app.news.infostream.model.net.source.common

import com.drasabex.app.news.infostream.model.entity.Config

interface ICommonSource {
    suspend fun getChannel():Config
}
