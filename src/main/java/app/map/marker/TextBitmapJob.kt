/*
 * Renders a text sign annotation twice, calling showImageAnnotation with its second argument false
 * and then true. Each state is snapshotted from the same view and sent to the host's renderBitmap
 * under id and id1. The image argument is always null here, while isEmpty and text pass through
 * unchanged.
 */
package app.map.marker

import app.mapupdate.FeatureImageAnnotationView
import com.mapbox.maps.MapView

suspend fun textBitmapJob(mapView: MapView,isEmpty: Boolean,text: String?, host: BubbleRenderer, id: String, id1: String) {
    val ctx = mapView.context
    val signView = FeatureImageAnnotationView(ctx).apply {
        showImageAnnotation(null, false, isEmpty, text)
    }

    host.renderBitmap(mapView,id,  host.viewConvertor.snapshotSuspended(signView))
    // This redraw must follow the first snapshot, because the same view is reused.
    signView.apply {
        showImageAnnotation(null, true, isEmpty, text)
    }
    host.renderBitmap(mapView, id1, host.viewConvertor.snapshotSuspended(signView))
}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun TextBitmapJob(mapView: MapView, isEmpty: Boolean, text: String?, host: BubbleRenderer, id: String, id1: String): suspend () -> Unit = {
    textBitmapJob(mapView, isEmpty, text, host, id, id1)
}
