/*
 * Event carrying the map whose manage option was clicked.
 */
package app.map.screen

import com.steps.app.steps.v3.ui.model.map.StMap

data class OnManageMapClicked(val map: StMap) : MapEvent
