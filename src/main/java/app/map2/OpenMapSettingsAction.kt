/*
 * Map action that asks to open map settings for one map id.
 */
package app.map2

data class OpenMapSettingsAction (val mapId: String) : MapAction() {
    override fun toString(): String = "OpenMapSettings(mapId=$mapId)"
}
