package com.drasabex.app.news.infostream.business.analysis

import com.drasabex.app.news.infostream.model.entity.AnalysisAgent

/** The analytics entry under the name the settings screens use: the same thing as [AnalysisAgent]. */
typealias AnalyticsTracker = AnalysisAgent
