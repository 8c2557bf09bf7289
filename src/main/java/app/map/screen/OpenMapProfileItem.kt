/*
 * A ScreenEvent carrying the MapParams used to open a map profile.
 */
package app.map.screen

import app.map2.MapParams

data class OpenMapProfile(val param: MapParams) : ScreenEvent()
