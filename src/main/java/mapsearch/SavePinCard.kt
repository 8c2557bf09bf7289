/*
 * Carries a pin card to be saved.
 */
package mapsearch

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

internal data class SavePinCard(val mapPinCard: MapPinCard) : SearchAction()
