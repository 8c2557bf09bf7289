/*
 * Routes explore, marker-drag and pin-card callbacks from the home screen to the fragment's
 * explore view model, the fragment navigator or recent-visibility actions. Actions tied to a map
 * position send the current zoom, camera target and location bias along with the card. The view
 * model therefore gets the map state as it was at the moment of the tap.
 */
package app.explore.model

import androidx.recyclerview.widget.RecyclerView

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

import app.map.marker.MarkerDragListener
import app.swipe.ExploreListener

class HomePinCardActions(
    private val fragment: HomeFragment
) : ExploreListener, MarkerDragListener, MapPinCardListener {
    override fun onRecentHidden() {
        // Only the first flag differs from onRecentShown; the second is false in both.
        fragment.applyAction(RecentVisibilityAction(false, false, fragment))
    }

    override fun onDragStarted(notNowPos: LatLng) {
    }

    override fun onPinCardPrimaryAction(step: MapPinCard) {
        // expandPinCard below gets the same zoom, target and bias snapshot; only the view model
        // call differs.
        fragment.exploreViewModel.selectPinCard(
            fragment.currentZoom(),
            fragment.cameraTarget().toLatLng(),
            fragment.locationBias().toLatLng(),
            step
        )
    }

    override fun onRecentShown() {
        fragment.applyAction(RecentVisibilityAction(true, false, fragment))
    }

    override fun onDragged(notNowPos: LatLng) {
    }

    override fun onPinCardSecondaryAction(step: MapPinCard) {
        fragment.exploreViewModel.expandPinCard(
            fragment.currentZoom(),
            fragment.cameraTarget().toLatLng(),
            fragment.locationBias().toLatLng(),
            step
        )
    }

    override fun onShareClick(step: MapPinCard) {
        fragment.exploreViewModel.shareStep(step, "place_card")
    }

    override fun onPinCardSelected(step: MapPinCard) {
        fragment.exploreViewModel.openPinCard(step)
    }

    override fun onCollapse() {
        fragment.exploreViewModel.setSheetState(SheetState.COLLAPSE)
        // After the sheet collapses, any job held in mapJob is cancelled; when none is held, the
        // safe call does nothing.
        fragment.exploreViewModel.mapJob?.cancel()
    }

    override fun onDragEnded(notNowPos: LatLng) {
    }

    override fun onOpenDetails(step: MapPinCard) {
        // A missing location id or recommendation context becomes an empty string, so navigation
        // still goes ahead.
        FragmentNavigator.openLocationDetails(
            fragmentManager = fragment.parentFragmentManager,
            mapStepId = step.locationId().orEmpty(),
            recContext = step.recContext.orEmpty(),
            scrName = "homeScreen"
        )
    }

    override fun onEmojiSelected(emoji: String, title: String) {
    }

    /**
     * Moves the map to [toLatLng] and resets the explore slider list to its first item
     */
    override fun onMoveToLocation(toLatLng: LatLng) {
        fragment.exploreViewModel.moveToLocation(toLatLng, fragment.currentZoom())
        val catSlider = fragment.binding.exploreSlider
        (catSlider.binding.listLayout.list as RecyclerView).h0(0)
        // The saved slider state is put back to position 0 with zero offset and marked as swiped
        // by the user. When no state is stored, only the move and list call above take effect.
        val previousState = catSlider.exploreState
        if (previousState != null) {
            previousState.pos = 0
            previousState.offset = 0
            previousState.isUserSwiped = true
        }
    }
}
