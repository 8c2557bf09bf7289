package app.search

import app.map.viewmodel.MapUpdatesFragment
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * The map updates feed's card tap through its bridge, whose target is the updates screen: opens
 * the place of [model], as the screen's own tap on an update does.
 */
fun MapFeedBridge.dispatchActivity(model: MapUpdateModel) =
    (target as MapUpdatesFragment).viewModel.openGroupMap(null, model)
