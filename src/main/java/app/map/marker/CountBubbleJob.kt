/*
 * Renders a cluster count bubble in two states and adds both to the map. A ContainerItemBinding is
 * inflated, its title is set to the count, and its container is snapshotted for the default image.
 * Then the title colour, the image and the background are changed, and the container is
 * snapshotted again for the selected image. Unlike the other jobs, this one takes
 * FeatureMarkerController and uses its converter and mainDispatcher directly.
 */
package app.map.marker

import com.steps.app.steps.R
import android.view.LayoutInflater
import app.binding.ContainerItemBinding
import viewext.applyText
import com.mapbox.maps.MapView
import kotlinx.coroutines.withContext

private suspend fun countBubbleJob(
    mapView: MapView,
    count: Int,
    renderer: FeatureMarkerController,
    defaultId: String,
    selectedId: String,
) {
    val annotationView = ContainerItemBinding.inflate(LayoutInflater.from(mapView.context))
    // Counts below 3 are not shown.
    val countText = count.takeIf { it >= 3 }?.toString().orEmpty()
    // Extra padding, with a wider end inset, is added only when a count is shown, so bubbles with
    // an empty title keep the image's own padding.
    if (countText.isNotEmpty()) {
        val top = mapView.context.resources.getDimensionPixelSize(R.dimen.spacing_xmd)
        val start = mapView.context.resources.getDimensionPixelSize(R.dimen.spacing_xmd)
        val end = mapView.context.resources.getDimensionPixelSize(R.dimen.spacing_lg)
        val bottom = mapView.context.resources.getDimensionPixelSize(R.dimen.spacing_xmd)
        annotationView.image.setPadding(
            start,
            top,
            end,
            bottom
        )
    }
    annotationView.title.applyText(countText)

    // This snapshot must come before the selected restyling below, because both states are drawn
    // from the same views.
    val defaultBitmap = renderer.viewToBitmapConverter.snapshotSuspended(annotationView.container)
    withContext(renderer.mainDispatcher) {
        addMapBitmap(
            mapView = mapView,
            imageId = defaultId,
            bitmap = defaultBitmap,
        )
    }

    // The title text set above is kept, so the selected image shows the same count, or none, in
    // black on a white background.
    annotationView.title.setTextColor(mapView.context.getColor(R.color.black))
    annotationView.image.setImageResource(R.drawable.cluster_dot_selected)
    annotationView.container.setBackgroundResource(R.drawable.bg_round_white)

    val selectedBitmap = renderer.viewToBitmapConverter.snapshotSuspended(annotationView.container)

    withContext(renderer.mainDispatcher) {
        addMapBitmap(
            mapView = mapView,
            imageId = selectedId,
            bitmap = selectedBitmap,
        )
    }
}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun CountBubbleJob(mapView: MapView, count: Int, renderer: FeatureMarkerController, defaultId: String, selectedId: String): suspend () -> Unit = {
    countBubbleJob(mapView, count, renderer, defaultId, selectedId)
}
