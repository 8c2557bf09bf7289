package app.syrarix

/** Hears a tap on an insight row of the insights list (StepsAdapter); a screen that opens nothing keeps the default. */
interface InsightClickListener {
    fun onInsightClick(item: InsightOther) {}
}
