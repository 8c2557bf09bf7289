/*
 * Sends the tags to the view model's mapRunner, then fetches the tag list on the runner's
 * dispatcher and publishes it to tagListLiveData.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.tag.TagObject
import kotlinx.coroutines.withContext

class TagsSyncJob(
    private val viewModel: MapViewModel,
    private val tags: ArrayList<TagObject>,
) {
    suspend fun invoke() {
        viewModel.mapRunner.syncTags(tags)
        val mapRunner = viewModel.mapRunner
        viewModel.tagListLiveData.value = withContext(mapRunner.dispatcher) {
            mapRunner.fetchTags()
        }
    }
}
