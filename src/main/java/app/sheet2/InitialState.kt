package app.sheet2

/**
 * The state of a screen that holds no data of its own (CategoryPreferencesViewModel starts from a
 * fresh one).
 */
class InitialState
