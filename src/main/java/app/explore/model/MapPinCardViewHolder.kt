/*
 * Holder with an index and a binding; the cast throws unless the binding root is a CardView.
 */
package app.explore.model

import androidx.cardview.widget.CardView
import app.binding.MixedItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder

class MapPinCardViewHolder(val index: Int, val binding: MixedItemBinding) : RecyclerHolder(binding.root as CardView)
