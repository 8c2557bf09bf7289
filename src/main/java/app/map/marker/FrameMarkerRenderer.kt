/*
 * Renders a frame marker's normal and selected bitmaps from two separately inflated layouts and
 * registers them with the BubbleRenderer under primaryText and secondaryText. Because each
 * snapshot has its own view, styling one never changes the other.
 */
package app.map.marker

import com.steps.app.steps.R
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mapbox.maps.MapView

class FrameMarkerRenderer(
    private val mapView: MapView,
    private val isDark: Boolean,
    private val renderer: BubbleRenderer,
    private val primaryText: String,
    private val secondaryText: String
) : suspend () -> Unit {
    /**
     * Kept as a field so both inflations in render share one inflater.
     */
    private lateinit var inflater: LayoutInflater

    override suspend fun invoke() = render()

    suspend fun render() {
        inflater = LayoutInflater.from(mapView.context)
        val view = inflater.inflate(R.layout.container_item, null, false)
        val layout = view as ConstraintLayout
        // The image child is only checked for presence; a missing one throws with its resource
        // name.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        }
        // isDark picks the filled circle; otherwise the disabled white circle is used.
        layout.setBackgroundResource(if (isDark) R.drawable.circle_fill else R.drawable.circle_fill_white_disable)
        var bitmap = renderer.viewConvertor.snapshotSuspended(layout)
        renderer.renderBitmap(mapView, primaryText, bitmap)

        val selectedView = inflater.inflate(R.layout.container_item_selected, null, false)
        val selectedLayout = selectedView as ConstraintLayout
        if (ViewBindings.findChildViewById<ImageView>(selectedView, R.id.image) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + selectedView.resources.getResourceName(R.id.image)
            )
        }
        bitmap =
            renderer.viewConvertor.snapshotSuspended(selectedLayout)
        renderer.renderBitmap(mapView, secondaryText, bitmap)
    }
}
