package app.ui.anim

/**
 * How a loaded image is shown: its placeholder drawable (0 for none), the cross-fade length in
 * milliseconds (0 for none), and whether it is cropped to a circle.
 */
internal data class GlideTransformOptions(val placeholder: Int, val crossFadeMillis: Int, val circleCrop: Boolean)
