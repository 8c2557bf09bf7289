package premium

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentVariantBinding
import app.search.CategoryMode

/** A premium map row of the search list (ExploreAdapter type 5); [mode] decides whether its history icon shows. */
class AppItemHolder(val binding: ContentVariantBinding, val mode: CategoryMode) : RecyclerView.ViewHolder(binding.root)
