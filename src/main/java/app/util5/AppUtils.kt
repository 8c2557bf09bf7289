package app.util5

import android.graphics.ImageFormat

object AppUtils {
    /** True for the JPEG formats, whose bytes carry EXIF. */
    @JvmStatic
    fun isSupportedFormat(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R
}
