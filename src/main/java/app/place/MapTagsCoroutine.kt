/*
 * Looks up the place's map and decides whether the profile should open tag selection for the
 * place. It does so by setting a ShowSelectTags value on the view model's navigation events.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place
import app.map.TagsAndRatingParams

private suspend fun mapTagsCoroutine(viewModel: PlaceProfileViewModel, place: Place) {
    val mapId = place.mapId ?: ""
    
    // Nothing is emitted when getMap yields null or the view model has no arguments.
    val mapCache = viewModel.mapRepository.getMap(mapId)
    if (mapCache != null) {
        val args = viewModel.arguments
        // Tag selection is only offered for group maps that have tags
        if (args != null && 
            args.placeProfileInstance == LogGroup.GROUP_MAP && 
            mapCache.tagsObjects.isNotEmpty()) {
            
            viewModel.navigationEvents.value = ShowSelectTags(
                TagsAndRatingParams(
                    placeId = place.id, 
                    mode = "map", 
                    autoSaveSelection = true, 
                    readOnly = false
                )
            )
        }
    }
}
