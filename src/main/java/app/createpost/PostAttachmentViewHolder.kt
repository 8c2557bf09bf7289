package app.createpost

import Y3.q0_2
import app.binding.ThumbnailBinding
import com.bumptech.glide.request.RequestOptions

class PostAttachmentViewHolder(val binding: ThumbnailBinding) :
    q0_2(binding.root) {
    /**
     * Built once per holder, using the root's size at construction.
     */
    val requestOptions = RequestOptions().fitCenter()
        .override(binding.root.width, binding.root.height)
}
