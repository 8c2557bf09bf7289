/*
 * Wraps MapParams as a search UI state. Equality and hash code follow the map params only;
 * SearchFragment reacts to this state by opening a map.
 */
package app.search

import app.map2.MapParams

class OpenMapState(val map: MapParams): SearchUiBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMapState) return false

        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun toString(): String {
        return "OpenMapProfile(map=$map)"
    }

}
