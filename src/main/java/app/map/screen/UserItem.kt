/*
 * A ListItem holding one User, the user entry kind among the menu's items.
 */
package app.map.screen

import com.steps.app.steps.v3.ui.model.user.User

data class ItemUser(
    val data: User,
) : ListItem()
