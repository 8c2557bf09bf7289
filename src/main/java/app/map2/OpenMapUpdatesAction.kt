/*
 * Map action that carries map info for opening map updates.
 */
package app.map2

import app.map.viewmodel.MapInfo

data class OpenMapUpdatesAction (val mapUpdates: MapInfo) : MapAction() {
    override fun toString(): String = "OpenMapUpdates(mapUpdates=$mapUpdates)"
}
