/*
 * Bundles a target position, zoom, paddings, time and optional animator listener as one value.
 */
package app.map3

import android.animation.Animator

data class MovementModel(
    val lat: Double,
    val lon: Double,
    val zoom: Double,
    val bottomPadding: Int,
    val topPadding: Int,
    val time: Long,
    val callback: Animator.AnimatorListener?
)
