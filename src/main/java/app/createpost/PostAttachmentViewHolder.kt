package app.createpost

import Y3.q0_2
import app.binding.ThumbnailBinding
import j5.p_2
import j5.x_2
import s5.g_2

class PostAttachmentViewHolder(val binding: ThumbnailBinding) :
    q0_2(binding.root) {
    /**
     * Built once per holder, using the root's size at construction.
     */
    val requestOptions = g_2().q(p_2.b, x_2(), true).b()
        .l(binding.root.width, binding.root.height)
}
