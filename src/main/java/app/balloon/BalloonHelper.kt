package app.balloon

/**
 * Tooltip helper that a map screen holds lazily; the screens call nothing on it yet.
 */
class BalloonHelper
