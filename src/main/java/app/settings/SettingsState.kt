/*
 * Immutable settings screen state: the metric-units flag and the displayed version text.
 */
package app.settings

data class State(
    val isMetrics: Boolean,
    val versionString: String
)
