/*
 * Applies stored layer properties to a DensityInput when invoked as a function. It scales by the
 * target's density and marks a changed-flag bit when clip flips.
 */
package ui.graphics

import drawing.DensityInput
import drawing.OpenSearchEvent

class LayerPropertiesBlock(
    val scale: Float,
    val shape: OpenSearchEvent,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) : (DensityInput) -> Unit {
    override fun invoke(target: DensityInput) {
        // Scale is multiplied by the current density, so 1.5 at density 2.0 sets 3.0.
        target.setScale(target.densitySource.density() * scale)
        target.setShape(shape)
        // Mark the clip flag as changed
        if (target.clip != clip) target.changedFlags = target.changedFlags or 16384
        // clip is assigned either way; only a real change sets bit 16384 (1 shl 14), and the bit
        // is never cleared here.
        target.clip = clip
        target.setAmbientColor(ambientColor)
        target.setSpotColor(spotColor)
    }
}
