/*
 * Runs one of several row actions for a MapUpdateViewHolder2, chosen by variant. Each branch reads
 * the holder's bindingAdapterPosition, skips all work when it is -1, and otherwise takes the
 * app.feed.MapUpdateAdapter from the holder's listener value. Variants 0 to 3 fetch the
 * MapUpdateModel at that position from the adapter's items and hand it to a MapFeedBridge action
 * or to the MapUpdatesFragment dialog; any other variant passes the raw position to
 * openLocationMap instead.
 */
package app.map.viewmodel

import app.search.MapFeedBridge
import app.feed.adapter
import app.feed.items
import app.search.applyActivityAction
import app.search.dispatchActivity
import app.search.markActivityPositive
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

class MapUpdateActionCallback(val viewHolder: MapUpdateViewHolder2, val variant: Int) :
    () -> Unit {

    override fun invoke() {
        when (variant) {

            0 -> {
                val position = viewHolder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, which bindingAdapterPosition returns when the
                // holder has no position in its adapter; returning here keeps items from being
                // indexed with it.
                if (position == -1) return
                val listener = (viewHolder.listener.value as app.feed.MapUpdateAdapter).listener as MapFeedBridge
                val item = (viewHolder.listener.value as app.feed.MapUpdateAdapter).adapter.items[position] as MapUpdateModel
                // Requires the bridge's target to be a MapUpdatesFragment; any other target throws
                // ClassCastException.
                val host = listener.target as MapUpdatesFragment
                host.openMapUpdateDialog(item)
            }

            1 -> {
                // Variants 1 to 3 and the default do nothing when bindingAdapterPosition is -1,
                // so items is never indexed with -1.
                if (viewHolder.bindingAdapterPosition != -1) {
                    val position = viewHolder.bindingAdapterPosition
                    val listener = (viewHolder.listener.value as app.feed.MapUpdateAdapter).listener as MapFeedBridge
                    val item = (viewHolder.listener.value as app.feed.MapUpdateAdapter).adapter.items[position] as MapUpdateModel
                    listener.markActivityPositive(item)
                }
            }

            2 -> {
                if (viewHolder.bindingAdapterPosition != -1) {
                    val position = viewHolder.bindingAdapterPosition
                    val listener = (viewHolder.listener.value as app.feed.MapUpdateAdapter).listener as MapFeedBridge
                    val item = (viewHolder.listener.value as app.feed.MapUpdateAdapter).adapter.items[position] as MapUpdateModel
                    listener.applyActivityAction(item)
                }
            }

            3 -> {
                if (viewHolder.bindingAdapterPosition != -1) {
                    val position = viewHolder.bindingAdapterPosition
                    val listener = (viewHolder.listener.value as app.feed.MapUpdateAdapter).listener as MapFeedBridge
                    val item = (viewHolder.listener.value as app.feed.MapUpdateAdapter).adapter.items[position] as MapUpdateModel
                    listener.dispatchActivity(item)
                }
            }

            else -> {
                if (viewHolder.bindingAdapterPosition != -1) {
                    // Unlike the other branches, this passes the adapter and the position rather
                    // than a MapUpdateModel.
                    app.feed.MapUpdateAdapter.openLocationMap(
                        viewHolder.listener.value as app.feed.MapUpdateAdapter,
                        viewHolder.bindingAdapterPosition
                    )
                }
            }
        }
    }

}
