package T4

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Stands for androidx.core's bundleOf with no pairs, under the names the paywall screens call it by:
 * each gives a new empty Bundle.
 */
object BundleUtils {
    @JvmStatic
    fun createBundle(): Bundle = bundleOf()

    @JvmStatic
    fun create(): Bundle = bundleOf()

    @JvmStatic
    fun newBundle(): Bundle = bundleOf()
}
