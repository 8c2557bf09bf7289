package categories

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentVariantBinding

/** A category row of the search list (ExploreAdapter type 1): its icon or emoji and its name. */
class ShimmerFilterViewHolder(val binding: ContentVariantBinding) : RecyclerView.ViewHolder(binding.root)
