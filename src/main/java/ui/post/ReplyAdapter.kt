/*
 * Lists reply events with ListAdapter and ReplyDiffCallback: ReplyItem entries become full reply
 * rows and BubbleConfig entries become shimmer placeholders. Rows are filled in onBindViewHolder,
 * while click handlers are set once in onCreateViewHolder and look up their item at click time.
 * User taps and menu taps are reported to the optional ReviewListener.
 */
package ui.post

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReplyItemBinding
import app.binding.ShimmerLayoutBinding
import app.createpost.BubbleConfig
import app.createpost.OpenSearchEvent
import app.createpost.ReplyItem
import app.image.DbUtil
import app.mapupdate.ReviewListener
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.anim.GlideResourceImage
import app.ui.util.layoutInflater
import app.ui.util.onDebouncedClick

class ReplyAdapter(
    private val listener: ReviewListener?,
) : ListAdapter<OpenSearchEvent, RecyclerView.ViewHolder>(ReplyDiffCallback) {

    override fun getItemViewType(i: Int): Int {
        // The when has no else, so a new OpenSearchEvent subtype must get a branch here and a
        // matching view type in onCreateViewHolder.
        return when (getItem(i)) {
            is ReplyItem -> 0
            is BubbleConfig -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // -1 equals RecyclerView.NO_POSITION, and shimmer holders fall through with nothing to
        // bind.
        if (position == -1) return
        if (holder is ReplyViewHolder) {
            val item = getItem(position) as ReplyItem
            val post = item.post
            val preview = post.creatorPreview

            holder.binding.apply {
                tvUsername.text = preview.displayName
                text.text = post.styledText
                DbUtil.loadAvatar(
                    ivProfileImage,
                    GlideResourceImage(preview.image)
                )

                // The menu button shows only when isMyReply is true, and it is set both ways so a
                // recycled row does not keep an old visibility.
                ibMenu.visibility = if (item.isMyReply) View.VISIBLE else View.GONE
            }
        }
    }

    fun setItems(items: List<OpenSearchEvent>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ReplyItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )

                ReplyViewHolder(binding).apply {
                    binding.tvUsername.onDebouncedClick {
                        // The position is read at click time rather than captured at creation, so
                        // the handler follows the row after inserts and moves. A stale position or
                        // a non-reply item is ignored.
                        val i = bindingAdapterPosition
                        if (i != RecyclerView.NO_POSITION) {
                            val post = getItem(i) as? ReplyItem
                                ?: return@onDebouncedClick

                            // With a null listener the tap does nothing, and the username and the
                            // avatar both report the creator's id.
                            listener?.onUserClick(post.post.creatorPreview.id)
                        }
                    }
                    binding.ivProfileImage.onDebouncedClick {
                        val i = bindingAdapterPosition
                        if (i != RecyclerView.NO_POSITION) {
                            val post = getItem(i) as? ReplyItem
                                ?: return@onDebouncedClick

                            listener?.onUserClick(post.post.creatorPreview.id)
                        }
                    }

                    binding.ibMenu.onDebouncedClick {
                        val i = bindingAdapterPosition
                        if (i != RecyclerView.NO_POSITION) {
                            val post = getItem(i) as? ReplyItem
                                ?: return@onDebouncedClick

                            listener?.onPostMenuClick(post.post)
                        }
                    }
                }
            }

            else -> {
                val binding = ShimmerLayoutBinding.inflate(
                    parent.layoutInflater,
                    parent
                )

                // Placeholders need no data, so onBindViewHolder leaves them as inflated.
                ShimmerTagViewHolder(binding.root)
            }
        }
    }
}
