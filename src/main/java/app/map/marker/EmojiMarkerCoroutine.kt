/*
 * Draws one EmojiAnnotationView twice, with the last showAnnotation flag false and then true, and
 * snapshots each state through the owner's viewConvertor. The two bitmaps are registered under
 * emoji and selectedEmoji. The title comes from a string resource, and hasPhoto, when it is
 * non-null, is shown as its decimal text.
 */
package app.map.marker

import app.mapupdate.EmojiAnnotationView
import com.mapbox.maps.MapView

/**
 * Renders an emoji marker in its normal and selected state and registers both bitmaps.
 */
class EmojiMarkerCoroutine(
    private val mapView: MapView,
    private val hasPhoto: Int?,
    private val owner: BubbleRenderer,
    private val emoji: String,
    private val selectedEmoji: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val emojiView = EmojiAnnotationView(mapView.context)
        val title = mapView.context.getString(2131886950)
        emojiView.showAnnotation(title, hasPhoto?.toString(), 2131232282, false)
        val bitmap = owner.viewConvertor.snapshotSuspended(emojiView)
        owner.renderBitmap(mapView, emoji, bitmap)
        emojiView.showAnnotation(title, hasPhoto?.toString(), 2131232282, true)
        val selectedFrame = owner.viewConvertor.snapshotSuspended(emojiView)
        owner.renderBitmap(mapView, selectedEmoji, selectedFrame)
    }
}
