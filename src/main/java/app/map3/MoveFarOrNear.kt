package app.map3

/**
 * Wraps a MovementModel for MapViewModel's stateFlow, which handleAction receives.
 */
data class MoveFarOrNear(val model: MovementModel)
