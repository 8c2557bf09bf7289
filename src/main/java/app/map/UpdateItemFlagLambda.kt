/*
 * Replaces the matching tag in the selected list, found by id, with a copy whose selection is the
 * opposite of the passed item's.
 */
package app.map

class UpdateItemFlagLambda(
    private val viewModel: TagsViewModel,
    private val item: JourneyTag
) {
    suspend operator fun invoke() {
        val itemIndex = viewModel.selectedTags.indexOfFirst { it is JourneyTag && it.id == item.id }
        // An id not found in the list changes nothing.
        if (itemIndex >= 0) {
            val journeyTagItem = viewModel.selectedTags[itemIndex] as? JourneyTag ?: return
            val updatedJourneyTagItem = journeyTagItem.copy(
                isSelected = !item.isSelected
            )
            viewModel.selectedTags[itemIndex] = updatedJourneyTagItem
        }
    }
}
