/*
 * Snapshots one FeatureAnnotationView twice and registers the frames with the owner, first under
 * selectedLabel and then under selectedFrame. Each frame is registered right after it is
 * snapshotted, before the view is restyled.
 */
package app.map.marker

import app.mapupdate.FeatureAnnotationView
import com.mapbox.maps.MapView

/**
 * Renders a text marker in its normal and selected state and registers both bitmaps.
 */
class TextMarkerCoroutine(
    private val mapView: MapView,
    private val selected: Boolean,
    private val title: String,
    private val owner: BubbleRenderer,
    private val selectedLabel: String,
    private val selectedFrame: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val featureView = FeatureAnnotationView(mapView.context)
        // The first frame's style depends on selected. The second frame always uses
        // showTextAnnotation with the last flag true, whatever selected is.
        if (selected) {
            featureView.showSelectedAnnotation(title, 2131232828, false)
        } else {
            featureView.showTextAnnotation(title, 2131232828, false)
        }
        val b = owner.viewConvertor.snapshotSuspended(featureView)
        owner.renderBitmap(mapView, selectedLabel, b)
        featureView.showTextAnnotation(title, 2131232828, true)
        val selectedLabelFrame = owner.viewConvertor.snapshotSuspended(featureView)
        owner.renderBitmap(mapView, selectedFrame, selectedLabelFrame)
    }
}
