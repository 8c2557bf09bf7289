/*
 * Holds a GalleryItemBinding so the adapter binds rows without looking views up.
 */
package app.reorder

import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryItemBinding

class ReorderCategoryViewHolder(val binding: GalleryItemBinding) :
    RecyclerView.ViewHolder(binding.root)
