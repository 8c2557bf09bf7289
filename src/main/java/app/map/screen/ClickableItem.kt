package app.map.screen

/** One row of the home menu: its icon and its title, as resource ids. */
data class ClickableItem(val iconRes: Int, val titleRes: Int)
