package text

import androidx.core.text.HtmlCompat

/** A push's title or body as shown: its HTML markup and entities rendered. */
fun String.toDisplayText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
