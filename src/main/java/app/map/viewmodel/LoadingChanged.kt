package app.map.viewmodel

/** The updates page started (true) or finished (false) loading. */
data class LoadingChanged(val isLoading: Boolean) : MapUpdatesViewModel.Action()
