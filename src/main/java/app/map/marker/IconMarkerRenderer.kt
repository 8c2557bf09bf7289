/*
 * Renders an icon marker twice from one inflated layout: once as inflated, then after giving the
 * start view a white circle and the end view an outline image. The restyling follows the first
 * snapshot, so the primary bitmap keeps the inflated look.
 */
package app.map.marker

import com.steps.app.steps.R
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.MixedItemBinding
import com.mapbox.maps.MapView

class IconMarkerRenderer(
    private val mapView: MapView,
    private val renderer: BubbleRenderer,
    private val primaryText: String,
    private val secondaryText: String
) : suspend () -> Unit {
    private lateinit var binding: MixedItemBinding

    override suspend fun invoke() = render()

    suspend fun render() {
        val view = LayoutInflater.from(mapView.context).inflate(R.layout.mixed_item, null, false)
        val layout = view as ConstraintLayout
        // A missing end_view throws with its resource name before any bitmap is made.
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.end_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.end_view)
            )
        binding = MixedItemBinding(layout, layout, icon, 7)
        val bitmap = renderer.viewConvertor.snapshotSuspended(layout)
        renderer.renderBitmap(mapView, primaryText, bitmap)
        (binding.startView as ConstraintLayout).setBackgroundResource(R.drawable.circle_fill_white)
        (binding.endView as ImageView).setImageResource(R.drawable.map_outline)
        renderer.renderBitmap(mapView, secondaryText, renderer.viewConvertor.snapshotSuspended(binding.startView as ConstraintLayout))
    }
}
