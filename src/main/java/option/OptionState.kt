package option

/** State of an option screen (AppUtils.surfaceOverlay and its top bar): whether its action is enabled. */
data class OptionState(val isEnabled: Boolean)
