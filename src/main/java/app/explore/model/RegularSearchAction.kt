package app.explore.model

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import app.state.MapState

/**
 * card is nullable, so a regular search may carry no card.
 */
data class RegularSearchAction(val card: MapPinCard?) : MapState()
