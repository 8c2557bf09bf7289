/*
 * Loads the category tied to a map id and applies it to the view model, then clears the view
 * model's objectId. Loading runs on the repository's IO dispatcher. Applying the category resumes
 * in the caller's context, using the current location, zoom 14.0 and the source "Map".
 */
package app.explore.model

import app.repository.ApiCategoryRepository
import app.repository.CategoryByMapIdLoader
import kotlinx.coroutines.withContext

class LoadCategoryOnMap(
    private val viewModel: PinViewModel,
    private val mapId: String,
) {

    suspend operator fun invoke() {
        // With no categories repository, or a null load result, the chain stops early: no category
        // is applied and objectId keeps its value.
        viewModel.categoriesRepository
            ?.let {
                // The cast throws if the repository is not an ApiCategoryRepository.
                withContext(it.ioDispatcher) {
                    (CategoryByMapIdLoader(it as ApiCategoryRepository,mapId)).load()
                }
            }
            ?.let { category ->
                viewModel.applyCategory(
                    category,
                    viewModel.locationManager.getCurrentLocation(),
                    14.0,
                    "Map",
                )
                // Set objectId to Null...
                viewModel.objectId = null
            }
    }

}
