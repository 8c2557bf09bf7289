/*
 * Shows tag chips and a trailing "+N" chip in a horizontal list. MoreTags items get view type 2
 * and MoreTagsViewHolder; all other items get type 1 and TagViewHolder. Each holder wraps a single
 * inflated TextView.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.binding.MergeResult

class TagAdapter : ListAdapter<GalleryMode, RecyclerView.ViewHolder>(ItemDiffCallback(7)) {

    override fun getItemViewType(position: Int): Int {
        val d = getItem(position)
        return if (d is MoreTags) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagViewHolder -> {
                // A non-SearchTag item here shows empty text instead of failing.
                val g = getItem(position) as? SearchTag
                holder.binding.secondaryText.text = g?.tag ?: ""
            }
            is MoreTagsViewHolder -> {
                val g: GalleryMode? = getItem(position)
                val count: Int = (g as? MoreTags)?.count ?: 0
                // For example, MoreTags(3) shows "+3", and a missing count shows "+0".
                holder.binding.secondaryText.text = (String.format("+%d", count))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558603, parent, false)
                    ?: throw NullPointerException("rootView")
                // The inflated root must itself be a TextView, or this cast throws.
                val textView = view as TextView
                // The same TextView fills both binding slots, so primaryText serves as the
                // holder's root.
                val binding = MergeResult(textView, textView, 6)
                MoreTagsViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558604, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                val binding = MergeResult(textView, textView, 7)
                TagViewHolder(binding)
            }
        }
    }
}
