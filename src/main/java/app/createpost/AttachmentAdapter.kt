/*
 * Shows each attachment of the current list as a thumbnail row in a RecyclerView.
 * onCreateViewHolder builds a PostAttachmentViewHolder and gives it one AttachmentClickListener,
 * and onBindViewHolder loads the image for the attachment at that row's position. Clicks reach
 * outside code only through the listener field.
 */
package app.createpost

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.diff.ItemDiffCallback
import app.binding.ThumbnailBinding
import app.image.loadImage
import app.ui.anim.GlideResourceImage
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.post.Attachment

class AttachmentAdapter :
    ListAdapter<Attachment, RecyclerView.ViewHolder>(
        ItemDiffCallback<Attachment>(1)) {
    /**
     * AttachmentClickListener reads this on every click, and while it is null clicks do nothing.
     */
    var listener: SourceLoader? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates PostAttachmentViewHolder.
        val viewHolder = holder as PostAttachmentViewHolder
        val image =
            currentList[position]

        // A null imageId goes in as an empty string, alongside the local path.
        val requestBuilder = GlideResourceImage(
            image.imageId.orEmpty(),
            image.localPath,
            "show_post_attachments"
        )
        viewHolder.binding.thumbnail
            .loadImage(
                requestBuilder,
                viewHolder.requestOptions,
                R.drawable.steps_bg
            )


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding=ThumbnailBinding.inflate(inflater,viewGroup,false)
        val holder=PostAttachmentViewHolder(binding)

        // Made once per holder rather than per bind, so a click reads the holder's position at
        // that moment and not a captured one.
        val clickListener = AttachmentClickListener(holder, this, binding)
        holder.itemView.setOnClickListener(clickListener)


        return holder
    }

}
