/*
 * Keeps an attachment card's binding so AttachmentAdapter can reach its image view.
 */
package ui.post

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding

class AttachmentViewHolder(
    val binding: CardVariantBinding,
) : RecyclerView.ViewHolder(binding.root)
