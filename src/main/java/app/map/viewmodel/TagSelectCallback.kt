package app.map.viewmodel

import app.search.MapFeedBridge
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

class TagSelectCallback(val viewHolder: MapUpdateViewHolder2, val variant: Int) :
    (String) -> Unit {

    /**
     * The tag argument is ignored. Variant 0 looks up the item at bindingAdapterPosition without
     * checking for -1, then opens its dialog.
     */
    override fun invoke(tag: String) {
        when (variant) {

            0 -> {
                val position = viewHolder.bindingAdapterPosition
                val listener = (viewHolder.listener.value as app.feed.MapUpdateAdapter).listener as MapFeedBridge
                val item = (viewHolder.listener.value as app.feed.MapUpdateAdapter).currentList[position] as MapUpdateModel
                val host = listener.target as MapUpdatesFragment
                host.openMapUpdateDialog(item)
            }

            // The step callback has no further effect.
            else -> (viewHolder.listener.value as app.feed.MapUpdateAdapter).listener as MapFeedBridge
        }
    }

}
