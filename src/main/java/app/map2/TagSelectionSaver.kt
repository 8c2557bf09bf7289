/*
 * Reports a tag selection to the map profile events. It sends the map's id and name, the tag name,
 * and the tag's position as a string.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.tag.TagListItem
import map.events.MapName

class TagSelectionSaver(
    private val viewModel: MapViewModel,
    private val mapName: MapName,
    private val tag: TagListItem.Tag,
    private val tagPosition: Int
) {
    suspend fun save() {
        viewModel.mapProfileEvents.tagSelected(mapName.mapId, mapName.mapName, tag.model.name, tagPosition.toString())
    }
}
