package com.drasabex.app.news.kb.dramav2

import com.drasabex.app.news.kb.drama.DrawFragment

/** Tab 1 of TabActivity, the short-video draw feed: the same screen as [DrawFragment]. */
typealias MyVideoDrawFragment = DrawFragment
