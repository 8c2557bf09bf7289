/*
 * Passes a tap on an attachment thumbnail to the adapter's listener, with a copy of the adapter's
 * whole current list.
 */
package app.createpost

import android.view.View
import app.binding.ThumbnailBinding
import com.steps.app.steps.v3.ui.model.post.Attachment

class AttachmentClickListener(
    private val holder: PostAttachmentViewHolder,
    private val adapter: AttachmentAdapter,
    private val binding: ThumbnailBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // -1 means the holder has no adapter position
        if (holder.bindingAdapterPosition != -1) {
            adapter.listener?.let {
                // Only the list is copied and the attachments are shared, so the listener can
                // change the list without touching the adapter's.
                val list = ArrayList<Attachment?>(adapter.currentList)

                val position = holder.bindingAdapterPosition
                it.onItemClick(binding.thumbnail, list)
            }
        }
    }
}
