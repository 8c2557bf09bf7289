package app.map.viewmodel

/** Whether the map has no updates left to show. */
data class EmptyChanged(val isEmpty: Boolean) : MapUpdatesViewModel.Action()
