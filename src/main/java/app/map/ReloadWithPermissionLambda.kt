/*
 * Regroups the tags into category rows with headers, passes them with the permission flag and
 * filter to TagsMerger on the default dispatcher, then reloads the view model.
 */
package app.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ReloadWithPermissionLambda(
    private val viewModel: TagsViewModel,
    private val items: List<JourneyTag>,
    private val filter: List<Any>
) {
    suspend operator fun invoke() {
        val hasAllTagsPermission = viewModel.map?.hasAllTagsPermissions() == true
        val list = withContext(viewModel.defaultDispatcher) {
            GroupByCategoryLambda(items, viewModel)()
        }
        withContext(viewModel.defaultDispatcher, TagsMerger(list, hasAllTagsPermission, filter, viewModel, null) as suspend CoroutineScope.() -> Boolean)
        // Runs only after the merge has returned, back on the caller's context.
        viewModel.reload()
    }
}
