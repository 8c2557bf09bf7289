package textutil

import android.widget.TextView
import viewext.applyText

/** Text lines of the pin card: a line with text shows it, an empty one is hidden. */
object Logger2 {
    fun showText(view: TextView, text: CharSequence?) = view.applyText(text)
}
