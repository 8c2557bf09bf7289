/*
 * View holder for a category header row; JourneyTagAdapter creates it for view type 1 and holds
 * the EditCategoryListener only weakly.
 */
package app.map

import app.binding.ImageTextBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class CategoryViewHolder(val binding: ImageTextBinding, val onEditCategoryClickListener: WeakReference<EditCategoryListener>) : RecyclerView.ViewHolder(binding.root)
