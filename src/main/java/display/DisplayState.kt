package display

/** Whether a screen shows at the window's full height, with the soft keyboard hidden. */
class DisplayState(private val expanded: Boolean) {
    fun isExpanded(): Boolean = expanded
}
