package app.whatsnew

import androidx.recyclerview.widget.RecyclerView
import databinding.WhatsNewPageBinding

/**
 * Holds the inflated page binding so the adapter reaches its views directly.
 */
class WhatsNewViewHolder(val binding: WhatsNewPageBinding) : RecyclerView.ViewHolder(binding.root)
