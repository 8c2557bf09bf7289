package app.sheet2

/**
 * The camera screen's state: it keeps none beyond its one-off actions.
 */
class ImageSaveState
