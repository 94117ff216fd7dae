/*
 * Wraps inflation of the pull-to-refresh recycler binding in a no-argument function that the
 * owning layout can call when it needs the binding.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.view.LayoutInflater
import com.drasabex.app.news.infostream.databinding.InfoStreamPulltorefreshRecyclerviewBinding

internal class InfoBindingFactory(
    private val context: Context,
    private val pullLayout: Pull2RefreshFrameLayout
) : () -> InfoStreamPulltorefreshRecyclerviewBinding {

    /**
     * The two-argument generated inflate adds the inflated views straight into pullLayout instead
     * of returning a detached tree.
     */
    override fun invoke(): InfoStreamPulltorefreshRecyclerviewBinding =
        InfoStreamPulltorefreshRecyclerviewBinding.inflate(LayoutInflater.from(context), pullLayout)

}
