package app.photo

import android.graphics.RectF
import app.binding.CardVariantBinding
import app.imageviewer.ImageViewHolder
import com.github.chrisbanes.photoview.OnMatrixChangedListener

/**
 * Hears the image viewer's photo move or zoom (kind 25, the one the viewer builds): the pager
 * swipes between photos only while the photo is at its smallest scale, so a zoomed photo pans
 * instead.
 */
class MatrixChangeCallback(
    val kind: Int,
    private val holder: ImageViewHolder,
    private val binding: CardVariantBinding,
) : OnMatrixChangedListener {

    override fun onMatrixChanged(rect: RectF) {
        holder.onSlidingEnableListener.setPagerInputEnabled(binding.ivImage.scale <= binding.ivImage.minimumScale, true)
    }
}
