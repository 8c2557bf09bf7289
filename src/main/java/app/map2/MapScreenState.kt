/*
 * Holds the map screen's card list, which may be null, and prints it under the label State.
 */
package app.map2

import app.explore.model.IndexedItem

data class MapScreenState(
    val cards: List<IndexedItem>?
) {
    override fun toString(): String = "State(cards=$cards)"
}
