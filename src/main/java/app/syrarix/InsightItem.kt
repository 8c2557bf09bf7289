package app.syrarix

/** A row of the insights list: the header or one figure. */
sealed class InsightItem
