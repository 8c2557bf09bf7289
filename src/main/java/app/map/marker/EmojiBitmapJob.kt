/*
 * Does the same two-state rendering as emojiBadgeJob, but over a square background. The state with
 * showAnnotation's last argument false is stored under id and the state with it true under id1.
 * Both snapshots come from one view.
 */
package app.map.marker

import com.steps.app.steps.R
import app.mapupdate.EmojiAnnotationView
import com.mapbox.maps.MapView

suspend fun emojiBitmapJob(mapView: MapView,emoji: String,poiCount: Int?,host: BubbleRenderer, id: String, id1: String) {
    val ctx = mapView.context
    val emojiView = EmojiAnnotationView(ctx).apply {
        showAnnotation(emoji,
            poiCount?.toString(),
            R.drawable.square, false)
    }
    host.renderBitmap(mapView,id,  host.viewConvertor.snapshotSuspended(emojiView))
    // This must follow the first snapshot, since the same view instance is redrawn in place.
    emojiView.apply {
        showAnnotation(emoji,
            poiCount?.toString(),
            R.drawable.square, true)
    }
    host.renderBitmap(mapView, id1, host.viewConvertor.snapshotSuspended(emojiView))
}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun EmojiBitmapJob(mapView: MapView, emoji: String, poiCount: Int?, host: BubbleRenderer, id: String, id1: String): suspend () -> Unit = {
    emojiBitmapJob(mapView, emoji, poiCount, host, id, id1)
}
