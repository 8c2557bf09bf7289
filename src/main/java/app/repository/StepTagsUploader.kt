/*
 * Sends a step's tag set to the API as the request body, copying the set into a list, and returns
 * the API call's result directly.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.StepTagsBody

class StepTagsUploader(private val repository: MapPlaceRepository, private val stepId: String, private val tags: HashSet<String>) {
    suspend fun upload() = repository.api.editStepTags(stepId, StepTagsBody(ArrayList(tags)))
}
