/*
 * Fetches one icon on the owner's IO dispatcher and uses it for two snapshots of one
 * FeatureImageAnnotationView, first unselected and then selected. The two frames are registered
 * under label and selectedLabel.
 */
package app.map.marker

import app.mapupdate.FeatureImageAnnotationView
import com.mapbox.maps.MapView
import kotlinx.coroutines.withContext

/**
 * Renders an image marker in its normal and selected state and registers both bitmaps.
 */
class MarkerSetupCoroutine(
    private val mapView: MapView,
    private val owner: BubbleRenderer,
    private val selected: Boolean,
    private val title: String,
    private val label: String,
    private val selectedLabel: String,
    private val iconUrl: String,
) {

    suspend operator fun invoke() {
        val frameView = FeatureImageAnnotationView(mapView.context)
        // The load runs off the caller's dispatcher. If it fails, the loader yields null and both
        // frames are drawn with a null icon.
        val bitmap = withContext(owner.ioDispatcher) {
            GlideBitmapLoader(mapView, iconUrl, owner).load()
        }
        // isLoading is fed from selected in both calls, so only isSelected differs between the two
        // frames.
        frameView.showImageAnnotation(
            icon = bitmap, isSelected = false, isLoading = selected, text = title
        )
        val frame = owner.viewConvertor.snapshotSuspended(frameView)
        owner.renderBitmap(mapView, label, frame)
        frameView.showImageAnnotation(
            icon = bitmap, isSelected = true, isLoading = selected, text = title
        )
        val selectedFrame = owner.viewConvertor.snapshotSuspended(frameView)
        owner.renderBitmap(mapView, selectedLabel, selectedFrame)
    }
}
