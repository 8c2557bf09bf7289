/*
 * Builds the map menu for one object: it looks the map up, picks one of three item lists by
 * whether the map is a Gf map, is managed, or neither, and writes that list into the view model's
 * state.
 */
package app.map.menu

import com.steps.app.steps.v3.ui.model.menu.MenuItem

suspend fun MapMenuViewModel.loadMenuItems(objectId: String, isManage: Boolean, showGfItem: Boolean) {
    // An unknown object returns without updating state, so the menu keeps its previous list, null
    // at first.
    val mapInfo = mapRepository.getMap(objectId) ?: return
    // Used only in the Gf branch below.
    val gfItem = MenuItem(12, 2131232712, 2131886969, 2131099822)
    if(mapInfo.isGfMap()){
        val menuItem = mutableListOf<MenuItem>()
        menuItem.add(MenuItem(3, 2131232892, 2131886928, 2131099822))
        menuItem.add(MenuItem(16, 2131232918, 2131886861, 2131099822))
        // This uses the caller's isManage flag, while the else branch checks the map's own
        // isManage field.
        if(isManage) menuItem.add(gfItem)
        updateState { copy(menuList = menuItem) }
    }else{
        // == true treats a null isManage as not managed.
        if (mapInfo.isManage == true) {
            val menuItem = mutableListOf<MenuItem>()
            menuItem.add(MenuItem(3, 2131232892, 2131886928, 2131099822))
            menuItem.add(MenuItem(16, 2131232918, 2131886861, 2131099822))

            // A managed map gets seven items in total: the two shared ones plus five more.
            menuItem.add(MenuItem(13, 2131232874, 2131886174, 2131099822))
            // Only this item is given the showGfItem flag as a fifth argument.
            menuItem.add(
                MenuItem(
                    8,
                    2131232936,
                    2131887040,2131099822,
                    showGfItem
                )
            )
            menuItem.add(
                MenuItem(
                    9,
                    2131232708,
                    2131886555,
                    2131099822
                )
            )
            menuItem.add(
                MenuItem(
                    15,
                    2131232842,
                    2131886365,2131099822
                ))
            menuItem.add(
                MenuItem(
                    7,
                    2131232747,
                    2131886575,2131099822
                )
            )
            updateState { copy(menuList = menuItem) }
        } else {
            // Only an explicit false picks the first icon and title; a null isFollowing gets the
            // second pair.
            val icon = if (mapInfo.isFollowing == false) 2131232867 else 2131232712
            val title = if (mapInfo.isFollowing == false) 2131886480 else 2131886482
            val menuItem = mutableListOf<MenuItem>()
            menuItem.add(MenuItem(3, 2131232892, 2131886928, 2131099822))
            menuItem.add(MenuItem(16, 2131232918, 2131886861, 2131099822))
            // A map that is neither Gf nor managed gets three items, the third varying with
            // isFollowing.
            menuItem.add(MenuItem(14, icon, title, 2131099822,))
            updateState { copy(menuList = menuItem) }
        }
    }
}
