package app.syrarix

/**
 * Metric row for VIEWS, STEPS or MEMBERS, built by SyraRixViewModel.
 */
data class InsightOther(
    val type: InsightType,
    val totalCount: Int,
    val pastDays: Int,
    val percent: Double
) : InsightItem()
