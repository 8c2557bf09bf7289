package app.map.scene

/**
 * stepWrapper is nullable, so consumers must handle a state that has no step.
 */
data class State(val stepWrapper: StepWrapper?)
