package app.util5

import android.graphics.ImageFormat
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

object AppUtils {
    /** True for the JPEG formats, whose bytes carry EXIF. */
    @JvmStatic
    fun isSupportedFormat(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R

    /**
     * Hands what a screen sends under [key] on [fragment]'s fragment manager to [listener], while
     * [fragment] is at least started; a later listener for the same key replaces it.
     */
    @JvmStatic
    fun listenFragmentResult(fragment: Fragment, key: String, listener: (String, Bundle) -> Unit) =
        fragment.parentFragmentManager.setFragmentResultListener(key, fragment, FragmentResultListener(listener))

    /** Fails with [message] unless [expression] holds (the Hilt fragment bases' attach check). */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) = check(expression) { message }
}
