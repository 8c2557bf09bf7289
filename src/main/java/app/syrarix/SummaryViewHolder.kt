/*
 * A view holder that exposes the summary card binding.
 */
package app.syrarix

import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryBinding

internal class SummaryViewHolder(val binding: SummaryBinding): RecyclerView.ViewHolder(binding.root)
