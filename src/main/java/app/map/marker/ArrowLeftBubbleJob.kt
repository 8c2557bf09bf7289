/*
 * Produces the default and selected map images for a result bubble with a left-pointing arrow. One
 * FeatureAnnotationView is styled and then snapshotted through the renderer's viewConvertor. It is
 * then restyled and snapshotted again, and renderBitmap adds each bitmap under its image id.
 * ResultBubbleJobA only wraps this in a suspend lambda, which does no work until it is invoked.
 */
package app.map.marker

import com.steps.app.steps.R
import app.mapupdate.FeatureAnnotationView
import com.mapbox.maps.MapView

private suspend fun arrowLeftBubbleJob(
    mapView: MapView,
    success: Boolean,
    result: String?,
    renderer: BubbleRenderer,
    defaultId: String,
    selectedId: String,
) {
    val annotationView = FeatureAnnotationView(context = mapView.context).apply {
        // The default look depends on success: a success uses the selected-annotation style, and a
        // failure uses the text style, both unselected.
        if (success) {
            showSelectedAnnotation(
                result,
                R.drawable.round_arrow_point_to_left, false,
            )
        } else {
            showTextAnnotation(
                result, R.drawable.round_arrow_point_to_left, false,
            )
        }
    }

    val defaultBitmap = renderer.viewConvertor.snapshotSuspended(annotationView)
    renderer.renderBitmap(
        mapView = mapView,
        imageId = defaultId,
        bitmap = defaultBitmap,
    )

    // The default bitmap is already captured, so this restyle changes only the selected image,
    // which uses the text style whatever success was.
    annotationView.showTextAnnotation(
        result, R.drawable.round_arrow_point_to_left, true,
    )

    val selectedBitmap = renderer.viewConvertor.snapshotSuspended(annotationView)
    renderer.renderBitmap(
        mapView = mapView,
        imageId = selectedId,
        bitmap = selectedBitmap,
    )
}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun ResultBubbleJobA(mapView: MapView, success: Boolean, result: String?, renderer: BubbleRenderer, defaultId: String, selectedId: String): suspend () -> Unit = {
    arrowLeftBubbleJob(mapView, success, result, renderer, defaultId, selectedId)
}
