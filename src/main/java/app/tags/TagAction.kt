package app.tags

/**
 * A one-time action of the tags screens (open a dialog or screen, finish with a result), handled
 * by ViewModelStateHandler.
 */
abstract class TagAction
