/*
 * A UI event naming a map by its id, with a short string form.
 */
package app.map2

data class MapEvent(val mapId: String) : UiEvent {
    override fun toString(): String = "Map(mapId=$mapId)"
}
