/*
 * One menu entry's id, icon, title and tint integers, plus a badge flag.
 */
package com.steps.app.steps.v3.domain.model.menu

data class MenuItem(
    val id: Int,
    val menuIcon: Int,
    val menuTitle: Int,
    val tintColor: Int,
    val showBadge: Boolean = false
)
