/*
 * Reports a tag change to the tag events: applied when the tag is selected, removed otherwise.
 * Both calls pass the map name, tag name, slider id and fixed identifier.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.tag.TagListItem
import map.events.MapName

class TagSelectionUpdater(
    private val tag: TagListItem.Tag,
    private val viewModel: MapViewModel,
    private val mapName: MapName,
    private val sliderId: String,
    private val fixedIdentifier: String
) {
    suspend fun update() {
        if (tag.isSelected) {
            viewModel.tagEvents.tagApplied(
                mapName, tag.model.name, sliderId, fixedIdentifier
            )
        } else {
            viewModel.tagEvents.tagRemoved(
                mapName, tag.model.name, sliderId, fixedIdentifier
            )
        }
    }
}
