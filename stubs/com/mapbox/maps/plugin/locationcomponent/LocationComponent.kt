package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

/**
 * Stand-in for the Mapbox SDK's location component plugin (not served): keeps whether the user's
 * position is shown. The stand-in map draws no position puck.
 */
class LocationComponentPlugin {
    var enabled: Boolean = false

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) {
        block()
    }
}

/** The map view's location component, created on first use. */
val MapView.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")
        ?: LocationComponentPlugin().also { putPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID", it) }
