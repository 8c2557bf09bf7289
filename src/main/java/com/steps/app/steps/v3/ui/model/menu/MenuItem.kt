package com.steps.app.steps.v3.ui.model.menu

/**
 * MenuItem.kt
 * A data class that represents a menu item in the application.
 *
 * @param id The identifier for the menu item.
 * @param menuIcon The icon for the menu item.
 * @param menuTitle The title for the menu item.
 * @param tintColor The color to tint the menu item.
 * @param showBadge A boolean indicating whether to show a badge on the menu item.
 */
data class MenuItem(
        val id: Int,
        val menuIcon: Int,
        val menuTitle: Int,
        val tintColor: Int,
        val showBadge: Boolean = false
)
