/*
 * View holder for a tag row. The click listener is held strongly and the long-click listener
 * weakly.
 */
package app.map

import app.binding.TextOnlyBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class TagViewHolder(val binding: TextOnlyBinding, val onTagClickListener: TagEditResultListener, val onTagLongClickListener: WeakReference<TagLongClickActionListener>) : RecyclerView.ViewHolder(binding.root)
