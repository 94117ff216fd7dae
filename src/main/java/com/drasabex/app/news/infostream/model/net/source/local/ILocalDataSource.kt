/*
 * A local source that adds a readable, writable font size string.
 */
package com.drasabex.app.news.infostream.model.net.source.local

import com.drasabex.app.news.infostream.model.net.source.common.ICommonSource

interface ILocalDataSource:ICommonSource {
    var fontSize:String
}
