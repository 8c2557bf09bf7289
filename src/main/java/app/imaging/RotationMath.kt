package app.imaging

import android.graphics.Matrix
import android.graphics.RectF

object RotationMath {
    private val normalized = RectF(-1f, -1f, 1f, 1f)

    /** The rotation brought into 0 until 360, so -90 becomes 270. */
    @JvmStatic
    fun normalize(degrees: Int): Int = (degrees % 360 + 360) % 360

    /** True when the rotation turns the image on its side (90 or 270 degrees). */
    @JvmStatic
    fun isSideways(degrees: Int): Boolean = normalize(degrees).let { it == 90 || it == 270 }

    /** Maps [source] onto [target], rotated by [degrees] and mirrored horizontally if asked. */
    @JvmStatic
    fun mapping(source: RectF, target: RectF, degrees: Int, mirroring: Boolean): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, normalized, Matrix.ScaleToFit.FILL)
        matrix.postRotate(degrees.toFloat())
        if (mirroring) matrix.postScale(-1f, 1f)
        val toTarget = Matrix()
        toTarget.setRectToRect(normalized, target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(toTarget)
        return matrix
    }
}
