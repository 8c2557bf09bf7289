package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

data class MapScreenState(
    val cards: List<MapPinCard>?
) {
    /**
     * Prints as State(cards=...) without the class name; cards may be null.
     */
    override fun toString(): String = "State(cards=$cards)"
}
