/*
 * Renders the loading bubble as a dark dot that shows an optional count. The same
 * FeatureAnnotationView is snapshotted unselected and then selected, and each bitmap is passed to
 * BubbleRenderer.renderBitmap under its own image id. LoadingBubbleJob returns this work as an
 * uninvoked suspend lambda.
 */
package app.map.marker

import com.steps.app.steps.R
import app.mapupdate.FeatureAnnotationView
import com.mapbox.maps.MapView

private suspend fun loadingBubbleJob(
    mapView: MapView,
    count: Int?,
    renderer: BubbleRenderer,
    defaultId: String,
    selectedId: String,
) {
    val annotationView = FeatureAnnotationView(context = mapView.context).apply {
        // A null count gives null text, so the dot is drawn without a number.
        showSelectedAnnotation(
            text = count?.toString(),
            icon = R.drawable.round_dark_dot,
            isSelected = false,
        )
    }

    val defaultBitmap = renderer.viewConvertor.snapshotSuspended(annotationView)
    renderer.renderBitmap(
        mapView = mapView,
        imageId = defaultId,
        bitmap = defaultBitmap,
    )

    // Only isSelected changes here, and it must happen after the default snapshot, which shares
    // this view.
    annotationView.showSelectedAnnotation(
        text = count?.toString(),
        icon = R.drawable.round_dark_dot,
        isSelected = true,
    )

    val selectedBitmap = renderer.viewConvertor.snapshotSuspended(annotationView)
    renderer.renderBitmap(
        mapView = mapView,
        imageId = selectedId,
        bitmap = selectedBitmap,
    )
}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun LoadingBubbleJob(mapView: MapView, count: Int?, renderer: BubbleRenderer, defaultId: String, selectedId: String): suspend () -> Unit = {
    loadingBubbleJob(mapView, count, renderer, defaultId, selectedId)
}
