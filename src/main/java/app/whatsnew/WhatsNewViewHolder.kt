package app.whatsnew

import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryItemBinding

/**
 * Holds the inflated gallery item binding so the adapter reaches its views directly.
 */
class WhatsNewViewHolder(val binding: GalleryItemBinding) : RecyclerView.ViewHolder(binding.root)
