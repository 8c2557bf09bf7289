/*
 * Builds the tag category groups on the view model's default dispatcher, then passes them into the
 * view model's state update.
 */
package app.tags

import app.map.welcome.EditMapWelcomeUpdater
import kotlinx.coroutines.withContext

internal class LoadCategoriesAction(val viewModel: TagsEditViewModel) {

    internal suspend operator fun invoke() {
        val groups = withContext(viewModel.defaultDispatcher) { TagCategoryGrouping(viewModel, null).invokeSuspend(Unit) }
        viewModel.updateState(EditMapWelcomeUpdater(groups, viewModel, 1))
    }
}
