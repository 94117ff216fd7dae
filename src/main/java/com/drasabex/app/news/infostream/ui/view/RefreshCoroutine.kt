/*
 * Suspend function object that runs the layout's setupRecycler when launched, on whatever
 * dispatcher the launching scope uses.
 */
package com.drasabex.app.news.infostream.ui.view

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(private val layout: Pull2RefreshFrameLayout) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        layout.setupRecycler()
    }

}
