package app.map2

/**
 * Card list plus scroll flag; ApplyFeaturesContinuation always posts it with the flag true.
 */
data class StepListWrapper(val list: List<BaseCard>, val scrollToFirstPosition: Boolean)
