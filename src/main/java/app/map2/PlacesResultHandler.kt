/*
 * Handles features queried from the map. If no feature is selected and the cards panel is hidden,
 * the result is forwarded as a cluster click with the category, radius and map centre. Any
 * non-empty result also clears the stored map state.
 */
package app.map2

import app.binding.MapBinding
import androidx.core.view.isVisible
import com.mapbox.geojson.Feature

class PlacesResultHandler(
    private val fragment: MapFragment,
    private val category: String,
    private val radius: Double,
) : ((List<Feature>) -> Unit) {
    override fun invoke(result: List<Feature>) {
        if (fragment.selectedFeature == null) {
            if (!(fragment.binding as MapBinding).cardsView.isShowing) {
                fragment.viewModel.onClusterClicked(category, result, radius, fragment.centerLatLng)
            }
        }

        // The map state is cleared even when the cluster click was skipped, as long as features
        // came back; an empty result leaves it unchanged.
        if (result.isNotEmpty()) {
            fragment.mapStateStore = null
        }
    }
}

/** The map screen's pin-card panel, and whether it is on screen. */
private val MapBinding.cardsView get() = card
private val MapBinding.Panel.isShowing get() = root.isVisible
