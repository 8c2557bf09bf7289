/*
 * Refreshes a TagsViewModel for a place. It loads the place data and derives tagsPermission from
 * the user's map membership and the place's edit rights. When map tags are requested, it seeds the
 * selected and initial tag lists, restarts the map-tag load and triggers a refresh on the main
 * dispatcher.
 */
package app.map

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.tag.TagsPermission
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TagsViewModel.loadPlaceTags(place: Place, loadMapTags: Boolean) {
    loadPlaceData(place)
    val membershipStatus = map?.userStatus(userRepository.getCachedUser()?.id ?: "")
    // The membership check comes first, so a match gives NOT_FOLLOWER even if the place allows
    // editing.
    tagsPermission = when {
        membershipStatus == "Nonmenber" -> TagsPermission.NOT_FOLLOWER
        place.canEditOrSuggestTags() -> TagsPermission.ALLOWED
        else -> TagsPermission.NOT_ALLOWED
    }
    if (loadMapTags) {
        // Only selected tags are kept, with nameRes set to null; a null tag list yields an empty
        // selection.
        val tagsSet = place.tags?.filter { it.isSelected }?.map { JourneyTag(it.id, it.name, it.category, it.categoryId, it.categoryPriority, it.stepsCount, it.isSelected, null, it.priority)} ?: emptyList()
        selectedTags.clear()
        selectedTags.addAll(tagsSet)
        // initialTags keeps the starting selection, separate from selectedTags, which later edits
        // change.
        initialTags.clear()
        initialTags.addAll(tagsSet)
        place.mapId?.let {
            // Cancelling the previous job leaves only the newest map-tag load running.
            job?.cancel()
            job = viewModelScope.launch {
                loadMapTags(it)
            }
        }
        // Runs right after launch returns, without waiting for loadMapTags to finish.
        withContext(mainDispatcher) {
            triggerTagRefreshAction()
        }
    }
}
