package textwrap

import android.graphics.Paint
import android.text.TextUtils

/** Wraps text into lines that fit a width, as measured by a paint. */
object BundleUtils {
    /**
     * Adds the words of [text] to the pending line [lineBuilder]; each time the next word would
     * not fit in [width], the pending words go to [lines] as one line and a new line starts.
     */
    @JvmStatic
    fun wrapWord(width: Float, paint: Paint, lines: ArrayList<String>, lineBuilder: ArrayList<String>, text: String) {
        for (word in text.split(" ")) {
            if (lineBuilder.isNotEmpty() && paint.measureText(TextUtils.join(" ", lineBuilder + word)) >= width) {
                lines.add(TextUtils.join(" ", lineBuilder))
                lineBuilder.clear()
            }
            lineBuilder.add(word)
        }
    }
}
