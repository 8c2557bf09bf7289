/*
 * Navigation event carrying nullable MapParams, compared by value as a data class.
 */
package app.mainscreen

import app.map2.MapParams

data class OpenMapActivity(val mapParams: MapParams?) : NavigationEvent()
