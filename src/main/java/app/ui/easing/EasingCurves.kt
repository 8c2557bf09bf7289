/*
 * Shared cubic Bézier easings: one linear, one easing in and out.
 */
package app.ui.easing

import androidx.compose.animation.core.CubicBezierEasing

val LinearCurve = CubicBezierEasing(0.0f, 0.0f, 1.0f, 1.0f)

val EaseInOutCurve = CubicBezierEasing(0.4f, 0.0f, 0.4f, 1.0f)
