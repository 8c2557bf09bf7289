/*
 * Keeps a reply row's binding so ReplyAdapter can fill and wire its views.
 */
package ui.post

import androidx.recyclerview.widget.RecyclerView
import app.binding.ReplyItemBinding

class ReplyViewHolder(
    val binding: ReplyItemBinding,
) : RecyclerView.ViewHolder(binding.root)
