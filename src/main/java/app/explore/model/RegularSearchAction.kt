package app.explore.model

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import cursor.CursorUtil

/**
 * pinCard is nullable, so a regular search may carry no card.
 */
data class RegularSearch(val pinCard: MapPinCard?) : CursorUtil()
