/*
 * Immutable screen state: a loading flag and the insight rows, null until a successful fetch.
 */
package app.syrarix

data class SyraRixState(
    val loading: Boolean,
    val uiList: List<InsightItem>?
    ) {
    override fun toString(): String = "State(loading=$loading, uiList=$uiList)"
}
