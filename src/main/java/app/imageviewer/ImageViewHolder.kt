/*
 * Inflates a page layout whose root must be a PhotoView and wraps it in a view holder. The holder
 * carries the binding and two listeners supplied by the caller.
 */
package app.imageviewer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding
import app.core2.SearchPresenter
import app.search.MapFeedBridge
import app.ui.util.getLayoutInflater
import com.github.chrisbanes.photoview.PhotoView

class ImageViewHolder(
    val binding: CardVariantBinding,
    val onSlidingEnableListener: SearchPresenter,
    val adapterListener: MapFeedBridge,
) : RecyclerView.ViewHolder(binding.primaryView) {

    companion object {

        fun createHolder(parent: ViewGroup,
                         onSlidingEnableListener: SearchPresenter,
                         onAdapterListener: MapFeedBridge,
        ): RecyclerView.ViewHolder {
            // The layout is not attached to the parent because RecyclerView attaches item views
            // itself. The parent is still passed so the layout params resolve against it.
            val view = parent.getLayoutInflater().inflate(2131558728, parent, false)
                ?: throw NullPointerException("rootView")
            // The layout's root is the photo view itself
            val photoView = view as PhotoView
            return ImageViewHolder(
                binding = CardVariantBinding(photoView, photoView, 13),
                adapterListener = onAdapterListener,
                onSlidingEnableListener = onSlidingEnableListener,
            )
        }
    }
}
