package header

/** A screen header's state: whether the screen is loading (the top bar shows progress). */
data class HeaderState(val isLoading: Boolean)
