/*
 * Binds SectionItem rows into plain TextViews laid out by a FlexboxLayoutManager. Section titles
 * take a full line and force a wrap, while categories wrap side by side after them. ListAdapter
 * diffs each submitted list with SectionItemDiffCallback. A tap on a category is debounced and
 * handed to onCategoryClick.
 */
package app.search.categories

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnDebouncedClickListener
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * The category search list: each section's title on a row of its own, then its categories, which
 * are tapped to choose one.
 */
class CategoriesAdapter(
    private val onCategoryClick: (SectionCategory) -> Unit,
) : ListAdapter<SectionItem, RecyclerView.ViewHolder>(SectionItemDiffCallback) {

    private class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Only SectionTitle maps to TITLE; every other item, SectionCategory included, is CATEGORY.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is SectionTitle) TITLE else CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // Converts 8dp to pixels, truncating: at density 2.75 this gives 22 px on every side.
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        // The params must be Flexbox ones. isWrapBefore starts a new line at each title, and
        // MATCH_PARENT makes the title fill that line.
        text.layoutParams = if (viewType == TITLE) {
            FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { isWrapBefore = true }
        } else {
            FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = (holder as RowHolder).text
        when (val item = getItem(position)) {
            is SectionTitle -> text.text = item.name
            is SectionCategory -> {
                // trim drops the space left at either end when the emoji or the name is blank.
                text.text = "${item.categories.emoji} ${item.categories.name}".trim()
                // Holders are reused, so the listener is set again on every bind, replacing the
                // one for the item bound before.
                text.setOnDebouncedClickListener { onCategoryClick(item) }
            }
        }
    }

    private companion object {
        const val TITLE = 0
        const val CATEGORY = 1
    }
}
