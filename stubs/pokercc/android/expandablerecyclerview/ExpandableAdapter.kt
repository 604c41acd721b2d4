// A stand-in for pokercc.android.expandablerecyclerview.ExpandableAdapter (not the real library,
// which no reachable registry serves): groups, each followed by its children while it is
// expanded; a tap on a group's row expands or collapses it. Groups start collapsed.
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter : RecyclerView.Adapter<ExpandableAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expandedGroups = HashSet<Int>()

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder

    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder

    abstract fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>)

    abstract fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    /** Called after a group was expanded or collapsed by a tap. */
    abstract fun onGroupExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, isExpanded: Boolean)

    fun isExpand(groupPosition: Int): Boolean = groupPosition in expandedGroups

    fun expandGroup(groupPosition: Int) {
        if (expandedGroups.add(groupPosition)) notifyDataSetChanged()
    }

    fun collapseGroup(groupPosition: Int) {
        if (expandedGroups.remove(groupPosition)) notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        (0 until getGroupCount()).sumOf { 1 + if (isExpand(it)) getChildCount(it) else 0 }

    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) GROUP else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == GROUP) onCreateGroupViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position)
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child, payloads)
            return
        }
        holder.itemView.setOnClickListener {
            if (isExpand(group)) collapseGroup(group) else expandGroup(group)
            onGroupExpandChange(holder, group, ANIM_DURATION, isExpand(group))
        }
        onBindGroupViewHolder(holder, group, isExpand(group), payloads)
    }

    /** The group of an adapter position, and the child within it (-1 for the group's own row). */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        for (group in 0 until getGroupCount()) {
            val size = 1 + if (isExpand(group)) getChildCount(group) else 0
            if (position < start + size) return group to position - start - 1
            start += size
        }
        throw IndexOutOfBoundsException("position $position")
    }

    private companion object {
        const val GROUP = 1
        const val CHILD = 2
        const val ANIM_DURATION = 300L
    }
}
