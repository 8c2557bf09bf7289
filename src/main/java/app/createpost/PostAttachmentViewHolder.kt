/*
 * Holds one thumbnail row's binding and the Glide options used to load its image.
 */
package app.createpost

import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailBinding
import com.bumptech.glide.request.RequestOptions

class PostAttachmentViewHolder(val binding: ThumbnailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val requestOptions = RequestOptions().fitCenter()
        .override(binding.root.width, binding.root.height)
}
