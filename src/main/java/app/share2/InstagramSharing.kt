/*
 * Holds two color strings plus optional background and sticker URIs, and passes an empty string
 * and 5 to ScreenHolder.
 */
package app.share2

import android.net.Uri

data class InstagramSharing(
    val topColor: String,
    val bottomColor: String,
    val backgroundUri: Uri? = null,
    val stickerUri: Uri?,
) : ScreenHolder("", 5)
