/*
 * Result sent to the screen once the new map exists, carrying it.
 */
package app.ui.base

import com.steps.app.steps.v3.ui.model.map.StMap

data class MapCreated(val map: StMap) : CreateMapResult {
    override fun toString(): String = "CreateMap(map=$map)"
}
