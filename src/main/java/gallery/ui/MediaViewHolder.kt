/*
 * Row holder that keeps the row binding and the adapter listener that click actions reach.
 */
package gallery.ui

import app.binding.SummaryBinding
import app.jalvaria.MixedTaskAdapter
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(
  val binding: SummaryBinding,
  val listener: MixedTaskAdapter
) : RecyclerView.ViewHolder(binding.getRoot())
