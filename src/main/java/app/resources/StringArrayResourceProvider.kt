package app.resources

import android.content.Context
import androidx.annotation.ArrayRes

/** String arrays for code that holds no Context of its own. */
class StringArrayResourceProvider(private val context: Context) {
    fun getStringArray(@ArrayRes id: Int): Array<String> = context.resources.getStringArray(id)
}
