/*
 * A ScreenEvent carrying the MapInfo for the map updates screen.
 */
package app.map.screen

import app.map.viewmodel.MapInfo

data class OpenMapUpdatesScreen(val data: MapInfo) : ScreenEvent()
