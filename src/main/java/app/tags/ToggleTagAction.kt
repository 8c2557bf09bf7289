/*
 * Flips the selection of the matching tag row by replacing it in the view model's list with a
 * copy, then launches a save in the view model scope with the new selection, the tag name and the
 * current map.
 */
package app.tags

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import map.events.MapName

internal class ToggleTagAction(
    val viewModel: TagsEditViewModel,
    val tagId: TagItem
) {

    internal operator fun invoke() {
        val index = viewModel.tags.indexOfFirst { it.model.id == tagId.id }
        // An unknown id returns without changing or saving anything.
        if (index < 0) {
            return
        }
        val copy = viewModel.tags[index].copy(!tagId.isSelected)
        viewModel.tags[index] = copy

        val model = copy.model
        val name = model.name
        val isSelected = copy.isSelected
        // Both map fields are null when there is no current map.
        val mapName = MapName(viewModel.currentMap?.name, viewModel.currentMap?.id)
        viewModel.viewModelScope.launch(
            block = SaveTagCategoryLambda(
                isSelected,
                viewModel,
                mapName,
                name
            )
        )
    }
}
