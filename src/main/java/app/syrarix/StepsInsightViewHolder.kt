/*
 * RecyclerView holder that keeps the SummaryBinding whose root it displays.
 */
package app.syrarix

import app.binding.SummaryBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder

class StepsInsightViewHolder(val binding: SummaryBinding) : RecyclerHolder(binding.root)
