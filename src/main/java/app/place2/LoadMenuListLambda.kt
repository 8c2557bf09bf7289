/*
 * Builds the menu items on the view model's dispatcher, then stores them in state.
 */
package app.place2

import kotlinx.coroutines.withContext
import app.place2.PlaceViewModel as StepMenuViewModel

internal suspend fun StepMenuViewModel.loadMenuList() {
    val menuItems = withContext(dispatcher) {
        buildMenuItems()
    }
    updateState { copy(menuList = menuItems) }
}
