/*
 * Carries an optional image URI and text, passing the text and 5 to ScreenHolder.
 */
package app.share2

import android.net.Uri

data class ImageShare(
    val uri: Uri?,
    val text: String,
) : ScreenHolder(text, 5)
