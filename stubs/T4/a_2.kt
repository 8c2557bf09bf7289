package T4

import android.os.Bundle
import androidx.core.os.bundleOf

/** Stands for androidx.core's bundleOf under its shortened name: i builds a Bundle from key-value pairs. */
object a_2 {
    @JvmStatic
    fun i(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
