/*
 * Builds the entries on the default dispatcher, then stores them as the state's render data.
 */
package app.recommendation

import kotlinx.coroutines.withContext

internal class PublishSectionsAction(private val viewModel: RecommendationViewModel, private val expanded: Boolean) {
    suspend operator fun invoke() {
        val entries = withContext(viewModel.defaultDispatcher) { BuildSectionsAction(viewModel, expanded)() }
        viewModel.updateState { copy(renderData = entries) }
    }
}
