/*
 * Posts the fetched categories to the category LiveData, then loads map settings.
 */
package app.explore.model

import app.repository.fetchCategories

internal suspend fun MapViewModel.loadCategoryLiveData() {
    _categoryLiveData.postValue(fetchCategories(categoriesRepository).toMutableList())
    loadMapSettings()
}
