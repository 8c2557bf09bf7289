/*
 * Glide bitmap transformation that rounds the top-left, top-right and bottom-right corners by
 * radius and leaves the bottom-left corner square. It draws the shape as a path on a pooled
 * ARGB_8888 bitmap of the source size. It then draws the source with SRC_IN, so only pixels inside
 * the shape remain. The cache key, equals and hashCode depend on radius alone, so instances with
 * equal radii are treated as the same transformation.
 */
package app.transform

import com.bumptech.glide.load.Key
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

class MarkerCornersTransformation(private val radius: Float) : BitmapTransformation() {

    companion object {
        private val ID: String = "com.steps.app.steps.v3.utils.MarkerCorners"
        private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The float's four bytes make different radii give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            isAntiAlias = true
        }

        val path = Path().apply {
            moveTo(0f, height.toFloat())
            lineTo(0f, radius)
            // Each arc sits in a 2*radius square at its corner; e.g. radius 8 spans 0..16 on both
            // axes here, turning from 180 to 270 degrees.
            arcTo(RectF(0f, 0f, 2 * radius, 2 * radius), 180f, 90f)
            lineTo(width.toFloat() - radius, 0f)
            arcTo(RectF(width.toFloat() - 2 * radius, 0f, width.toFloat(), 2 * radius), -90f, 90f)
            lineTo(width.toFloat(), height.toFloat() - radius)
            arcTo(
                RectF(width.toFloat() - 2 * radius, height.toFloat() - 2 * radius, width.toFloat(), height.toFloat()),
                0f,
                90f
            )
            // There is no arc here: the path runs straight to the bottom-left corner, which stays
            // square.
            lineTo(0f, height.toFloat())
            close()
        }

        canvas.drawPath(path, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is MarkerCornersTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        return Util.hashCode(638934494, Util.hashCode(java.lang.Float.floatToIntBits(radius), 17))
    }
}
