package app.getstarted

/** The get-started page's main button: its label, whether it shows loading, and whether it is enabled. */
data class ButtonState(val labelRes: Int, val showLoading: Boolean, val isEnabled: Boolean)
