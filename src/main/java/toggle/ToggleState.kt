package toggle

/** A settings toggle's state. */
data class ToggleState(val isChecked: Boolean)
