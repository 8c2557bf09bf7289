package app.tags

import app.analytics2.TagCancelledEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import map.events.MapName

/**
 * A toggled tag's event (ToggleTagAction): a tag taken off the selection is sent as cancelled, by
 * its place in the list; the applied ones are sent when the screen is done (saveTags).
 */
internal class SaveTagCategoryLambda(
    private val isSelected: Boolean,
    private val viewModel: TagsEditViewModel,
    private val mapName: MapName,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isSelected) return
        val position = viewModel.tags.indexOfFirst { it.model.name == name }
        withContext(viewModel.tagEvents.defaultDispatcher) {
            TagCancelledEvent(mapName, name, position.toString(), viewModel.sourceId, viewModel.tagEvents).send()
        }
    }
}
