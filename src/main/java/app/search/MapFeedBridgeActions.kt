package app.search

import app.map.viewmodel.MapUpdatesFragment
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * The map updates feed's card tap through its bridge, whose target is the updates screen: opens
 * the place of [model], as the screen's own tap on an update does.
 */
fun MapFeedBridge.dispatchActivity(model: MapUpdateModel) =
    (target as MapUpdatesFragment).viewModel.openGroupMap(null, model)

/** The feed adapter that a card's bridge hands on to (MapUpdateSupplier reads it as the adapter). */
val MapFeedBridge.adapter: Any? get() = target

/** The bridge that the feed adapter was built with. */
val app.feed.MapUpdateAdapter.bridge: Any get() = listener

/** The card's positive button ("Go there", "More"): opens the place of [model], as a tapped card does. */
fun MapFeedBridge.onPositive(model: MapUpdateModel) = dispatchActivity(model)

/** The card's negative button (reply, status, tag edit): opens the update's dialog on the updates screen. */
fun MapFeedBridge.onNegative(model: MapUpdateModel) = (target as MapUpdatesFragment).openMapUpdateDialog(model)

/** The card's close button: takes the update out of the feed. */
fun MapFeedBridge.onMute(model: MapUpdateModel) = (target as MapUpdatesFragment).viewModel.removeMapUpdate(model.id)
