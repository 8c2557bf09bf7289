/*
 * Shows place attachments in a grid where each cell's height depends on how many items the list
 * holds. Binding sets that height and shows a spinner only when no blurhash placeholder exists. It
 * then loads the image at once if the view is laid out, or hands the same load to
 * AttachmentLoadListener. Failures go to ImageLoadFailureHandler, and a click reports a copy of
 * the list with the tapped position.
 */
package app.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MixedItemBinding
import app.image.DbUtil
import app.place.StepFragmentCallbacks
import app.place.StepResultListener
import app.ui.anim.GlideResourceImage
import app.ui.util.layoutInflater
import app.ui.util.setOnDebouncedClickListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.progressindicator.CircularProgressIndicator

class PlaceAttachmentAdapter(
    private val onItemClick: StepResultListener,
    private val onImageLoadingFailedListener: StepFragmentCallbacks
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    RecommendDiffCallback.ATTACHMENT_CALLBACK
) {

    /**
     * Maps the item count to a share of screen height: one item fills it, two take half, three
     * about a third, and four or more a quarter each; an empty list also gives 0.25.
     */
    fun getItemHeightRatio(): Double {
        return when (currentList.size) {
            1 -> 1.0
            2 -> 0.5
            3 -> 0.33
            else -> 0.25
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates attachment holders, so this cast holds, and every item
        // must be a PlaceAttachment.
        holder as AttachmentViewHolder
        // Guards against NO_POSITION (-1), which is not a valid index for getItem.
        if (position == -1) return
        holder.setHeightRatio(getItemHeightRatio())
        val updatedHolder = holder to getItem(position) as PlaceAttachment
        with(updatedHolder) {
            val attachment = second.attachment
            val progress = first.binding.endView as CircularProgressIndicator
            // With a blurhash, the blurred placeholder stands in while the image loads, so the
            // spinner stays hidden.
            if (attachment.blurhash.isNullOrEmpty()) progress.show()
            else progress.hide()
            first.binding.ivAttachment
                .apply {
                    // A view that is measured and has no pending layout gets the load now;
                    // otherwise its size is not settled, so the load waits for the next layout
                    // pass.
                    if (isLaidOut && !isLayoutRequested) {
                        val imageUrl = attachment.imageId.orEmpty()
                        val image = GlideResourceImage(
                            image = imageUrl,
                            reason = "preload_images_for_place_profile",
                            blurString = attachment.blurhash
                        )
                        DbUtil.loadImage(
                            target = first.binding.ivAttachment,
                            image = image,
                            options = RequestOptions()
                                .centerCrop(),
                            failedImage = ImageLoadFailureHandler(first, attachment),
                            doOnReady = { progress.hide() }
                        )
                    } else {
                        // The listener removes itself after the first layout change and then runs
                        // the same load as the branch above.
                        addOnLayoutChangeListener(AttachmentLoadListener(first, attachment))
                    }
                }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MixedItemBinding.inflate(parent.layoutInflater, parent, false)
            .let { binding ->
                AttachmentViewHolder(
                    binding,
                    onImageLoadingFailedListener
                ).apply {
                    // The ratio is set here from the list size at creation time, and again on each
                    // bind as the count changes.
                    setHeightRatio(getItemHeightRatio())
                    itemView.setOnDebouncedClickListener {
                        // bindingAdapterPosition is read at click time, so it reflects moves made
                        // after binding; the list is copied into a new ArrayList.
                        onItemClick(ArrayList(currentList), bindingAdapterPosition)
                    }
                }
            }
    }
}
