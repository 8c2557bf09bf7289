/*
 * Shows a list of attachments as zoomable pages. Each page is created through
 * ImageViewHolder.createHolder with the two listeners the adapter was built with. Each bind
 * replaces the gesture listeners on the image view, resets its zoom and loads the attachment's
 * image.
 */
package app.imageviewer

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.image.loadImage
import app.photo.MatrixChangeCallback
import app.core2.SearchPresenter
import app.search.MapFeedBridge
import app.ui.anim.GlideResourceImage
import com.steps.app.steps.v3.ui.model.post.Attachment

class ImageViewerAdapter(
    private val adapterListener: MapFeedBridge,
    private val onSlidingEnableListener: SearchPresenter,
) : ListAdapter<Attachment, RecyclerView.ViewHolder>(ItemDiffCallback(8)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImageViewHolder
        val attachment = getItem(holder.bindingAdapterPosition)
        val binding = holder.binding

        // Listeners are set anew on every bind, which replaces any left from the holder's earlier
        // item.
        binding.ivImage.setOnMatrixChangeListener(MatrixChangeCallback(25, holder, binding))
        binding.ivImage.setOnSingleFlingListener(SearchPresenter(holder, 8))
        binding.ivImage.attacher.setOnDoubleTapListener(PhotoTapListener(binding))
        // A recycled holder can still be zoomed from a previous page, so the scale goes back to 1
        // before the new image loads.
        binding.ivImage.setScale(1f)

        binding.ivImage.loadImage(
            GlideResourceImage(attachment.id ?: ""),
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder.createHolder(
            parent = parent,
            onSlidingEnableListener = onSlidingEnableListener,
            onAdapterListener = adapterListener,
        )
    }

}
