package app.syrarix

import app.binding.SummaryBinding
import recycler.RecyclerHolder

/**
 * Exposes the binding so the adapter can fill the summary views directly.
 */
class StepsInsightViewHolder(val binding: SummaryBinding) : RecyclerHolder(binding.root)
