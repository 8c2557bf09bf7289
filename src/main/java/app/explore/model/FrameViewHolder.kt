/*
 * RecyclerView holder pairing a ContentVariantBinding, whose root is the item view, with an index.
 */
package app.explore.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentVariantBinding

class FrameViewHolder(
    val index: Int,
    val binding: ContentVariantBinding,
) : RecyclerView.ViewHolder(binding.root)
