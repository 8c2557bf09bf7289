package app.explore.model

import app.state.MapState

/**
 * Wraps another MapState, so a PreviousAction may nest another PreviousAction. The home map view
 * model names it ReloadingState: the map reloads over the state it wraps.
 */
data class PreviousAction(val previous: MapState) : MapState()

typealias ReloadingState = PreviousAction
