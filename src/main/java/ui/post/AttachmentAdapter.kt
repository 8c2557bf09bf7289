/*
 * Shows attachments as image cards in a ListAdapter diffed with ItemDiffCallback(1). Binding loads
 * each card's image from its imageId, and a tap on any card calls the listener.
 */
package ui.post

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.binding.CardVariantBinding
import app.image.DbUtil
import app.ui.anim.GlideResourceImage
import app.ui.util.layoutInflater
import app.ui.util.onDebouncedClick
import com.steps.app.steps.v3.ui.model.post.Attachment

class AttachmentAdapter(
    private val listener: () -> Unit,
) : ListAdapter<Attachment, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AttachmentViewHolder

        // The holder's current adapter position is used instead of position, and if it has none
        // the image is left unloaded. A null imageId is passed on as an empty string.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        val item = getItem(holder.bindingAdapterPosition)
        DbUtil.loadImage(
            holder.binding.ivImage,
            GlideResourceImage(item.imageId.orEmpty())
        )
    }

    fun setItems(items: List<Attachment>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardVariantBinding.inflate(parent.layoutInflater, parent, false)

        val holder = AttachmentViewHolder(binding)
        // This is wired once per created holder, and the tap passes no item or position, so the
        // listener cannot tell which attachment was tapped.
        binding.root.onDebouncedClick {
            listener()
        }

        return holder
    }
}
