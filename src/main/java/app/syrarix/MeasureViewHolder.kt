package app.syrarix

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding
import app.binding.StepCardBinding

/**
 * A holder rooted at primaryView that carries a measure label alongside the binding.
 */
internal class MeasureViewHolder(val measure: String?, val binding: StepCardBinding): RecyclerView.ViewHolder(binding.root) {
    /** The measure system that the step card shows distances in. */
    val measureSystem get() = measure
}
