/*
 * Event carrying the map the user clicked in the list.
 */
package app.map.screen

import com.steps.app.steps.v3.ui.model.map.StMap

data class OnMapClicked(val map: StMap) : MapEvent
