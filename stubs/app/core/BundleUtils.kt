// Stands for androidx.core's bundleOf under the names the tags and rating screen and the map's search opener call it by.
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

object BundleUtils {
    /** A new empty Bundle. */
    @JvmStatic
    fun newBundle(): Bundle = bundleOf()

    /** A Bundle of [pairs], as androidx.core's bundleOf builds it. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The same, under the name the map's search opener calls it by. */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
