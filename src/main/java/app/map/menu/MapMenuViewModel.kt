/*
 * Holds the map repository and a State whose menuList starts null and is filled in by
 * loadMenuItems.
 */
package app.map.menu

import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.menu.MenuItem
import models.MapRepository

class MapMenuViewModel(
    val mapRepository: MapRepository
) : StateViewModel<MapMenuViewModel.State, Any>(MapMenuViewModel.State(null)){

    data class State(
        val menuList : List<MenuItem>?
    )
}
