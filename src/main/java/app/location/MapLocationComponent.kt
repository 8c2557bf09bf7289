package app.location

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.location

/**
 * A map view's location component as the one-step map drives it: prepared, activated and started,
 * then given its settings, which say whether the user's position shows.
 */
class MapLocationComponent(private val plugin: LocationComponentPlugin) {
    var settings = Settings(plugin.enabled)

    fun prepare() = plugin.l()

    fun activate() = plugin.k()

    fun start() = plugin.m()

    fun currentSettings() = settings

    fun applySettings() = plugin.updateSettings { enabled = settings.enabled }

    data class Settings(val enabled: Boolean) {
        fun toBuilder() = Builder(enabled)
    }

    class Builder(var enabled: Boolean) {
        fun build() = Settings(enabled)
    }
}

fun MapView.locationComponent() = MapLocationComponent(location)
