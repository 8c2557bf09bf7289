package graphics.colorspace

// Mode 0 clamps the input before the transfer function, any other mode clamps the output.
internal class ClampedTransform(val rgb: RgbPrimaries, val mode: Int) : (Double) -> Double {
    /**
     * Mode 0 bounds only the input, so eotfOrig's result is never clamped.
     */
    override fun invoke(p1: Double) = when (mode) {
        0 -> rgb.eotfOrig.invoke(p1.coerceIn(rgb.min, rgb.max))
        else -> rgb.oetfOrig.invoke(p1).coerceIn(rgb.min, rgb.max)
    }
}
