/*
 * Renders an emoji annotation over a heart background in two states, calling showAnnotation with
 * its last argument false and then true. Each state is snapshotted from the same view and passed
 * to the host's renderBitmap under id and id1 respectively. A null poiCount passes null count
 * text.
 */
package app.map.marker

import com.steps.app.steps.R
import app.mapupdate.EmojiAnnotationView
import com.mapbox.maps.MapView

suspend fun emojiBadgeJob(mapView: MapView, emoji: String, poiCount: Int?, host: BubbleRenderer, id: String, id1: String) {
    val ctx = mapView.context
    val emojiView = EmojiAnnotationView(ctx).apply {
        showAnnotation(
            emoji,
            poiCount?.toString(),
            R.drawable.heart,
            false
        )
    }
    host.renderBitmap(mapView,id,  host.viewConvertor.snapshotSuspended(emojiView))
    // The view is reused, so this second showAnnotation call must run only after the first
    // snapshot has completed, or id would receive the second state.
    emojiView.apply {
        showAnnotation(
            emoji,
            poiCount?.toString(),
            R.drawable.heart,
            true
        )
    }
    host.renderBitmap(mapView,id1,  host.viewConvertor.snapshotSuspended(emojiView))

}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun EmojiBadgeJob(mapView: MapView, emoji: String, poiCount: Int?, host: BubbleRenderer, id: String, id1: String): suspend () -> Unit = {
    emojiBadgeJob(mapView, emoji, poiCount, host, id, id1)
}
