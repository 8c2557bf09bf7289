/*
 * Runs tag initialisation on the view model's dispatcher, then publishes the resulting UI state.
 */
package app.tags

import kotlinx.coroutines.withContext

suspend fun tagsLoadCoroutine2(viewModel: EditCategoryViewModel) {
    withContext(viewModel.dispatcher) { InitTagsLambda(viewModel) }
    viewModel.emitTagsState()
}
