package app.loading

/**
 * A screen state that only shows or hides its loading indicator.
 */
data class LoadingState(val showLoading: Boolean = false)
