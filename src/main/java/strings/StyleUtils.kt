package strings

import androidx.core.text.HtmlCompat

/** Formats texts that the server sends for display. */
object StyleUtils {
    /** A report message, whose simple HTML markup (bold, line breaks) is shown as styling. */
    @JvmStatic
    fun formatMessage(message: String): CharSequence = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A result's line of text, whose simple HTML markup is shown as styling. */
    @JvmStatic
    fun formatText(text: String): CharSequence = formatMessage(text)
}
