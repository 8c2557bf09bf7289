package app.ui.map

import app.binding.PinCardBinding
import Y3.q0_2
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class PinCardViewHolder(val binding: PinCardBinding) :
    q0_2(binding.root) {

    /**
     * Card from the last bind, null until the first. The adapter compares against it to skip
     * repeated image and bookmark updates.
     */
    var boundCard: MapPinCard? = null
}
