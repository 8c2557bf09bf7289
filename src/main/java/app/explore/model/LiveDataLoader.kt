/*
 * Loads every category from the repository and publishes it as a list to the view model's
 * categories LiveData.
 */
package app.explore.model

class LiveDataLoader(private val viewModel: PinViewModel) {
    suspend fun run() {
        viewModel.categoriesLiveData.value = viewModel.categoriesRepository.getCategories().toList()
    }
}
