/*
 * Decides how ListAdapter diffs reply lists: a reply matches another only when the two are equal
 * as objects, and it counts as unchanged when its post id matches. Any two bubble placeholders
 * match both ways, and a reply never matches a bubble.
 */
package ui.post

import androidx.recyclerview.widget.DiffUtil
import app.createpost.BubbleConfig
import app.createpost.OpenSearchEvent
import app.createpost.ReplyItem

object ReplyDiffCallback : DiffUtil.ItemCallback<OpenSearchEvent>() {
    override fun areItemsTheSame(
        oldItem: OpenSearchEvent,
        newItem: OpenSearchEvent,
    ): Boolean {
        return (oldItem is ReplyItem && newItem is ReplyItem && oldItem == newItem) || (oldItem is BubbleConfig && newItem is BubbleConfig)
    }

    override fun areContentsTheSame(
        oldItem: OpenSearchEvent,
        newItem: OpenSearchEvent,
    ): Boolean {
        return (oldItem is ReplyItem && newItem is ReplyItem && oldItem.post.id == newItem.post.id) || (oldItem is BubbleConfig && newItem is BubbleConfig)
    }
}
