/*
 * Resolves a step's place, preferring the local database and falling back to the network, then
 * keeps the place's selected tags and its map's stored tags consistent. A place fetched remotely
 * is stored before use. When the place belongs to a map, the map record may be created or updated
 * as a side effect before the place is returned.
 */
package app.repository

import extensions.orZero
import com.steps.app.steps.v3.data.model.apiResponse.StepRootResponse
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.step.Component
import com.steps.app.steps.v3.ui.model.step.Place

class ResolveStepPlace(
    private val repository: MapPlaceRepository,
    private val stepId: String,
    private val stepType: String,
)
{
    suspend operator fun invoke(): Place? {
        var placeFromRoom = repository.placeDao.findPlaceById(stepId)

        // A cache miss triggers a network fetch on the repository's IO dispatcher; a failed or
        // empty response leaves the place null.
        if (placeFromRoom == null) {

            val response = repository.safeApiCall.callSafely(
                repository.ioDispatcher,
                UpdateStepsCall(repository, stepId, stepType)::run
            )

            (response.data as StepRootResponse?)?.step?.toRoom()?.let {
                // The fetched place is stored first, so the next call finds it locally.
                repository.placeDao.upsertPlace(it, true)
                placeFromRoom = it
            }
        }

        val place = placeFromRoom?.toModel() ?: return null
        // A place with no map id needs no tag reconciliation and is returned as is.
        val mapId = place.mapId ?: return place

        var mapFromRoom = repository.mapDao.loadMapById(mapId)?.toModel()

        if (mapFromRoom != null) {
            val tagsSize = place.tags?.size.orZero()
            // If the place has fewer tags than the map, its tags are rebuilt from the map's tag
            // list.
            if (tagsSize < mapFromRoom.tagsObjects.size) {
                // Rebuild the place's selected tags from the map's tags, keeping each tag's selection state
                place.components
                    ?.firstOrNull { it.type == "selected_tags" }
                    ?.let { component ->
                        val placeTags = component.tags ?: emptyList()
                        component.tags = ArrayList(
                            mapFromRoom.tagsObjects.map { tagObject ->
                                val matching = placeTags.firstOrNull { it.id == tagObject.id }
                                // Selection is matched by id, so with map tags A, B and C and
                                // place tag B selected, the result is A unselected, B selected and
                                // C unselected.
                                tagObject.copy(isSelected = matching?.isSelected ?: false)
                            }
                        )
                    }
            } else if (mapFromRoom.tagsObjects.isEmpty()) {
                val component = place.getComponent("selected_tags")
                mapFromRoom.tagsObjects = component?.tags ?: emptyList()
                repository.mapDao.saveMap(mapFromRoom.toRoom(), true)
            }
        }

        // No stored map yet, so one is created from the place's selected tags and saved.
        if (mapFromRoom == null) {
            val component = place.getComponent("selected_tags")
            mapFromRoom = StMap(mapId).apply {
                if (component != null) {
                    tagsObjects = component.tags ?: emptyList()
                    components =
                        listOf(Component("selected_tags", "selected_tags", tags = component.tags))
                }
            }
            repository.mapDao.saveMap(mapFromRoom.toRoom(), true)
        }

        return place
    }
}
