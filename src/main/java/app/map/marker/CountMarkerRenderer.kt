/*
 * Draws a count marker in two looks and hands each bitmap to the BubbleRenderer under its own text
 * key. One inflated layout is reused: it is snapshotted in the default look, then recoloured in
 * place and snapshotted again, so the two snapshots must stay in this order.
 */
package app.map.marker

import com.steps.app.steps.R
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ContainerItemBinding
import com.mapbox.maps.MapView

class CountMarkerRenderer(
    private val mapView: MapView,
    private val count: Int?,
    private val isPartial: Boolean,
    private val renderer: BubbleRenderer,
    private val primaryText: String,
    private val secondaryText: String
) : suspend () -> Unit {
    private lateinit var binding: ContainerItemBinding

    /**
     * Calling the instance as a suspend function runs render, so it can be passed wherever a
     * suspend () -> Unit is expected.
     */
    override suspend fun invoke() = render()

    suspend fun render() {
        val view = LayoutInflater.from(mapView.context).inflate(R.layout.container_item_count, null, false)
        val layout = view as ConstraintLayout
        // Each lookup throws with the resource name when the layout lacks that child.
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        val annotation = ViewBindings.findChildViewById<TextView>(view, R.id.annotation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.annotation)
            )
        binding = ContainerItemBinding(layout, layout, image, annotation, 1)
        binding.title.text = "$count"

        // The partial background is set before the first snapshot, so the primary bitmap includes
        // it.
        if (isPartial)
            layout.setBackgroundResource(R.drawable.circle_fill)

        renderer.renderBitmap(mapView, primaryText, renderer.viewConvertor.snapshotSuspended(layout))

        binding.container.setBackgroundResource(R.drawable.circle_fill_white)
        binding.image.setImageResource(R.drawable.map_count_outline)
        binding.title.setTextColor(mapView.context.getColor(R.color.red_default))
        renderer.renderBitmap(mapView, secondaryText, renderer.viewConvertor.snapshotSuspended(binding.container))
    }
}
