package d2

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** Stands for AndroidX's PathInterpolatorCompat under its shortened name: b is a cubic Bezier easing curve. */
object a_2 {
    @JvmStatic
    fun b(controlX1: Float, controlY1: Float, controlX2: Float, controlY2: Float): Interpolator =
        PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2)
}
