package app.explore.model

import androidx.cardview.widget.CardView
import app.binding.MixedItemBinding
import recycler.RecyclerHolder

/**
 * binding.root must be a CardView, or the cast throws ClassCastException.
 */
class MapPinCardVH(val position: Int, val binding: MixedItemBinding) : RecyclerHolder(binding.root as CardView)
