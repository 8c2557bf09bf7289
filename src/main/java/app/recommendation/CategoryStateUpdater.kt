/*
 * Reacts to a topic being checked or unchecked by marking the matching entry in the view model's
 * mapItems. It then rebuilds the sections and the filter state, even when no entry matches the id.
 */
package app.recommendation

import app.map.style.OnTopicCheckedListener
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderMapState

internal class CategoryStateUpdater(
    private val viewModel: RecommendationViewModel,
): OnTopicCheckedListener {

    override fun onItemChecked(id: String, isSelected: Boolean) {
        // Update map state
        val items = viewModel.mapItems
        val index = items.indexOfFirst { item ->
            item.recommendationMap.id == id
        }
        if (index >= 0) {
            val category = items[index]
            val updatedMap = category.recommendationMap.copy(
                state = RecommendationSliderMapState(isSelected, isSelected)
            )

            // The entry is replaced in place, so mapItems must be mutable. Type and sectionName
            // carry over, while both map state flags and isSelected take the new value.
            items[index] = RecommendationCategory(
                updatedMap,
                isSelected,
                category.type,
                category.sectionName
            )
        }

        val items2 = viewModel.state.value.renderData
        val selectedCategories = items2
            .filterIsInstance<ViewAllItem>()

        // True when the rendered data, read before refreshSections rebuilds it, holds at least one
        // ViewAllItem.
        val showViewAll = selectedCategories.isNotEmpty()
        viewModel.refreshSections(showViewAll)

        viewModel.updateFilterState()
    }
}
