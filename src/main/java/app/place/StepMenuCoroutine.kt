/*
 * Records a place-menu-opened event on the tracker's default dispatcher, sending the place's
 * title, map id, id and menu subtitle. The source is tagged "Google URl" when fromGoogle is true
 * and "Pictures" otherwise.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.withContext

internal suspend fun stepMenuCoroutine(viewModel: PlaceProfileViewModel, place: Place, fromGoogle: Boolean) {
    val tracker = viewModel.placeMenuTracker
    val title = place.title
    val mapId = place.mapId
    val id = place.id
    val subTitle = place.menuData?.copy?.subTitle
    val source = if (fromGoogle) "Google URl" else "Pictures"
    withContext(tracker.defaultDispatcher) {
        tracker.placeMenuOpened(
            title,
            mapId,
            id,
            subTitle,
            source
        )
    }
}
