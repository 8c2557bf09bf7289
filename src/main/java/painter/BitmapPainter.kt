/*
 * Draws a whole ImageBitmap stretched to whatever size the draw scope has, using the alpha and
 * color filter that the base Painter passes in. The source region is fixed to the full image from
 * offset zero, and init checks that region against the image bounds. The intrinsic size equals the
 * image size. Equality and hashing use the image, source region and filter quality, but not alpha
 * or color filter.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

class BitmapPainter(val image: ImageBitmap) : Painter() {

    val srcOffset: IntOffset = IntOffset.Zero
    val srcSize: IntSize = IntSize(image.width, image.height)
    val filterQuality: FilterQuality
    /**
     * packedSize is the source size, and intrinsicSize exposes it as a float Size.
     */
    val packedSize: IntSize
    var drawAlpha: Float
    var drawColorFilter: ColorFilter? = null
    override val intrinsicSize: Size
        get() {
            return this.packedSize.toSize()
        }

    init {

        this.filterQuality = FilterQuality.Low

        this.drawAlpha = 1.0f

        val intX: Int = srcOffset.x
        val intY: Int = srcOffset.y
        val width: Int = srcSize.width
        val height: Int = srcSize.height
        // A negative offset or size, or a region wider or taller than the image, throws
        // IllegalArgumentException. For a 100x50 image the region is offset (0,0) with size
        // 100x50, which passes.
        if (!(intX >= 0 && intY >= 0 && width >= 0 && height >= 0 && width <= image.width && height <= image.height)) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        this.packedSize = srcSize

    }

    /**
     * This only stores the value; base draw calls it when alpha changes, and onDraw applies it.
     */
    override fun updateAlpha(alpha: Float) {
        this.drawAlpha = alpha
    }

    override fun updateColorFilter(colorFilter: ColorFilter?) {
        this.drawColorFilter = colorFilter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BitmapPainter) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (srcOffset != other.srcOffset) {
            return false
        }
        if (srcSize != other.srcSize) {
            return false
        }
        return if (filterQuality != other.filterQuality) {
            false
        } else true
    }

    /**
     * Combines the same four fields that equals compares, each step multiplied by 31, so equal
     * painters hash alike.
     */
    override fun hashCode(): Int {
        return ((image.hashCode() * 31 + srcOffset.hashCode()) * 31 + srcSize.hashCode()) * 31 + filterQuality.hashCode()
    }

    /**
     * The destination is the scope's size rounded to whole pixels, so the image stretches to fill
     * it; for example, 99.6x40.2 becomes 100x40.
     */
    override fun onDraw(drawScope: DrawScope) {
        val width = drawScope.size.width.roundToInt()
        val height = drawScope.size.height.roundToInt()
        val dstSize = IntSize(width, height)
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = dstSize,
            alpha = drawAlpha,
            colorFilter = drawColorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Prints the filter quality by name; any value other than None, Low, Medium or High prints as
     * Unknown.
     */
    override fun toString(): String {
        val str: String
        if (filterQuality != FilterQuality.None) {
            str = if (filterQuality == FilterQuality.Low) {
                "Low"
            } else if (filterQuality == FilterQuality.Medium) {
                "Medium"
            } else {
                if (filterQuality != FilterQuality.High) {
                    "Unknown"
                } else {
                    "High"
                }
            }
        } else {
            str = "None"
        }
        return "BitmapPainter(image=" + image + ", srcOffset=" + srcOffset + ", srcSize=" + srcSize + ", filterQuality=" + str + ')'
    }
}
