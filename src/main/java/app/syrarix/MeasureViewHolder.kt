package app.syrarix

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding

/**
 * A holder rooted at primaryView that carries a measure label alongside the binding.
 */
internal class MeasureViewHolder(val measure: String, val binding: CardVariantBinding): RecyclerView.ViewHolder(binding.primaryView)
