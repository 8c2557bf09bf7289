/*
 * Renders a selected count marker: the bound container is snapshotted with the filled image, then
 * switched to a white background, outline image and red text and snapshotted again. The bitmaps go
 * to the BubbleRenderer under primaryText and secondaryText in that order.
 */
package app.map.marker

import com.steps.app.steps.R
import android.view.LayoutInflater
import app.binding.ContainerItemBinding
import viewext.applyText
import com.mapbox.maps.MapView

class SelectedMarkerRenderer(
    private val mapView: MapView,
    private val count: Int?,
    private val renderer: BubbleRenderer,
    private val primaryText: String,
    private val secondaryText: String
) : suspend () -> Unit {
    private lateinit var binding: ContainerItemBinding

    override suspend fun invoke() = render()

    suspend fun render() {
        binding = ContainerItemBinding.inflate(LayoutInflater.from(mapView.context))
        // Both snapshots show this count; only colours and image change between them.
        binding.title.applyText("$count")
        binding.image.setImageResource(R.drawable.map_filled)
        val bitmap = renderer.viewConvertor.snapshotSuspended(binding.container)
        renderer.renderBitmap(mapView,primaryText, bitmap)

        binding.container.setBackgroundResource(R.drawable.circle_fill_white)
        binding.image.setImageResource(R.drawable.map_outline)
        binding.title.setTextColor(mapView.context.getColor(R.color.red_default))
        renderer.renderBitmap(mapView, secondaryText, renderer.viewConvertor.snapshotSuspended(binding.container))
    }
}
