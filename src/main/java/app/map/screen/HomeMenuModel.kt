package app.map.screen

/** The home menu's state: its rows (the user, the maps, the links) and whether a page is loading. */
data class HomeMenuModel(val items: List<Any>, val isRefreshing: Boolean)

/** Sets the built rows as the menu's state (HomeMenuLoader builds it on the main dispatcher). */
class HomeMenuBuilder(host: HomeMenuViewModel, items: List<Any>, showMapsHubPaywall: Boolean) {
    init {
        host.updateState { HomeMenuModel(items, showMapsHubPaywall) }
    }
}

/** The divider row under the user. */
object Line

/** The row that logs out. */
object LogoutMenuItem

/** The row shown below the maps while a page loads. */
object AdminMenuItem

typealias UserItem = ItemUser

/** Tells the screen that the first page of the user's maps came in. */
object REFRESH_MY_MAPS : ScreenEvent()
