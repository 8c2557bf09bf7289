package app.ui.easing

import d2.a_2

val LinearCurve = a_2.b(0.0f, 0.0f, 1.0f, 1.0f)

/**
 * Differs from LinearCurve only in arguments one and three: 0.4 each.
 */
val EaseInOutCurve = a_2.b(0.4f, 0.0f, 0.4f, 1.0f)
