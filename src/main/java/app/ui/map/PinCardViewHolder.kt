/*
 * Pin-card view holder that remembers its last bound card, so the adapter can skip unchanged
 * updates.
 */
package app.ui.map

import app.binding.PinCardBinding
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class PinCardViewHolder(val binding: PinCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var boundCard: MapPinCard? = null
}
