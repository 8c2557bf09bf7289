package app.syrarix

/** A one-time action of the insights screens. */
abstract class InsightAction
