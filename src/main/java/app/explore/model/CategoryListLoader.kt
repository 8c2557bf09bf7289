/*
 * Builds a ListViewShownEvent on the homeScreenEvents dispatcher, with the current map's name as
 * the only default category.
 */
package app.explore.model

import kotlinx.coroutines.withContext

private suspend fun PinViewModel.loadCategoryList() = withContext(homeScreenEvents.dispatcher) {
    ListViewShownEvent(
        defaultSelectedCategoriesList = listOf(
            mapState.value?.name
                ?: ""
        ),
        homeScreenEvents = homeScreenEvents,
    )
}
