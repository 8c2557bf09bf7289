/*
 * Carries a pin card looked up after saving.
 */
package mapsearch

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

internal data class ReturnFromSave(val mapPinCard: MapPinCard) : SearchAction()
