/*
 * Copies the ordered channel list from ConfigHelper into one mutable list. The grid adapter and
 * the drag callback share this same list instance. An ItemTouchHelper allows dragging in all four
 * directions with swiping disabled, and each step of a drag reorders the list and then notifies
 * the adapter. The done button writes the list's current order through saveSortedChannelListToSp
 * and finishes. The back action finishes without saving, so the reordering is dropped.
 */
package com.drasabex.app.news.infostream.ui.view.sort

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.databinding.ActivityChannelBinding
import com.drasabex.app.news.infostream.model.entity.Config
import java.util.Collections

/**
 * Channel management (opened from settings): the feed's channels in a grid; dragging one moves it,
 * "完成" saves the order (the feed reads it on its next start) and closes.
 */
class ChannelActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChannelBinding
    /**
     * The adapter holds this list by reference, so the swaps in moveChannel are what the grid
     * shows and what gets saved.
     */
    private val channels = mutableListOf<Config.Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("频道管理")
        binding.titleBar.hideSettingView()
        binding.titleBar.onBackInvoke = { finish() }

        channels.addAll(ConfigHelper().getFinalChannels())
        val adapter = ChannelAdapter(channels)
        // Four channels per row.
        binding.rlView.layoutManager = GridLayoutManager(this, 4)
        binding.rlView.adapter = adapter
        // The first argument sets drag in every direction; the second is the swipe flags, and 0
        // means a swipe does nothing.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        ) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // The list is reordered before notifyItemMoved, so rows rebound afterwards read
                // the new order. Returning true tells the helper the move was applied, so it keeps
                // reporting later steps of the same drag.
                moveChannel(from.adapterPosition, to.adapterPosition)
                adapter.notifyItemMoved(from.adapterPosition, to.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.rlView)

        binding.tvSortFinished.setOnClickListener {
            ConfigHelper().saveSortedChannelListToSp(channels)
            finish()
        }
    }

    /** Moves the channel at [from] to [to], the others shifting. */
    fun moveChannel(from: Int, to: Int) {
        // Adjacent swaps shift the items in between by one. From 1 to 3 in [A,B,C,D], swaps (1,2)
        // and (2,3) give [A,C,D,B]. From 3 to 1, swaps (3,2) and (2,1) give [A,D,B,C]. Equal
        // positions run an empty loop. Positions are not range checked, so Collections.swap throws
        // on indexes outside the list.
        if (from < to) {
            for (i in from until to) Collections.swap(channels, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(channels, i, i - 1)
        }
    }

    /**
     * Each cell is a TextView built in code and bound only to the channel name.
     */
    private class ChannelAdapter(private val items: List<Config.Data>) :
        RecyclerView.Adapter<ChannelAdapter.Holder>() {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val tv = TextView(parent.context)
            /**
             * An 8dp padding in pixels: 8 at density 3 gives 24px.
             */
            val pad = (8 * parent.resources.displayMetrics.density).toInt()
            tv.setPadding(pad, pad, pad, pad)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tv.gravity = android.view.Gravity.CENTER
            tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(tv)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = items[position].channel_name
        }

        override fun getItemCount(): Int = items.size
    }
}
