/*
 * Builds the list shown before a search, always in a fixed order. A categories title and section
 * come first when categories exist. Then comes either a recent-searches title followed by one
 * ExploreSearch per recent search, or an empty-state title.
 */
package app.search

import app.explore.model.CategoriesSection
import app.explore.model.ExploreSearch
import app.explore.model.Title
import com.steps.app.steps.R

internal suspend fun SearchViewModel.buildSearchItems(): List<Any> {
    val categories = categoriesRepository.getCategories().toMutableList()
    val searches = searchRepository.loadRecentSearches()
    val items = mutableListOf<Any>()
    if (categories.isNotEmpty()) {
        items.add(Title(R.string.categories, 6, false, false))
        items.add(CategoriesSection(categories))
    }
    if (searches.isNotEmpty()) {
        items.add(Title(R.string.last_search, 4, true, false))
        items.addAll(searches.map { ExploreSearch(it, null) })
    } else {
        items.add(Title(R.string.empty_search_text, 2, false, true))
    }
    return items
}
