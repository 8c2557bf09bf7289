/*
 * Sums tag counts through SumTagCountCoroutine on the view model's dispatcher, then emits an
 * ErrorState pairing categoryOrigin with that sum.
 */
package app.tags

import kotlinx.coroutines.withContext

suspend fun countTags(viewModel: EditCategoryViewModel) {
    val tagCount: Int = withContext(viewModel.dispatcher, SumTagCountCoroutine(viewModel, null))
    val selectedTagCount = tagCount
    viewModel.emitError(ErrorState(viewModel.categoryOrigin, selectedTagCount))
}
