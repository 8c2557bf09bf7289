package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import app.ui.anim.GlideResourceImage
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Glide helpers for the app's images.
 */
object DbUtil {
    /** Downloads [url] into Glide's disk cache through [builder]; [tag] names the preload in the log. */
    @JvmStatic
    fun preload(builder: RequestBuilder<File>, url: String, tag: String) {
        Log.d(tag, url)
        builder.load(url).submit()
    }

    /** Loads [url] through [builder] at [priority] with [transformation], off the main thread. */
    suspend fun loadBitmap(
        builder: RequestBuilder<Bitmap>, url: String?, priority: Priority, transformation: Transformation<Bitmap>,
    ): Bitmap = withContext(Dispatchers.IO) {
        builder.load(url).priority(priority).transform(transformation).submit().get()
    }

    /** Shows [image] (its uri when it has one, else its address) in [target], with [options]. */
    @JvmStatic
    internal fun loadImage(target: ImageView, image: GlideResourceImage, options: RequestOptions = RequestOptions()) {
        Glide.with(target).load(image.uri ?: image.image).apply(options).into(target)
    }

    /** The same with default options (the top recommenders' avatars). */
    @JvmStatic
    internal fun load(target: ImageView, image: GlideResourceImage) = loadImage(target, image)

    /**
     * Shows [image] in [target] with [options], and with [error], [placeholder] and [fallback]
     * drawables where given, and a [thumbnail] address loaded first when given.
     */
    @JvmStatic
    internal fun loadImageWithOptions(
        target: ImageView, image: GlideResourceImage, options: RequestOptions, error: Int?, placeholder: Int?, fallback: Int?, thumbnail: String?,
    ) {
        var request = options
        error?.let { request = request.error(it) }
        placeholder?.let { request = request.placeholder(it) }
        fallback?.let { request = request.fallback(it) }
        val builder = Glide.with(target).load(image.uri ?: image.image).apply(request)
        (if (thumbnail != null) builder.thumbnail(Glide.with(target).load(thumbnail)) else builder).into(target)
    }

    /** Shows [image] in [target] with [options], telling [failedImage] if it fails and [doOnReady] once it shows. */
    @JvmStatic
    internal fun loadImage(
        target: ImageView, image: GlideResourceImage, options: RequestOptions, failedImage: (Exception) -> Unit, doOnReady: () -> Unit,
    ) {
        Glide.with(target).load(image.uri ?: image.image).apply(options).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                failedImage(e ?: GlideException("Failed to load ${image.image}"))
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean,
            ): Boolean {
                doOnReady()
                return false
            }
        }).into(target)
    }

    /**
     * Shows [imageSource] in [target] with [options], [defaultImageResId] standing in while it loads
     * and when it fails or is empty, at [targetSize] pixels when given, telling [listener].
     */
    @JvmStatic
    internal fun loadImage(
        target: ImageView, imageSource: GlideResourceImage, options: RequestOptions, defaultImageResId: Int, targetSize: Int?,
        listener: RequestListener<Drawable>?,
    ) {
        var request = options.placeholder(defaultImageResId).error(defaultImageResId).fallback(defaultImageResId)
        targetSize?.let { request = request.override(it) }
        Glide.with(target).load(imageSource.uri ?: imageSource.image).apply(request).listener(listener).into(target)
    }

    /** Shows an avatar [image] in [target], cropped to a circle. */
    @JvmStatic
    internal fun loadAvatar(target: ImageView, image: GlideResourceImage) = loadImage(target, image, RequestOptions.circleCropTransform())
}

/** Shows [image] in this view with [options], and [placeholder] until it arrives when one is given. */
internal fun ImageView.loadImage(image: GlideResourceImage, options: RequestOptions = RequestOptions(), placeholder: Int? = null) =
    DbUtil.loadImage(this, image, if (placeholder != null) options.placeholder(placeholder) else options)

/** Shows [image] in this view with [requestOptions], and the [errorRes] drawable if it fails to load. */
internal fun ImageView.loadImage(image: GlideResourceImage, requestOptions: RequestOptions = RequestOptions(), errorRes: Int) =
    DbUtil.loadImage(this, image, requestOptions.error(errorRes))
