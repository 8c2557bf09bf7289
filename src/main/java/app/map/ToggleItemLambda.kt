/*
 * Flips one tag's selection on the default dispatcher, then reloads the view model once the change
 * is stored.
 */
package app.map

import kotlinx.coroutines.withContext

class ToggleItemLambda(
    private val viewModel: TagsViewModel,
    private val item: JourneyTag
) {
    suspend operator fun invoke() {
        withContext(viewModel.defaultDispatcher) { UpdateItemFlagLambda(viewModel, item)() }
        viewModel.reload()
    }
}
