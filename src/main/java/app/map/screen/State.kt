/*
 * Screen state: current map items and whether they are loading.
 */
package app.map.screen

data class State(
    val items: List<MapItem>,
    val areItemsLoading: Boolean,
)
