package app.mapsettings

import app.location.MapLocationComponent

/** Fills a map's location settings; kind 4 (the one-step map): the user's position shows. */
class SettingsBlock(private val kind: Int) : (MapLocationComponent.Builder) -> Unit {
    override fun invoke(builder: MapLocationComponent.Builder) {
        when (kind) {
            4 -> builder.enabled = true
        }
    }
}
