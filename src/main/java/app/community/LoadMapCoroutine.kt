/*
 * Loads a map by id into the view model. It derives public and community flags from the map, then
 * stores the map and that baseline. It pushes a mapped state and finally logs that the privacy
 * screen was shown.
 */
package app.community

import app.analytics2.MapPrivacyShownLogger
import map.events.MapName
import app.ui.paywall.StMapStateMapper
import kotlinx.coroutines.withContext

suspend fun loadMapCoroutine(viewModel: EditMapPrivacyViewModel, objectId: String) {

    // An unknown id returns quietly and leaves the view model at its defaults.
    val localMap = viewModel.mapRepository.getMap(objectId) ?: return

    // True only when editing is off and step suggestions are on. A null gatesStatuses gives false.
    val allowEdit = localMap.gatesStatuses?.allowEdit == false
            && localMap.gatesStatuses?.allowStepSuggestions == true
    // A null isSecret makes isPublic false.
    val isPublic = localMap.isSecret == false
    val isSecret = localMap.isSecret == true
    val isCommunity = localMap.gatesStatuses?.allowEdit == true || allowEdit
    val isGuide = localMap.isGuide()

    viewModel.map = localMap
    viewModel.uiState = State(4, isPublic, isCommunity, allowEdit)
    viewModel.updateState(StMapStateMapper(localMap, 4))

    withContext(viewModel.mapScreenEvents.defaultDispatcher) {
        MapPrivacyShownLogger(
            MapName(localMap.name, localMap.id),
            viewModel.mapScreenEvents
        ).log()
    }
}
