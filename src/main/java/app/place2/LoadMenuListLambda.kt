package app.place2

import kotlinx.coroutines.withContext

internal suspend fun StepMenuViewModel.loadMenuList() {
    // Items are built on dispatcher, then transform turns them into the emitted state.
    val menuItems = withContext(dispatcher) {
        buildMenuItems()
    }
    emit { transform(menuItems)}
}
