package app.resources

import android.content.Context
import androidx.annotation.StringRes

/** Strings for code that holds no Context of its own. */
class StringResourceProvider(private val context: Context) {
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
}
