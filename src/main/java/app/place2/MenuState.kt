/*
 * A null menuList makes the menu fragment skip building an adapter.
 */
package app.place2

import com.steps.app.steps.v3.ui.model.menu.MenuItem

data class State(
    val menuList: List<MenuItem>?
)
