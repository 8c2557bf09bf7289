package images

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.ui.anim.GlideResourceImage
import com.bumptech.glide.Glide
import media.ImageOptions

/** Loads [image] (its uri when given, else its path or address) into this view with Glide. */
internal fun ImageView.loadImage(image: GlideResourceImage, options: ImageOptions) {
    Glide.with(this)
        .load(image.uri ?: image.image)
        .placeholder(ColorDrawable(options.placeholderColor))
        .into(this)
}
