/*
 * A ListItem holding one StMap, the map entry kind among the menu's items.
 */
package app.map.screen

import com.steps.app.steps.v3.ui.model.map.StMap

data class MapItem(
    val data: StMap,
) : ListItem()
