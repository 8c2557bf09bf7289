/*
 * On creation it reads the stored categories, fetching them first when the store is empty. It then
 * flattens them into the rows the adapter shows and puts those rows in renderData. A failed fetch
 * sends Error, but the list is still built from whatever the store holds. A tap comes back through
 * onCategoryClicked as FinishSearchWithCategory.
 */
package app.search.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.FeatureFlagGate
import app.location.LocationManager
import app.repository.SearchRepository
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import models.CategoriesRepository

/**
 * The category search list: the stored categories under a title for each section, fetched once
 * when none are stored. A tapped category finishes the search with it.
 */
class SearchCategoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val categoriesRepository: CategoriesRepository,
    locationManager: LocationManager,
    searchRepository: SearchRepository,
    featureFlagGate: FeatureFlagGate,
) : StateViewModel<State, Action>(State(null, "")) {

    init {
        viewModelScope.launch {
            if (categoriesRepository.getCategories().isEmpty()) {
                val result = categoriesRepository.fetchCategories()
                // Only a GenericError result sends an action. Any other result goes on silently.
                if (result is ResultWrapper.GenericError) sendAction(Error(result.error))
            }
            // groupBy keeps first-seen order, so [A:x, B:y, A:z] becomes [title A, x, z, title B,
            // y]. A null or empty section name gets no title row, so its categories appear without
            // a header.
            val rows = categoriesRepository.getCategories().groupBy { it.sectionName.orEmpty() }
                .flatMap { (section, categories) ->
                    listOfNotNull(section.ifEmpty { null }?.let(::SectionTitle)) + categories.map(::SectionCategory)
                }
            updateState { copy(renderData = rows) }
        }
    }

    fun onCategoryClicked(item: SectionCategory) {
        sendAction(FinishSearchWithCategory(item.categories))
    }
}
