package k1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Stands for Compose's TextStyle copy under its shortened name: a gives [style] with a packed
 * colour, unless bit 0 of defaults keeps its colour; the callers leave every other attribute as it is.
 */
object w_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
          textDecoration: Any?, textAlign: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?, defaults: Int): TextStyle =
        if (defaults and 1 == 0) style.copy(color = Color(color.toULong())) else style
}
