package app.ui.image

import android.widget.ImageView
import app.ui.anim.GlideResourceImage
import app.ui.anim.GlideTransformOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/** Shows [image] (its uri when it has one, else its address) in this view as [options] say. */
internal fun ImageView.loadImage(image: GlideResourceImage, options: GlideTransformOptions) =
    loadImageRounded(image, RequestOptions(), options, options.placeholder)

/** Shows [image] with [requestOptions], then [transition]'s crop and fade, over [placeholder]. */
internal fun ImageView.loadImageRounded(
    image: GlideResourceImage, requestOptions: RequestOptions, transition: GlideTransformOptions, placeholder: Int,
) {
    var request = Glide.with(this).load(image.uri ?: image.image).apply(requestOptions.placeholder(placeholder))
    if (transition.circleCrop) request = request.circleCrop()
    if (transition.crossFadeMillis > 0) request = request.transition(DrawableTransitionOptions.withCrossFade(transition.crossFadeMillis))
    request.into(this)
}
