/*
 * Alias that lets code refer to InitBean as BuildInfoConfig; both names denote one type.
 */
package com.drasabex.app.news.infostream.app.config

typealias BuildInfoConfig = InitBean
