package format

/** Joins short display texts. */
object ListFormatter {
    /** [separator] followed by [text], as the see-more suffix after the cut text. */
    @JvmStatic
    fun concat(separator: String, text: String): String = separator + text
}
