/*
 * Shows ten generated names, "Channel 0" to "Channel 9", in the drag_grid_view GridView through a
 * DragGridAdapter. onCreate sets the layout, then initData builds the list before initView hands
 * it to the adapter.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.infostream.R
import draggrid.DragGridAdapter

class ChannelSortActivity : AppCompatActivity() {

    private var gridView: GridView? = null
    private var channelNames: MutableList<String>? = null

    private fun initData() {
        // A new list is created on each call, so calling this again replaces the names rather than
        // adding to them.
        channelNames = ArrayList()
        for (i in 0 until 10) {
            channelNames?.add("Channel $i")
        }
    }

    private fun initView() {
        gridView = findViewById<View>(R.id.drag_grid_view) as GridView

        // 创建适配器并设置数据
        val adapter = DragGridAdapter(this, channelNames)
        gridView?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_sort)
        initData()
        // initView must come after initData, otherwise the adapter would receive a null list.
        initView()
    }

}
