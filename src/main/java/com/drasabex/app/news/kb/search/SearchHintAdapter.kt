/*
 * Shows a list of GItem values as rows of the platform's simple_list_item_1 layout, with each
 * item's q text in the row's text1 view; a tap hands the row's position to OnItemClickListener,
 * and the adapter only reads the list it was given.
 */
package com.drasabex.app.news.kb.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SearchHintAdapter(
    private val itemList: List<GItem>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SearchHintAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        holder.textView.text = item.q

        // The handler captures the position given at bind time, so it reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener {
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(android.R.id.text1)
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
