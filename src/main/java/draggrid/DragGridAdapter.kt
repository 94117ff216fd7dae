/*
 * Shows each name as a centred TextView from the platform one-line layout, reusing convertView. A
 * null list becomes an empty one; otherwise the caller's list is held and reordered in place.
 */
package draggrid

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * 频道排序网格的适配器：每个格子显示一个频道名；move 把一个频道拖到新位置（拖动排序）
 */
class DragGridAdapter(private val context: Context, names: MutableList<String>?) : BaseAdapter() {
    private val names: MutableList<String> = names ?: mutableListOf()

    override fun getCount(): Int = names.size

    override fun getItem(position: Int): String = names[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
        view.gravity = Gravity.CENTER
        view.text = names[position]
        return view
    }

    /** 把 from 位置的频道移到 to 位置 */
    fun move(from: Int, to: Int) {
        // Out-of-range indices, or from equal to to, do nothing. Example: [A, B, C] with move(0,
        // 2) removes A to leave [B, C], then inserts it at 2 to give [B, C, A].
        if (from !in names.indices || to !in names.indices || from == to) return
        val item = names.removeAt(from)
        names.add(to, item)
        notifyDataSetChanged()
    }
}
