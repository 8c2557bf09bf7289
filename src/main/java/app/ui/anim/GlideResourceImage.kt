/*
 * Holds an image string plus optional uri, reason and blur string.
 */
package app.ui.anim

import android.net.Uri

internal data class GlideResourceImage constructor(
    val image: String,
    val uri: Uri? = null,
    val reason: String? = "showing_image",
    val blurString: String? = null
)
