/*
 * Applies a new tag selection to a place. It rebuilds the place's selected_tags component from its
 * map's tags, saves the place locally, and calls the server only when the selection has changed.
 * The local upsert comes before the comparison, so the database holds the new selection even when
 * the upload then fails.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.Place

class PlaceTagsSync(
    private val dataStore: MapPlaceRepository,
    private val placeId: String,
    private val selectedTagIds: HashSet<String>,
) {

    suspend operator fun invoke(): ResultWrapper<*> {
        // If the place is not in the database, a bare Place with only this id is used, and it is
        // still upserted below.
        val place = (dataStore.placeDao.findPlaceById(placeId)?.toModel()
            ?: Place(placeId))

        val currentSelectedTagIds = place.tags
            ?.filter { it.isSelected }
            ?.map { it.id }
            ?: emptyList()


        val mapId = (place.mapId ?: "")

        // When no map is found, updatedTags is empty, so both the component's tags and its preview
        // are cleared.
        val map = (dataStore.mapDao.loadMapById(mapId)?.toModel())

        place.getComponent("selected_tags")?.also { component ->
            val updatedTags = map?.tagsObjects
                ?.map { tag ->
                    tag.copy(isSelected = selectedTagIds.contains(tag.id))
                } ?: emptyList()
            component.tags = updatedTags
            component.tagsPreview = updatedTags.filter { it.isSelected }
        }

        dataStore.placeDao.upsertPlace(place.toRoom(), true)


        // Sorting makes the check ignore order. For example, previous [b, a] and new {a, b} both
        // become [a, b], so the upload is skipped.
        return if (currentSelectedTagIds.sorted() == selectedTagIds.sorted()) {
            ResultWrapper.Success(SuccessResponse())
        } else {
            dataStore.safeApiCall.safeCall {
                StepTagsUploader(
                    dataStore,
                    placeId,
                    selectedTagIds
                ).upload()
            }
        }
    }
}
