/*
 * Loads categories for CategoriesViewModel in two stages: a CategoriesLoader read first, then a
 * fetchCategories call only if that yields nothing, each run on the repository's ioDispatcher.
 */
package app.map.style

import app.repository.ApiCategoryRepository
import app.repository.CategoriesLoader
import app.getstarted.StateUpdater
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.withContext

suspend fun CategoriesViewModel.loadCategoriesSuspend() {
    // State is updated with StateUpdater(27) before either request starts.
    updateState(StateUpdater(27))

    // The second request only runs when the first one returns no categories.
    val loadRepository = categoriesRepository as ApiCategoryRepository
    val categories = withContext(loadRepository.ioDispatcher) { CategoriesLoader(loadRepository).load() }
    if (categories.isNotEmpty()) {
        updateCategories(categories)
        return
    }

    val fetchRepository = categoriesRepository as ApiCategoryRepository
    // On GenericError the state gets StateUpdater(28) and an ErrorState carrying the error is
    // emitted; on Success the value is cast to List<Categories> unchecked, so element types are
    // not verified here.
    when (val result =
        withContext(fetchRepository.ioDispatcher) { fetchRepository.fetchCategories() }) {
        is ResultWrapper.GenericError -> {
            updateState(StateUpdater(28))
            emitResult(ErrorState(result.error))
        }

        is ResultWrapper.Success -> {
            @Suppress("UNCHECKED_CAST")
            updateCategories(result.value as List<Categories>)
        }
    }
}

/** Loads the screen's categories for [viewModel] (its init). */
@JvmName("loadCategoriesFor")
internal suspend fun loadCategoriesSuspend(viewModel: CategoriesViewModel) = viewModel.loadCategoriesSuspend()
