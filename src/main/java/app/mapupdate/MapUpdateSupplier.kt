/*
 * Runs a MapUpdateView action chosen by type. Types 0 and 1 each return a new MapUpdateAdapter
 * built from the view's viewHelper. Every other type runs a feed action and returns Unit. Each
 * action goes from the view's listener to its owner, cast to MapUpdateViewHolder. From the
 * holder's listener adapter, cast to FeedAdapter, it then reaches the item at the holder's current
 * position.
 */
package app.mapupdate

import app.callback.ErrorSink
import app.feed.FeedAdapter
import app.map.viewmodel.MapUpdateAdapter
import app.map.viewmodel.MapUpdateViewHolder
import app.search.MapFeedBridge
import app.feed.bridge
import app.feed.data
import app.feed.items
import app.search.adapter
import app.search.onMute
import app.search.onNegative
import app.search.onPositive
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.views.MapUpdateView

class MapUpdateSupplier(
    val view: MapUpdateView,
    val type: Int
) : () -> Any {

    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                // Every call builds a new adapter; types 0 and 1 give identical results.
                return MapUpdateAdapter(view.viewHelper)
            }

            1 -> {
                return MapUpdateAdapter(view.viewHelper)
            }

            2 -> {
                val listener = view.listener
                if (listener != null) {
                    // Only a null listener is skipped. If the listener, its owner, the adapter or
                    // the bridge has any other type, the cast throws.
                    val holder = (listener as ErrorSink).owner as MapUpdateViewHolder
                    // When bindingAdapterPosition is -1 the action is skipped. Otherwise it is
                    // read again and used as the item index.
                    if (holder.bindingAdapterPosition != -1) {
                        val position = holder.bindingAdapterPosition
                        val adapter = holder.listener.adapter as FeedAdapter
                        val bridge = adapter.bridge as MapFeedBridge
                        // The item must be a MapUpdateModel or the cast throws. Types 3 and 4
                        // repeat this path but call onNegative and onMute instead of onPositive.
                        val item = adapter.data.items[position]
                        bridge.onPositive(item as MapUpdateModel)
                    }
                }
                return Unit
            }

            3 -> {
                val listener = view.listener
                if (listener != null) {
                    val holder = (listener as ErrorSink).owner as MapUpdateViewHolder
                    if (holder.bindingAdapterPosition != -1) {
                        val position = holder.bindingAdapterPosition
                        val adapter = holder.listener.adapter as FeedAdapter
                        val bridge = adapter.bridge as MapFeedBridge
                        val item = adapter.data.items[position]
                        bridge.onNegative(item as MapUpdateModel)
                    }
                }
                return Unit
            }

            4 -> {
                val listener = view.listener
                if (listener != null) {
                    val holder = (listener as ErrorSink).owner as MapUpdateViewHolder
                    if (holder.bindingAdapterPosition != -1) {
                        val position = holder.bindingAdapterPosition
                        val adapter = holder.listener.adapter as FeedAdapter
                        val bridge = adapter.bridge as MapFeedBridge
                        val item = adapter.data.items[position]
                        bridge.onMute(item as MapUpdateModel)
                    }
                }
                return Unit
            }

            else -> {
                val listener = view.listener
                if (listener != null) {
                    val holder = (listener as ErrorSink).owner as MapUpdateViewHolder
                    if (holder.bindingAdapterPosition != -1) {
                        // Receives the adapter and the position instead of an item, so the item
                        // lookup happens inside openLocationMap.
                        FeedAdapter.openLocationMap(
                            holder.listener.adapter as FeedAdapter,
                            (holder.bindingAdapterPosition)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
