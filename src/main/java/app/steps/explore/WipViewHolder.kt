/*
 * Holds a ContentVariantBinding and a CategoryMode for a row whose root must be a
 * ConstraintLayout.
 */
package app.steps.explore

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentVariantBinding
import app.search.CategoryMode
import androidx.recyclerview.widget.RecyclerView

class WipViewHolder(val binding: ContentVariantBinding, val mode: CategoryMode) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)
