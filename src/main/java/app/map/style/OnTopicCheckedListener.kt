package app.map.style

/**
 * Told when a category row is ticked or unticked.
 */
interface OnTopicCheckedListener {
    fun onItemChecked(id: String, isSelected: Boolean)
}
