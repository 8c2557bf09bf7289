package app.getstarted

/** The get-started page's main button: its label, whether it shows loading, and its error code. */
data class ButtonState(val labelRes: Int, val showLoading: Boolean, val errorCode: Int)
