package androidx.lifecycle

import android.content.Context
import android.graphics.Rect
import style.StyleUtils
import styleutil.truncate

/**
 * The app's own text and screen helpers under the short name its views and models call
 * (not a class of androidx.lifecycle).
 */
object e1_2 {
    /** A user name as shown, see [StyleUtils.formatName]. */
    @JvmStatic
    fun e0(name: String): String = StyleUtils.formatName(name)

    /** [text] cut to [maxLength] characters with an ellipsis. */
    @JvmStatic
    fun h(maxLength: Int, text: String): String = text.truncate(maxLength)

    /** The bounds of the screen the app shows on. */
    @JvmStatic
    fun t(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
}
