package app.reorder

import Y3.q0_2
import app.binding.GalleryItemBinding

/**
 * Keeps the gallery item binding so binding a row needs no view lookups.
 */
class ReorderCategoryViewHolder(val binding: GalleryItemBinding) :
    q0_2(binding.root)
