/*
 * Handles list taps, chosen by kind. 0 is the add-tag row and 1 is a category row. Any other value
 * is a tag row, and param must have that row's type or the cast throws.
 */
package app.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TagsRatingSelectionHandler(private val owner: TagsAndRatingsFragment, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(param: Any?) {
    when (kind) {
      0 -> {
        val createTagParams = param as AddJourneyTag
        val vm = owner.viewModel
        val category = createTagParams.category
        val categoryId = createTagParams.categoryId
        // CreateTag is posted before the report in savedTagsTask runs.
        vm.eventChannel.value = CreateTag(category, categoryId)
        vm.viewModelScope.launch {
          vm.savedTagsTask(category)
        }
      }

      1 -> {
        val category = param as JourneyTagCategory
        val vm = owner.viewModel
        // A category tap does nothing until the map has loaded.
        val mapId = vm.map?.id ?: return

        vm.viewModelScope.launch {
          vm.recentTagsTaskCategory(mapId, category)
        }
      }

      else -> {
        val tag = param as JourneyTag
        val vm = owner.viewModel
        val currentMap = vm.map

        // A tag can be edited when no map is loaded, or when the map grants all tag permissions.
        if (currentMap == null || currentMap.hasAllTagsPermissions()) {
          vm.eventChannel.value = EditTag(
              tag.name,
              tag.id,
              tag.category,
              tag.categoryId,
          )
        }
      }
    }
  }
}
