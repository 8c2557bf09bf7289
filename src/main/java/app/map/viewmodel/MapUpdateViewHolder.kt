/*
 * Holder for a MapUpdateView card that, when built, sets a debounced click handler (ActionThunk
 * with this holder and 20) on the item view and gives the secondary view a MapUpdateCardListener
 * wrapping this holder.
 */
package app.map.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionThunk
import app.binding.CardVariantBinding
import app.search.MapFeedBridge
import app.ui.util.ViewHelpers
import com.steps.app.steps.v3.ui.views.MapUpdateView
import app.map.viewmodel.MapUpdateCardListener as ErrorSink

class MapUpdateViewHolder(
    val binding: CardVariantBinding,
    val listener: MapFeedBridge
) : RecyclerView.ViewHolder(binding.primaryView as MapUpdateView) {

    init {
        ViewHelpers.setOnDebouncedClickListener(
            itemView,
            ActionThunk(this, 20)
        )
        (binding.secondaryView as MapUpdateView)
            .setListener(ErrorSink(this))
    }
}
