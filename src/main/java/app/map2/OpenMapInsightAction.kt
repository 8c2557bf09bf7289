/*
 * Map action that asks to open map insight for one map id.
 */
package app.map2

data class OpenMapInsightAction(val mapId: String) : MapAction() {
    override fun toString(): String = "OpenMapInsight(mapId=$mapId)"
}
