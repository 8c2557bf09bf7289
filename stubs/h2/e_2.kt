package h2

import android.widget.EdgeEffect

/**
 * Stands for the API 31 EdgeEffect calls under their shortened names: b reads the pull distance,
 * c pulls and gives the distance consumed.
 */
object e_2 {
    @JvmStatic
    fun b(edgeEffect: EdgeEffect): Float = edgeEffect.distance

    @JvmStatic
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)
}
