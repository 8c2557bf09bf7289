package h2

import android.widget.EdgeEffect

/** Stands for the older EdgeEffect pull under its shortened name: a pulls. */
object d_2 {
    @JvmStatic
    fun a(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
