package media

import androidx.annotation.ColorInt

/** How an image is loaded: [placeholderColor] fills the view until the image arrives. */
data class ImageOptions(@ColorInt val placeholderColor: Int)
