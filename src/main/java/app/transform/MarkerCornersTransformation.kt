package app.transform

import a5.f_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import d5.a_2
import j5.e_2
import w5.m_2
import java.nio.ByteBuffer
import java.security.MessageDigest

class MarkerCornersTransformation(private val radius: Float) : e_2() {

    companion object {
        private val ID: String = "com.steps.app.steps.v3.utils.MarkerCorners"
        private val ID_BYTES: ByteArray = ID.toByteArray(f_2.a)
    }

    /**
     * The radius is part of the key, so results for different radii never share a cache entry; 4
     * bytes is the size of a float.
     */
    override fun a(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    override fun c(pool: a_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source size; outWidth and outHeight are ignored.
        val bitmap = pool.i(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            isAntiAlias = true
        }

        // Rounds the top-left, top-right and bottom-right corners; the bottom-left stays square.
        // With radius 8 each arc sits in a 16x16 box at its corner.
        val path = Path().apply {
            moveTo(0f, height.toFloat())
            lineTo(0f, radius)
            arcTo(RectF(0f, 0f, 2 * radius, 2 * radius), 180f, 90f)
            lineTo(width.toFloat() - radius, 0f)
            arcTo(RectF(width.toFloat() - 2 * radius, 0f, width.toFloat(), 2 * radius), -90f, 90f)
            lineTo(width.toFloat(), height.toFloat() - radius)
            arcTo(
                RectF(width.toFloat() - 2 * radius, height.toFloat() - 2 * radius, width.toFloat(), height.toFloat()),
                0f,
                90f
            )
            lineTo(0f, height.toFloat())
            close()
        }

        canvas.drawPath(path, paint)

        // SRC_IN keeps the bitmap's pixels only where the path was painted, so the corners outside
        // the arcs end up transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return bitmap
    }

    /**
     * equals and hashCode depend only on radius so that equal transformations produce equal cache
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is MarkerCornersTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        return m_2.g(638934494, m_2.g(java.lang.Float.floatToIntBits(radius), 17))
    }
}
