/*
 * Replaces a card's StepItem in place; other item types never match, and without a match nothing
 * changes.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import app.explore.model.IndexedItem
import app.explore.model.StepItem

fun MapViewModel.replacePinInList(items: MutableList<IndexedItem>, card: MapPinCard, latLng: LatLng, transparent: Boolean) {
    // Any address card also matches, so an earlier address item wins even with a different id.
    val index = items.indexOfFirst { (it as? StepItem)?.let { it.card.id == card.id || it.card.isAddress() } == true }
    if (index >= 0) {
        items[index] = StepItem(card = card, latLng = latLng, clickable = transparent, userLocationMapId = getCurrentMapId())
    }
}
