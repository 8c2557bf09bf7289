package text

import androidx.core.text.HtmlCompat
import styleutil.truncate

/** A push's title or body as shown: its HTML markup and entities rendered. */
fun String.toDisplayText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** [text] no longer than [maxLength], cut with an ellipsis. */
fun truncate(maxLength: Int, text: String): String = text.truncate(maxLength)
